/*
 * Screen that verifies the signed-in phone before it is changed. It uses the bind-cell-phone
 * layout, as ChangeMobileActivity does: obtain-code requests a verification SMS code for the number
 * typed, next-step sends verifyMobile, and on code 0 ChangeMobileActivity opens for the new number
 * and this screen closes. mTimer blocks repeat code requests while its 60-second countdown runs.
 */
package com.nordafen.demand.android.ui.setup;

import android.content.Intent;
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

public class BindCellPhoneActivity extends BaseActivity {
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

    /**
     * Non-null exactly while a countdown runs, from a successful code request until onFinish.
     */
    private CountDownTimer mTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_cell_phone);
        ButterKnife.bind(this);

        mTvTextHead.setText("验证手机");
        setImageViewHead(mIvLeftButtonHead, R.drawable.ic_back, 12, 0, 12, 0, BindCellPhoneActivity.this);
        // INVISIBLE rather than GONE keeps the button's space in the header.
        mIvRightButtonHead.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.iv_left_button_head, R.id.tv_next_step_bind_cell, R.id.tv_obain_code_bind_cell})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_button_head:
                finish();
                break;
            case R.id.tv_next_step_bind_cell:
                // The typed texts go unchecked, unlike in getSmsCode; the server's code alone
                // decides the outcome.
                mHttpRequest.verifyMobile(mEtPhoneBindCell.getText().toString(), mEtCodeBindCell.getText().toString(), new OnNetListener() {
                    @Override
                    public void onBaseMsg(BaseMsg baseMsg) {
                        if (baseMsg.getCode() == 0) {
                            startActivity(new Intent(BindCellPhoneActivity.this, ChangeMobileActivity.class));
                            // Closing here means that going back from ChangeMobileActivity skips
                            // this screen.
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
        // Taps during a countdown are ignored without a message.
        if (mTimer != null) {
            return;
        }
        String cellPhone = mEtPhoneBindCell.getText().toString();
        // The empty check runs first, so an empty field gets its own toast instead of the format
        // one.
        if (StringUtils.isEmpty(cellPhone)) {
            ToastUtils.showShort("手机号码不能为空！");
            return;
        }
        if (!RegexUtils.isMobileSimple(cellPhone)) {
            ToastUtils.showShort("手机号码不正确！");
            return;
        }
        // The countdown starts only on the server's code 0, so a failed request leaves the button
        // ready for another try.
        mHttpRequest.verifySmsCode(cellPhone, new OnNetListener() {
            @Override
            public void onBaseMsg(BaseMsg baseMsg) {
                // Two taps before the first answer arrives send two requests, because the gate
                // above only closes once a timer exists; this check keeps the second answer from
                // starting a second timer.
                if (baseMsg.getCode() == 0 && mTimer == null) {
                    // Runs 60000 ms with a tick every 1000 ms; the label truncates, e.g. 59400 ms
                    // left shows 59.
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
                            // Clearing the field reopens the gate in getSmsCode.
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
        // Cancelling stops further ticks and onFinish, so they never touch the views of a
        // destroyed screen.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
