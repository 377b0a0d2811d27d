/*
 * Shows a terms dialog whose title and HTML body are fetched from the network by a media tag, and
 * collects the user's agreement before confirming. onCreate inflates the layout, binds views
 * through ButterKnife and starts the request. The response fills the title, the agreement line and
 * the WebView. The agree image toggles between two drawables, using its view tag as state, and
 * isAgree mirrors that state. The confirm button calls the caller's doSure only while isAgree is
 * 1, then dismisses. onStop unbinds, so the bound fields are null after the dialog stops.
 */
package com.nordafen.demand.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.nordafen.demand.android.R;
import com.nordafen.demand.android.net.OnNetListener;
import com.nordafen.demand.android.net.db.BaseMsg;
import com.nordafen.demand.android.net.db.MediaQuery;

public class ClauseDialog extends BaseDialog {

    @BindView(R.id.iv_close_clause_dialog)
    ImageView mIvCloseClauseDialog;
    @BindView(R.id.tv_name_clause_dialog)
    TextView mTvNameClauseDialog;
    @BindView(R.id.wv_clause_dialog)
    WebView mWvClauseDialog;
    @BindView(R.id.iv_agree_clause_dialog)
    ImageView mIvAgreeClauseDialog;
    @BindView(R.id.tv_sure_clause_dialog)
    TextView mTvSureClauseDialog;
    @BindView(R.id.ll_clause_dialog)
    LinearLayout mLlClauseDialog;
    @BindView(R.id.rl_clause_dialog)
    RelativeLayout mRlClauseDialog;
    @BindView(R.id.tv_entry_clause_dialog)
    TextView mTvEntryClauseDialog;
    Unbinder unbinder;
    /**
     * 1 means agreed and 0 means not agreed. It starts at 1 while the agree image's tag is still
     * null, so the first tap on that image turns agreement off.
     */
    private int isAgree = 1;
    private ClickListenerInterface mClickListener;
    private String mMediaTag;
    private String mWebContent;

    public ClauseDialog(@NonNull Activity context, String mediaTag, ClickListenerInterface clickListenerInterface) {
        super(context);
        mContext = context;
        mMediaTag = mediaTag;
        mClickListener = clickListenerInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and bound before setContentView, so the fields are
        // ready when the content is attached.
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_clause, null);
        unbinder = ButterKnife.bind(this, v);
        setContentView(v);
        initWindow();
        // A new request is made each time onCreate runs. Its result may arrive after onStop has
        // already unbound the views.
        BaseActivity.mHttpRequest.mediaQuery(mMediaTag, new OnNetListener() {
            @Override
            public void onBaseMsg(BaseMsg msg) {
                MediaQuery mediaQuery = (MediaQuery) msg;
                // unbind nulls all bound views together, so checking this one view covers the
                // others used below.
                if (mTvNameClauseDialog == null) {
                    return;
                }
                mTvNameClauseDialog.setText(mediaQuery.getData().getTitle());
                mTvEntryClauseDialog.setText("我已阅读并同意使用《" + mediaQuery.getData().getTitle() + "》");
                mWebContent = html(mediaQuery.getData().getContent());
                // Loaded as UTF-8 text, not as a data URL, so a '#' or '%' in the content stays.
                mWvClauseDialog.loadDataWithBaseURL(null, mWebContent, "text/html", "UTF-8", null);
            }
        });
    }

    /**
     * Wraps the fetched fragment in a full page with a UTF-8 meta tag, fixed styles and a viewport
     * that blocks zooming. The content is inserted as is, without escaping.
     */
    private String html(String content) {
        return "" +
                "<html lang=\"zh-CN\">" +
                "<head>" +
                "<meta charset=\"utf-8\">" +
                "<meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\">" +
                "<style>" +
                "p{margin: 0}" +
                " .live{position: absolute; right: 9px; margin-top: -25px; margin-bottom: 30px;}" +
                " .live-img{ width: 17px; vertical-align: middle; height: 15px; margin-right: 5px;}" +
                " .live-text{width:27.5px; height:9.5px; font-size:12px; font-family:PingFang-SC-Medium; font-weight:200; color:rgba(200,200,200,1); line-height:18px;}" +
                " .time-img{width: 11px; height: 11px; vertical-align: middle; margin-right: 5px;}" +
                " .time-text{font-size:12px; font-family:PingFang-SC-Medium; line-height:30px;}" +
                "</style>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\">" +
                "</head>" +
                "<body>" +
                "" + content + "" +
                "</body>" +
                "</html>";
    }

    @Override
    protected void onStop() {
        super.onStop();
        // After this call every @BindView field is null, and late network callbacks rely on the
        // null check above.
        unbinder.unbind();
    }

    /**
     * Only a flag of 0 changes the image, and that path uses the bound image view, so it needs
     * onCreate to have run. Any other value only sets the flag.
     */
    public void setIsAgree(int flag) {
        isAgree = flag;
        if (isAgree == 0) {
            customIVChoice(mIvAgreeClauseDialog, R.drawable.ic_no_agree, R.drawable.ic_agree);
        }
    }

    /**
     * ll_clause_dialog is bound but falls to the default branch, so a tap on it does nothing.
     */
    @OnClick({R.id.iv_close_clause_dialog, R.id.iv_agree_clause_dialog, R.id.tv_sure_clause_dialog, R.id.ll_clause_dialog, R.id.rl_clause_dialog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_clause_dialog:
            case R.id.iv_close_clause_dialog:
                dismiss();
                break;
            case R.id.iv_agree_clause_dialog:
                if (customIVChoice(mIvAgreeClauseDialog, R.drawable.ic_no_agree, R.drawable.ic_agree)) {
                    isAgree = 0;
                } else {
                    isAgree = 1;
                }
                break;
            case R.id.tv_sure_clause_dialog:
                // Blocks confirmation while agreement is off and shows the toast "You must agree
                // to the agreement to register an account!".
                if (isAgree != 1) {
                    ToastUtils.showShort("您须同意协议才能注册账号！");
                    return;
                }
                // isAgree is always 1 at this point.
                mClickListener.doSure(isAgree);
                dismiss();
                break;
            default:
        }
    }

    /**
     * Toggles iv_status between two drawables and keeps the shown id in its tag. It returns true
     * when num1 is now shown. Example: tag null gives num1 and true; tag num1 gives num2 and
     * false; tag num2 gives num1 and true. A tag that is not null and not an Integer throws
     * ClassCastException.
     */
    public boolean customIVChoice(ImageView iv_status, int num1, int num2) {
        if (iv_status.getTag() != null && ((Integer) iv_status.getTag()) == num1) {
            iv_status.setImageResource(num2);
            iv_status.setTag(num2);
            return false;
        } else {
            iv_status.setImageResource(num1);
            iv_status.setTag(num1);
            return true;
        }
    }

    public interface ClickListenerInterface {
        public void doSure(int isAgree);
    }
}
