/*
 * Shows a dialog for editing diary text: the text given to the constructor is placed in the input,
 * Sure hands the edited text to ClickListenerInterface.doSure and closes, and Cancel closes
 * without calling it. Views are bound in onCreate and unbound in onStop.
 */
package com.nordafen.demand.android.ui.childcre.gallery;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.nordafen.demand.android.R;
import com.nordafen.demand.android.ui.BaseDialog;

public class EditDiaryTextDialog extends BaseDialog {
    Unbinder unbinder;
    @BindView(R.id.tv_cancel_edit_diary_text_dialog)
    TextView mTvCancelEditDiaryTextDialog;
    @BindView(R.id.tv_sure_edit_diary_text_dialog)
    TextView mTvSureEditDiaryTextDialog;
    @BindView(R.id.et_tag_edit_diary_text_dialog)
    EditText mEtTagEditDiaryTextDialog;
    @BindView(R.id.ll_edit_diary_text_dialog)
    LinearLayout mLlEditDiaryTextDialog;
    @BindView(R.id.rl_edit_diary_text_dialog)
    RelativeLayout mRlEditDiaryTextDialog;

    private Context mContext;
    private ClickListenerInterface mListenerInterface;
    private String mContentDiary;

    public EditDiaryTextDialog(@NonNull Context context, String content, ClickListenerInterface clickListenerInterface) {
        super(context);
        mContext = context;
        mListenerInterface = clickListenerInterface;
        // Empty or null content becomes an empty string, so setText in onCreate always gets a
        // string.
        if (StringUtils.isEmpty(content))
            mContentDiary = "";
        else
            mContentDiary = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_diary_text, null);
        // Binding must come before the setText below, which uses the bound EditText; the returned
        // Unbinder is released in onStop.
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);
        initWindow();
        mEtTagEditDiaryTextDialog.setText(mContentDiary);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unbinding clears the bound view fields, so they must not be used after the dialog stops.
        unbinder.unbind();
    }


    @OnClick({R.id.tv_cancel_edit_diary_text_dialog, R.id.tv_sure_edit_diary_text_dialog, R.id.rl_edit_diary_text_dialog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_edit_diary_text_dialog:
                dismiss();
                break;
            case R.id.tv_sure_edit_diary_text_dialog:
                // The listener is called before dismiss, with the text as currently typed,
                // possibly empty.
                mListenerInterface.doSure(mEtTagEditDiaryTextDialog.getText().toString());
                dismiss();
                break;
            // Clicks on the root layout are taken and ignored, so tapping there does not close the
            // dialog.
            case R.id.rl_edit_diary_text_dialog:
                break;
            default:
                break;
        }
    }

    public interface ClickListenerInterface {
        void doSure(String inputContent);
    }
}
