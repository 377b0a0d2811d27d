/*
 * Drives the login screen, which offers two modes: phone number with password, or phone number
 * with an SMS code. isReplaceLogin picks the mode, and onViewClicked reads it to choose which
 * input container is shown and which request the login button sends. Both login paths end in
 * loginComeBack. On success it resets stored preferences if the account changed, saves the
 * account, registers analytics and a push alias, and finishes after one more request returns.
 * getSmsCode and mTimer work together so that only one 60-second resend countdown runs at a time.
 */
package com.nordafen.demand.android.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.nordafen.demand.android.MomApplication;
import com.nordafen.demand.android.R;
import com.nordafen.demand.android.net.HttpRequest;
import com.nordafen.demand.android.net.LoginListener;
import com.nordafen.demand.android.net.OnNetListener;
import com.nordafen.demand.android.net.db.BaseMsg;
import com.nordafen.demand.android.util.KUtil;
import com.nordafen.demand.android.util.SPUManager;
import com.nordafen.demand.android.wxapi.WxLoginUtils;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UTrack;

public class LoginActivity extends BaseActivity{

    @BindView(R.id.et_name_user_login)
    EditText mEtNameUserLogin;
    @BindView(R.id.et_password_user_logon)
    EditText mEtPasswordUserLogon;
    @BindView(R.id.iv_hide_password_login)
    ImageView mIvHidePasswordLogin;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.tv_forget_password_login)
    TextView mTvForgetPasswordLogin;
    @BindView(R.id.rl_login_wait_login)
    RelativeLayout mRlLoginWaitLogin;
    @BindView(R.id.lvc_login_wait_login)
    LVCircularRing mLvcLoginWaitLogin;
    @BindView(R.id.ll_short_message_login)
    LinearLayout mLlShortMessageLogin;
    @BindView(R.id.ll_pass_login)
    LinearLayout mLlPassLogin;
    @BindView(R.id.et_code_login)
    EditText mEtCodeLogin;
    @BindView(R.id.tv_get_code_login)
    TextView mTvGetCodeLogin;
    @BindView(R.id.tv_replace_login)
    ImageView mTvReplaceLogin;

    /**
     * Non-null only while the resend countdown runs. getSmsCode checks it as its guard, and
     * onFinish sets it back to null.
     */
    private CountDownTimer mTimer;
    /**
     * True means password mode and false means SMS-code mode. It decides which container is
     * visible and whether tv_login calls login or smsLogin.
     */
    private boolean isReplaceLogin;
    private IWXAPI mWxPlay;
    private String mNameUser;

    @Override
    @SuppressLint("ResourceType")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a_login_phone);
        // Binding must follow setContentView, because it looks the views up in the inflated
        // layout. Every @BindView field is null until it runs.
        ButterKnife.bind(this);

        mLvcLoginWaitLogin.setViewColor(Color.parseColor("#8A8A8A"));
        mLvcLoginWaitLogin.setBarColor(Color.parseColor("#fd648c"));
        // The ring animates from the start but can only be seen while mRlLoginWaitLogin is
        // visible, which login and smsLogin turn on.
        mLvcLoginWaitLogin.startAnim();
        // Prefills the last saved account. loginComeBack later compares the typed name against
        // this same stored value to detect an account switch.
        mEtNameUserLogin.setText(SPUManager.getString("nameUser", ""));
        // The screen opens in password mode. The flag and the two visibilities below must agree,
        // or the first toggle would invert the layout.
        isReplaceLogin = true;
        mLlPassLogin.setVisibility(View.VISIBLE);
        mLlShortMessageLogin.setVisibility(View.GONE);
        mTvForgetPasswordLogin.setVisibility(View.VISIBLE);

        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
            }
        });
    }

    @OnClick({R.id.tv_login, R.id.tv_register_login,R.id.iv_weixin_login, R.id.iv_hide_password_login, R.id.tv_forget_password_login, R.id.tv_get_code_login, R.id.et_code_login,R.id.tv_replace_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register_login:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_replace_login:
                if (isReplaceLogin) {
                    isReplaceLogin = false;
                    mLlShortMessageLogin.setVisibility(View.VISIBLE);
                    // INVISIBLE keeps the password container's space in the layout, while password
                    // mode uses GONE for the SMS container and removes its space.
                    mLlPassLogin.setVisibility(View.INVISIBLE);
                    mTvReplaceLogin.setImageResource(R.drawable.ic_login_password);
                }else {
                    isReplaceLogin = true;
                    mLlPassLogin.setVisibility(View.VISIBLE);
                    mLlShortMessageLogin.setVisibility(View.GONE);
                    mTvReplaceLogin.setImageResource(R.drawable.ic_signin_verify);
                }
                break;
            case R.id.tv_login:
                // Both modes require the username to pass isUserPhone. Password mode also needs a
                // non-empty password, and SMS mode a non-empty code. The keyboard is hidden before
                // the request starts.
                if (isReplaceLogin){
                    if (isUserPhone(mEtNameUserLogin.getText().toString()) && !TextUtils.isEmpty(mEtPasswordUserLogon.getText().toString())) {
                        KeyboardUtils.hideSoftInput(LoginActivity.this);
                        login();
                    } else {
                        ToastUtils.showShort("用户名或密码输入不正确");
                    }
                }else {
                    if (isUserPhone(mEtNameUserLogin.getText().toString()) && !TextUtils.isEmpty(mEtCodeLogin.getText().toString())){
                        KeyboardUtils.hideSoftInput(LoginActivity.this);
                        smsLogin();
                    }else{
                        ToastUtils.showShort("用户名或验证码输入不正确");
                    }
                }
                break;
            case R.id.iv_weixin_login:
                WxLoginUtils.wxLogin(LoginActivity.this);
                break;
            case R.id.iv_hide_password_login:
                // When customIVChoice returns true, the password is shown as plain text. Otherwise
                // it is masked again.
                if (customIVChoice(mIvHidePasswordLogin, R.drawable.ic_eye_open, R.drawable.ic_eye_close)) {
                    mEtPasswordUserLogon.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEtPasswordUserLogon.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_get_code_login:
                getSmsCode();
                break;
            case R.id.tv_forget_password_login:
                startActivity(new Intent(this, ChangePassActivity.class).putExtra("textHead","密码找回"));
                break;
        }

    }

    private void login() {
        // The flag is written before the request, whatever its result. On an account switch,
        // loginComeBack clears it and has to write it again.
        SPUManager.putBoolean("isFirstStartUp",false);
        mRlLoginWaitLogin.setVisibility(View.VISIBLE);
        // Only the hex MD5 digest of the typed password is sent, never the raw text.
        mHttpRequest.login( mEtNameUserLogin.getText().toString() , EncryptUtils.encryptMD5ToString(mEtPasswordUserLogon.getText().toString())
                , new LoginListener() {
                    @Override
                    public void onResult(boolean istrue, String infJson) {
                        loginComeBack(istrue,infJson);
                    }
                });

    }

    /**
     * Shared result handler for password and SMS login. infJson is stored as-is on success, and on
     * failure only the waiting overlay is hidden.
     */
    private void loginComeBack(boolean istrue,String infJson){
        if(istrue){
            if(!SPUManager.getString("nameUser","").equals(mEtNameUserLogin.getText().toString())){
                // clear wipes every preference, including isFirstStartUp. That is why the flag is
                // written again two lines below.
                SPUManager.clear();
                HttpRequest.setIsLogin(true);
                SPUManager.putBoolean("isFirstStartUp",false);
                LogUtils.i("切换用户清除缓存信息");
            }
            // These writes come after any clear, so the new account name and info JSON are kept.
            SPUManager.putString("nameUser", mEtNameUserLogin.getText().toString());
            SPUManager.putString("inIfUser", infJson);
            MobclickAgent.onProfileSignIn(mEtNameUserLogin.getText().toString());
            LogUtils.i("用户信息保存   "+SPUManager.getString("nameUser", ""));
            // The fallback alias applies only if nameUser is missing, but it was written just
            // above.
            MomApplication.getApplication().getPushAgent().addAlias(SPUManager.getString("nameUser", "not_logged_in"), "myzs", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                    LogUtils.i("注册别名：1：-------->  "+b+"   "+s);
                }
            });
            // The activity finishes only when this request answers, and the waiting overlay stays
            // visible until then.
            mHttpRequest.quickNoteList(null, new OnNetListener() {
                @Override
                public void onBaseMsg(BaseMsg baseMsg) {
                    KUtil.resetToast();
                    finish();
                }
            });

        }else{
            mRlLoginWaitLogin.setVisibility(View.GONE);
        }
    }

    private void smsLogin(){
        SPUManager.putBoolean("isFirstStartUp",false);
        mRlLoginWaitLogin.setVisibility(View.VISIBLE);
        mHttpRequest.smsSignIn(mEtNameUserLogin.getText().toString(), mEtCodeLogin.getText().toString(), new LoginListener() {
            @Override
            public void onResult(boolean istrue, String infJson) {
                loginComeBack(istrue,infJson);
            }
        });
    }

    /**
     * Requests a sign-in code for the typed number. It validates the number first and starts the
     * countdown only when the server reports code 0.
     */
    private void getSmsCode(){
        if (mTimer != null) {
            // A running countdown means a code was sent recently, so taps are ignored until
            // onFinish resets mTimer.
            return;
        }
        String phone = mEtNameUserLogin.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("手机号码不能为空！");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("请填写真确的手机号码！");
            return;
        }
        mHttpRequest.smsCode(phone, "smsSignIn", new OnNetListener() {
            @Override
            public void onBaseMsg(BaseMsg baseMsg) {
                // mTimer is only set after a reply arrives, so two quick taps can both send
                // requests. Checking again here stops a second timer from starting.
                if(baseMsg.getCode()==0 && mTimer == null){
                    mTimer = new CountDownTimer(60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            mTvGetCodeLogin.setTextColor(Color.parseColor("#A6A6BD"));
                            // Shows whole seconds remaining. For example, 45300 ms / 1000 gives
                            // 45.
                            mTvGetCodeLogin.setText("还剩" + millisUntilFinished / 1000 + "秒");
                        }

                        @Override
                        public void onFinish() {
                            mTvGetCodeLogin.setTextColor(getResources().getColor(R.color.ff333333));
                            mTvGetCodeLogin.setText("获取验证码");
                            // Clearing the timer lets the next tap pass the guard in getSmsCode.
                            mTimer = null;
                        }
                    };
                    mTimer.start();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Closes the other tracked activities first, then super finishes this one. When this
        // screen is the newest, back leaves the app instead of returning to an earlier screen.
        ActivityUtils.finishAllActivitiesExceptNewest();
        super.onBackPressed();
    }

    private boolean isUserPhone(String phone) {
        // Accepts 11 digits: a listed three-digit prefix followed by eight digits. For example,
        // "13812345678" passes through 13[0-9], while "12012345678" fails because no group starts
        // with 12.
        String regex = "^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$";
        return match(regex, phone);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that onTick and onFinish no longer update views after the
        // activity is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
