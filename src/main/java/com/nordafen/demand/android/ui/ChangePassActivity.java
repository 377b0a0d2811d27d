/*
 * Password-reset screen where the user enters a mobile number, an SMS code and a new password
 * twice. Tapping the code button checks the number, requests an SMS and, on success, starts a
 * 60-second countdown that blocks further requests until it ends. Submitting requires all four
 * fields, checks that the two passwords match, MD5-hashes the password and sends the reset. On
 * success it opens the login screen and closes activities above MainActivity. Each eye icon
 * toggles its own field between masked and plain text.
 */
package com.nordafen.demand.android.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.nordafen.demand.android.R;
import com.nordafen.demand.android.net.OnNetListener;
import com.nordafen.demand.android.net.db.BaseMsg;

public class ChangePassActivity extends BaseActivity {

    @BindView(R.id.iv_left_button_head)
    ImageView mIvLeftButtonHead;
    @BindView(R.id.iv_right_button_head)
    ImageView mIvRightButtonHead;
    @BindView(R.id.tv_text_head)
    TextView mTvTextHead;

    @BindView(R.id.et_mobile_change)
    EditText mEtMobileChange;
    @BindView(R.id.et_code_change)
    EditText mEtCodeChange;
    @BindView(R.id.tv_code_change)
    TextView mTvCodeChange;
    @BindView(R.id.et_pass_change)
    EditText mEtPassChange;
    @BindView(R.id.iv_pass_eye_change)
    ImageView mIvPassEyeChange;
    @BindView(R.id.et_again_pass_change)
    EditText mEtAgainPassChange;
    @BindView(R.id.iv_again_eye_change)
    ImageView mIvAgainEyeChange;

    /**
     * Non-null only while a countdown is running; getSmsCode uses it as the "request already made"
     * flag.
     */
    private CountDownTimer mTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass);
        ButterKnife.bind(this);

        // Header title comes from the launching Intent's "textHead" extra.
        mTvTextHead.setText(getIntent().getStringExtra("textHead"));
        setImageViewHead(mIvLeftButtonHead, R.drawable.ic_back, 12, 0, 12, 0, this);
        // INVISIBLE rather than GONE keeps the header layout spacing unchanged.
        mIvRightButtonHead.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.iv_left_button_head, R.id.iv_pass_eye_change, R.id.tv_code_change, R.id.tv_submission_change, R.id.iv_again_eye_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_button_head:
                finish();
                break;
            case R.id.tv_code_change:
                getSmsCode();
                break;
            case R.id.iv_pass_eye_change:
                // A true return means the open-eye image is now shown, so the password is
                // displayed as plain text.
                if (customIVChoice(mIvPassEyeChange, R.drawable.ic_eye_open, R.drawable.ic_eye_close)){
                    mEtPassChange.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    mEtPassChange.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.iv_again_eye_change:
                if (customIVChoice(mIvAgainEyeChange, R.drawable.ic_eye_open, R.drawable.ic_eye_close)){
                    mEtAgainPassChange.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    mEtAgainPassChange.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_submission_change:
                submissionInfo();
                break;
        }
    }

    private void submissionInfo(){
        String mobile = mEtMobileChange.getText().toString();
        String code = mEtCodeChange.getText().toString();
        String pass = mEtPassChange.getText().toString();
        String pass_again = mEtAgainPassChange.getText().toString();
        // Only emptiness is tested here; StringUtils.isEmpty treats null and "" as empty.
        if (!StringUtils.isEmpty(mobile) && !StringUtils.isEmpty(code) && !StringUtils.isEmpty(pass) && !StringUtils.isEmpty(pass_again)){
            if (!pass.equals(pass_again)){
                ToastUtils.showShort("两次密码不一致！");
                return;
            }
            // The server receives the MD5 hex string of the password, never the typed text.
            String password = EncryptUtils.encryptMD5ToString(pass);
            mHttpRequest.resetPassword(mobile, password, code, new OnNetListener() {
                @Override
                public void onBaseMsg(BaseMsg baseMsg) {
                    if (baseMsg.getCode() == 0){
                        startActivity(new Intent(ChangePassActivity.this, LoginActivity.class));
                        // The false argument keeps MainActivity itself and finishes only the
                        // activities above it.
                        ActivityUtils.finishToActivity(MainActivity.class, false);
                        finish();
                    }
                    // The server message is shown for both success and failure codes.
                    ToastUtils.showShort(baseMsg.getMsg());
                }
            });
        }else {
            ToastUtils.showShort("内容填写错误!");
        }
    }

    private void getSmsCode(){
        // Ignores taps while a countdown is running, so only one code request can be made per 60
        // seconds.
        if (mTimer != null){return;}
        String mobile = mEtMobileChange.getText().toString();
        if (StringUtils.isEmpty(mobile)){
            ToastUtils.showShort("手机号码不能为空！");
            return;
        }
        // RegexUtils.isMobileSimple checks the number's format before any network call is made.
        if (!RegexUtils.isMobileSimple(mobile)){
            ToastUtils.showShort("请填写真确的手机号码！");
            return;
        }
        mHttpRequest.resetSmsCode(mobile, new OnNetListener() {
            @Override
            public void onBaseMsg(BaseMsg baseMsg) {
                // mTimer is only set in this callback, so several requests can be in flight at
                // once. Re-checking it here keeps a second response from starting a second timer.
                if (baseMsg.getCode() == 0 && mTimer == null){
                    // Counts down 60000 ms with a tick every 1000 ms.
                    mTimer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            mTvCodeChange.setTextColor(Color.parseColor("#A6A6BD"));
                            // Whole seconds left, rounded down: 59400 ms shows 59.
                            mTvCodeChange.setText("还剩"+millisUntilFinished/1000+"秒");
                        }

                        @Override
                        public void onFinish() {
                            mTvCodeChange.setTextColor(getResources().getColor(R.color.ff333333));
                            mTvCodeChange.setText("获取验证码");
                            // Clearing the field lets the next tap request a new code.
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
        // Cancelling stops ticks and onFinish from updating views after the activity is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
