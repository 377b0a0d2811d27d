/*
 * Screen for changing the user's name. Submit builds a ReqModify carrying the typed name and sends
 * it through modify. On code 0 it then calls myInfo and closes the screen only in myInfo's
 * callback. Any other code keeps the screen open and shows a failure toast.
 */
package com.nordafen.demand.android.ui.setup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.nordafen.demand.android.R;
import com.nordafen.demand.android.net.OnNetListener;
import com.nordafen.demand.android.net.db.BaseMsg;
import com.nordafen.demand.android.net.db.ReqModify;
import com.nordafen.demand.android.ui.BaseActivity;

public class ModifyUserNameActivity extends BaseActivity {

    @BindView(R.id.iv_left_button_head)
    ImageView mIvLeftButtonHead;
    @BindView(R.id.tv_text_head)
    TextView mTvTextHead;
    @BindView(R.id.tv_right_button_head)
    TextView mTvRightButtonHead;
    @BindView(R.id.et_modify_user_name)
    EditText mEtModifyUserName;
    @BindView(R.id.iv_right_button_head)
    ImageView mIvRightButtonHead;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_user_name);
        // Must follow setContentView so the lookups find the inflated views used in the lines
        // below.
        ButterKnife.bind(this);

        mTvTextHead.setText("姓名修改");
        setImageViewHead(mIvLeftButtonHead, R.drawable.ic_back, 12, 0, 12, 0, ModifyUserNameActivity.this);
        // Hiding the right image leaves the head with only the back button and the title.
        mIvRightButtonHead.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.iv_left_button_head, R.id.tv_submission_user_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_button_head:
                finish();
                break;
            case R.id.tv_submission_user_name:
                // Only the name is set on this request; the name is taken exactly as typed.
                ReqModify reqModify = new ReqModify();
                reqModify.setName(mEtModifyUserName.getText().toString());
                mHttpRequest.modify(reqModify, new OnNetListener() {
                    @Override
                    public void onBaseMsg(BaseMsg baseMsg) {
                        if (baseMsg.getCode() == 0) {
                            // myInfo is requested only after modify reports code 0. Its callback
                            // shows success, clears the field and finishes, whatever myInfo
                            // returned.
                            mHttpRequest.myInfo(new OnNetListener() {
                                @Override
                                public void onBaseMsg(BaseMsg baseMsg) {
                                    ToastUtils.showShort("修改成功!");
                                    mEtModifyUserName.setText("");
                                    finish();
                                }
                            });
                        } else {
                            // A code other than 0 leaves the typed name in place so the user can
                            // edit it and resubmit.
                            ToastUtils.showShort("修改失败!");
                        }
                    }
                });
                break;
        }
    }
}
