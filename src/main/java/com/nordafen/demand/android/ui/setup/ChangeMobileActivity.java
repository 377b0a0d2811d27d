/*
 * Screen where the user requests an SMS code for a phone number and then submits a code to bind a
 * mobile. It reuses the bind-cell-phone layout with its own title and button label. All clicks
 * arrive at onViewClicked: back finishes the screen, obtain-code runs getSmsCode, and next-step
 * sends bindMobile. getSmsCode and its countdown share mTimer, which stays non-null from a
 * successful code request until the 60-second countdown ends. While mTimer is set, further code
 * requests are ignored. Network results come back through OnNetListener callbacks, where a code of
 * 0 means success.
 */
package com.nordafen.demand.android.ui.setup;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.nordafen.demand.android.R;
import com.nordafen.demand.android.net.OnNetListener;
import com.nordafen.demand.android.net.db.BaseMsg;
import com.nordafen.demand.android.ui.BaseActivity;

public class ChangeMobileActivity extends BaseActivity {
    @BindView(R.id.iv_left_button_head)
    ImageView mIvLeftButtonHead;
    @BindView(R.id.tv_text_head)
    TextView mTvTextHead;
    @BindView(R.id.iv_right_button_head)
    ImageView mIvRightButtonHead;
    @BindView(R.id.et_phone_bind_cell)
    EditText mEtPhoneBindCell;
    @BindView(R.id.et_code_bind_cell)
    EditText mEtCodeBindCell;
    @BindView(R.id.tv_obain_code_bind_cell)
    TextView mTvObainCodeBindCell;
    @BindView(R.id.tv_next_step_bind_cell)
    TextView mTvNextStepBindCell;

    /**
     * Non-null only while a countdown runs. It is the guard that blocks repeat SMS requests, and
     * onFinish resets it to null.
     */
    private CountDownTimer mTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_cell_phone);
        // Binding must follow setContentView because the lookups search the layout just inflated,
        // and the head setup below uses these fields.
        ButterKnife.bind(this);

        mTvTextHead.setText("更换绑定手机");
        setImageViewHead(mIvLeftButtonHead, R.drawable.ic_back, 12, 0, 12, 0, ChangeMobileActivity.this);
        mIvRightButtonHead.setVisibility(View.INVISIBLE);
        mTvNextStepBindCell.setText("立即绑定");
    }

    @OnClick({R.id.iv_left_button_head, R.id.tv_next_step_bind_cell, R.id.tv_obain_code_bind_cell})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_button_head:
                finish();
                break;
            case R.id.tv_next_step_bind_cell:
                // The mobile number sent is the one typed, which the code was requested for; both
                // are read at click time.
                mHttpRequest.bindMobile(mEtPhoneBindCell.getText().toString(), mEtCodeBindCell.getText().toString(), new OnNetListener() {
                    @Override
                    public void onBaseMsg(BaseMsg baseMsg) {
                        // Both branches show the server's message. Only code 0 closes the screen;
                        // any other code keeps it open so the user can try again.
                        if (baseMsg.getCode() == 0) {
                            ToastUtils.showShort(baseMsg.getMsg());
                            finish();
                        } else {
                            ToastUtils.showShort(baseMsg.getMsg());
                        }
                    }
                });
                break;
            case R.id.tv_obain_code_bind_cell:
                getSmsCode();
                break;
        }
    }

    private void getSmsCode() {
        // A running countdown means a code was already sent, so returning here stops a second
        // request within the 60 seconds.
        if (mTimer != null) {
            return;
        }
        String cellPhone = mEtPhoneBindCell.getText().toString();
        if (StringUtils.isEmpty(cellPhone)) {
            ToastUtils.showShort("手机号码不能为空！");
            return;
        }
        // The empty check runs first so the user gets the more specific message.
        // RegexUtils.isMobileSimple then checks the number's format.
        if (!RegexUtils.isMobileSimple(cellPhone)) {
            ToastUtils.showShort("手机号码不正确！");
            return;
        }
        mHttpRequest.bindSmsCode(cellPhone, new OnNetListener() {
            @Override
            public void onBaseMsg(BaseMsg baseMsg) {
                // The timer is created only on success, so after a failed request mTimer stays
                // null and the user can tap again at once.
                if (baseMsg.getCode() == 0 && mTimer == null) {
                    // The countdown lasts 60000 ms and ticks every 1000 ms. The label shows whole
                    // seconds left; for example, 42500 ms remaining shows 42, because integer
                    // division drops the fraction.
                    mTimer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            mTvObainCodeBindCell.setTextColor(Color.parseColor("#A6A6BD"));
                            mTvObainCodeBindCell.setText("还剩" + (millisUntilFinished / 1000) + "秒");
                        }

                        @Override
                        public void onFinish() {
                            mTvObainCodeBindCell.setTextColor(getResources().getColor(R.color.colorAppText));
                            mTvObainCodeBindCell.setText("获取验证码");
                            // Clearing mTimer here is what lets getSmsCode send a new request
                            // after the countdown.
                            mTimer = null;
                        }
                    };
                    mTimer.start();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
