/*
 * Common base for the app's activities. On create it reports app start to Umeng push, colors the
 * status bar from a color resource and sets light-status-bar mode. It brackets each resume/pause
 * with MobclickAgent calls for session analytics. It also exposes static references shared by
 * every subclass, plus helpers for two-state image toggles, whole-string regex checks and header
 * icon setup.
 */
package com.nordafen.demand.android.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.nordafen.demand.android.R;
import com.nordafen.demand.android.net.HttpRequest;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseActivity extends AppCompatActivity {

    /**
     * Static, so all subclasses share one instance; this class never assigns it, so it must be set
     * before a subclass calls it.
     */
    public static HttpRequest mHttpRequest;

    public static SharedPreferences mSharedPreferences;
    private static SharedPreferences.Editor mEditor;

    @SuppressLint("ResourceType")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
        ///////////根据xml文件信息自定义色值
        Window window = getWindow();
        // The color resource is read as its string form and parsed, which needs the lint
        // suppression above; setStatusBarColor needs API 21, hence @RequiresApi.
        window.setStatusBarColor(Color.parseColor(getString(R.color.colorAppHead)));
        // Replaces all system UI flags with this single one, which draws the status bar icons
        // dark.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.i("返回监听", "base");
    }

    //////////大多数Imageview操作
    public static boolean customIVChoice(ImageView imageView, int one, int two){
        // The view's tag holds the resource id currently shown and must be an Integer or null. A
        // tag equal to one switches to two and returns false; anything else, including no tag,
        // shows one and returns true. For example, the first call on an untagged view shows one
        // and returns true.
        boolean isChecked = false;
        if (imageView.getTag() != null && (int)imageView.getTag() == one){
            isChecked = false;
            imageView.setImageResource(two);
            imageView.setTag(two);
        }else {
            isChecked = true;
            imageView.setImageResource(one);
            imageView.setTag(one);
        }
        return isChecked;
    }

    /**
     * matches() tests the entire string, so match("\\d+", "12a") is false; the pattern is
     * recompiled on each call.
     */
    public boolean match(String regex, String str) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * Padding is passed as top, right, bottom, left in dp and reordered into setPadding's left,
     * top, right, bottom in pixels.
     */
    protected void setImageViewHead(ImageView imageView, int img_id, int top, int right, int bottom, int left, Context context){
        imageView.setImageDrawable(getResources().getDrawable(img_id));
        imageView.setPadding(QMUIDisplayHelper.dp2px(context, left), QMUIDisplayHelper.dp2px(context, top),
                QMUIDisplayHelper.dp2px(context, right), QMUIDisplayHelper.dp2px(context, bottom));
    }
}
