/*
 * Sign-up screen: it collects a phone number, an SMS code and the password twice. The clause text
 * holds two clickable spans; each opens a ClauseDialog whose answer is stored in an agreement
 * flag. Register checks the isAuthorized flag, validates the fields, hashes the password, and
 * calls signUp with a short generated family nickname. getSmsCode asks for a code and, on success,
 * starts a 60-second countdown that blocks new requests until it ends. Back and the login link
 * both lead to LoginActivity.
 */
package com.nordafen.demand.android.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.nordafen.demand.android.R;
import com.nordafen.demand.android.net.OnNetListener;
import com.nordafen.demand.android.net.db.BaseMsg;
import com.nordafen.demand.android.util.KUtil;
import com.nordafen.demand.android.wxapi.WxLoginUtils;

public class RegisterActivity extends BaseActivity
{
    @BindView(R.id.et_mobile_register)
    EditText mEtMobileRegister;
    @BindView(R.id.tv_get_code_register)
    TextView mTvGetCodeRegister;
    @BindView(R.id.et_code_register)
    EditText mEtCodeRegister;
    @BindView(R.id.et_password_register)
    EditText mEtPasswordRegister;
    @BindView(R.id.iv_eye_register)
    ImageView mIvEyeRegister;
    @BindView(R.id.et_again_pass_register)
    EditText mEtAgainPassRegister;
    @BindView(R.id.iv_again_eye_register)
    ImageView mIvAgainEyeRegister;
    @BindView(R.id.tv_clause_register)
    TextView mTvClauseRegister;

	/**
	 * Non-null while the resend countdown runs. getSmsCode uses this to refuse a new request until
	 * onFinish clears it.
	 */
	private CountDownTimer mTimer;
    
	/**
	 * All four flags start at 1. The two clause dialogs overwrite isUser and isConceal with the
	 * user's answer, isShoot is sent with sign-up, and the register button checks only
	 * isAuthorized.
	 */
	private int isAuthorized = 1,isShoot = 1, isUser=1, isConceal = 1;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a_signin);
        ButterKnife.bind(this);
        ClickableSpan yhSpan = new ClickableSpan()
        {
            @Override
            public void onClick(View v)
            {
                new ClauseDialog(RegisterActivity.this, "terms_demand_user"
                  , new ClauseDialog.ClickListenerInterface()
                {
                    @Override
                    public void doSure(int isAgree)
                    {
                        // Stores the agreement value the dialog returns, then calls article.
                        isUser = isAgree;
                        article();
                    }
                })
                  .show();
            }

            @Override
            public void updateDrawState(TextPaint ds)
            {
                ds.setUnderlineText(true);
            }
        };

        ClickableSpan yssSpan = new ClickableSpan()
        {
            @Override
            public void onClick(View v)
            {
                new ClauseDialog(RegisterActivity.this,"terms_pravicy", new ClauseDialog.ClickListenerInterface()
                {
                    @Override
                    public void doSure(int isAgree)
                    {
                        isConceal = isAgree;
                        article();
                    }
                })
                  .show();
            }

            @Override
            public void updateDrawState(TextPaint ds)
            {
                ds.setUnderlineText(true);
            }
        };

        // LinkMovementMethod makes the clickable spans respond to taps. The transparent highlight
        // keeps a tapped link from flashing a color.
        mTvClauseRegister.setMovementMethod(LinkMovementMethod.getInstance());
        mTvClauseRegister.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // The first linked phrase opens the user terms dialog and the second opens the privacy
        // dialog.
        mTvClauseRegister.setText(new SpanUtils()
          .append("点击注册按钮表示同意《")
          .append("用户服务协议").setClickSpan(yhSpan)
          .append("》和《")
          .append("隐私条款").setClickSpan(yssSpan)
          .append("》")
          .create());
    }

    /**
     * 同意条款后进行注册
     */
    private void termsAuthorize(){
        // Only forwards to register.
        register();
	}

    @OnClick({R.id.tv_get_code_register, R.id.iv_eye_register,R.id.tv_register ,R.id.iv_again_eye_register
      ,R.id.btn_wechat_login_register,R.id.tv_login_register})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_get_code_register:
                getSmsCode();
                break;
            case R.id.iv_eye_register:
                // When customIVChoice returns true the password is shown as plain text; otherwise
                // it is masked again.
                if(customIVChoice(mIvEyeRegister,cn.nordafen.library.R.drawable.ic_eye_open,cn.nordafen.library.R.drawable.ic_eye_close)){
                    mEtPasswordRegister.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    mEtPasswordRegister.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_register:
                // Only a value of 0 blocks registration; any other value goes on to register.
                if(isAuthorized==0){
                    ToastUtils.showShort("注册需阅读并同意《服务协议》和《隐私条款》");
                }else{
                    termsAuthorize();
                }
                break;
            case R.id.iv_again_eye_register:
                if(customIVChoice(mIvAgainEyeRegister,cn.nordafen.library.R.drawable.ic_eye_open,cn.nordafen.library.R.drawable.ic_eye_close)){
                    mEtAgainPassRegister.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    mEtAgainPassRegister.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.btn_wechat_login_register:
                WxLoginUtils.wxLogin(this);
                break;

            case R.id.tv_login_register:
                startActivity(new Intent(this,LoginActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Opens the login screen and then finishes this one, so back replaces registration with
        // login.
        startActivity(new Intent(this,LoginActivity.class));
        super.onBackPressed();

    }

    private void register(){

        String phoneNum = mEtMobileRegister.getText().toString();
        String code = mEtCodeRegister.getText().toString();
        String password = mEtPasswordRegister.getText().toString();
        String againPass = mEtAgainPassRegister.getText().toString();

        // If any field is empty, only a toast is shown and no request is sent.
        if (StringUtils.isEmpty(phoneNum) || StringUtils.isEmpty(code) ||
                StringUtils.isEmpty(password) || StringUtils.isEmpty(againPass))

        {
            ToastUtils.showShort("内容填写错误!");
        }
        else
        {
            // A mismatch stops here before anything is hashed or sent.
            if (!password.equals(againPass))
            {
                ToastUtils.showShort("两次密码不一致！");
                return;
            }
            // Only the MD5 hex string of the password is passed to signUp.
            String md5password = EncryptUtils.encryptMD5ToString(password);

            // The family nickname is the first 8 characters of the string that KUtil.getUUID32
            // returns.
            String familyNick = KUtil.getUUID32().substring(0,8);

            mHttpRequest.signUp(phoneNum, md5password, isShoot, code, familyNick,
                    new OnNetListener() {
                        @Override
                        public void onBaseMsg(BaseMsg baseMsg) {
                            // Any non-null reply is treated as success and closes the screen.
                            if(baseMsg!=null){
                                ToastUtils.showShort("恭喜您注册成功！");
                                finish();
                            }
                        }
                    });
        }
    }
    private void getSmsCode(){
        // Returns at once while a countdown is running, so no second code can be requested within
        // the 60 seconds.
        if (mTimer != null)
        {
            return;
        }
        // 发送验证码
        String phoneNum = mEtMobileRegister.getText().toString();
        if (StringUtils.isEmpty(phoneNum))
        {
            ToastUtils.showShort("手机号码不能为空！");
            return;
        }

        // Numbers that fail RegexUtils.isMobileSimple get a toast and no request.
        if (!RegexUtils.isMobileSimple(phoneNum))
        {
            ToastUtils.showShort("请填写真确的手机号码！");
            return;
        }

        mHttpRequest.getSmsCode(phoneNum, new OnNetListener()
        {
            @Override
            public void onBaseMsg(BaseMsg baseMsg)
            {
                // The countdown starts only on code 0. The null check keeps a late second reply
                // from starting another timer.
                if (baseMsg.getCode()== 0 && mTimer == null)
                {
                    // Runs 60 seconds with a tick each second, and the label shows whole seconds
                    // left; for example, 42500 ms remaining reads 42.
                    mTimer = new CountDownTimer(60 * 1000, 1000)
                    {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onTick(long millisUntilFinished)
                        {
                            mTvGetCodeRegister.setTextColor(Color.parseColor("#A6A6BD"));
                            mTvGetCodeRegister.setText("还剩" + millisUntilFinished / 1000 + "秒");
                        }

                        @Override
                        public void onFinish()
                        {

                            mTvGetCodeRegister.setTextColor(getResources()
                              .getColor(R.color.ff333333));
                            mTvGetCodeRegister.setText("获取验证码");
                            // Clearing the timer lets getSmsCode send a request again.
                            mTimer = null;
                        }
                    };
                    mTimer.start();
                }
            }
        });
    }

    private void article(){
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick and onFinish from touching the views after the
        // activity is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
