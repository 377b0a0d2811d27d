/*
 * Screen for typing feedback and submitting it. Back finishes the activity; submit runs
 * submitFeedbacks. That method rejects empty text, sends the text through
 * mHttpRequest.feedbacksAdd, and in the callback clears the input and shows a toast.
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

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.nordafen.demand.android.R;
import com.nordafen.demand.android.net.OnNetListener;
import com.nordafen.demand.android.net.db.BaseMsg;
import com.nordafen.demand.android.ui.BaseActivity;

public class FeedbacksActivity extends BaseActivity {

    @BindView(R.id.iv_left_button_head)
    ImageView mIvLeftButtonHead;
    @BindView(R.id.tv_text_head)
    TextView mTvTextHead;
    @BindView(R.id.iv_right_button_head)
    ImageView mIvRightButtonHead;
    @BindView(R.id.et_content_feedbacks)
    EditText mEtContentFeedbacks;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedbacks);
        // Binding must come after setContentView, since the lookups search the inflated layout.
        ButterKnife.bind(this);

        mTvTextHead.setText("用户反馈");
        setImageViewHead(mIvLeftButtonHead, R.drawable.ic_back, 12, 0, 12, 0, FeedbacksActivity.this);
        mIvRightButtonHead.setVisibility(View.INVISIBLE);
    }

    private void submitFeedbacks(){
        // Empty input, such as a field with no text, stops here with a prompt, and no request is
        // sent.
        if (StringUtils.isEmpty(mEtContentFeedbacks.getText().toString())) {
            ToastUtils.showShort("请输入要反馈的内容");
            return;
        }
        // The text is read again when it is sent. Once the response arrives, the callback clears
        // the field so new feedback can be typed.
        mHttpRequest.feedbacksAdd(mEtContentFeedbacks.getText().toString(), new OnNetListener() {
            @Override
            public void onBaseMsg(BaseMsg baseMsg) {
                mEtContentFeedbacks.setText("");
                ToastUtils.showShort("提交成功");
            }
        });
    }

    /**
     * The submit view has no field; it is reached only through this click binding.
     */
    @OnClick({R.id.iv_left_button_head, R.id.tv_submit_feedbacks})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_button_head:
                finish();
                break;
            case R.id.tv_submit_feedbacks:
                submitFeedbacks();
                break;
        }
    }
}
