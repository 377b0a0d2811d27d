/*
 * Video player view built on JzvdStd. It uses its own layout and adds a price panel, a price label
 * and a background container. The panel is hidden while the video plays and shown again on pause,
 * or when the player resets its controls, unless setHidePrice(true) was called. The fullscreen
 * button icon is swapped to match normal or fullscreen mode.
 */
package com.nordafen.demand.android.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.nordafen.demand.android.R;

public class VideoJzvdStdView extends JzvdStd {

    protected LinearLayout mLlPriceJzvd;
    protected TextView mTvPriceJzvd;
    protected RelativeLayout mRlJzvdBg;

    /**
     * Only controls whether the panel is shown again later. Setting it does not hide a panel that
     * is already visible.
     */
    private boolean isHidePrice = false;

    /**
     * The layout must contain ll_price_jzvd, tv_price_jzvd and rl_jzvd_bg, because init looks them
     * up there.
     */
    @Override
    public int getLayoutId() {
        return R.layout.view_video_jzvd_std;
    }

    public VideoJzvdStdView(Context context) {
        super(context);
    }

    public VideoJzvdStdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        // After the base setup, the static mobile-network tip flag is reset, so the tip can show
        // again for this view.
        super.init(context);
        // 重置移动网络提示弹窗的显示状态
        WIFI_TIP_DIALOG_SHOWED = false;

        mLlPriceJzvd = findViewById(R.id.ll_price_jzvd);
        mTvPriceJzvd = findViewById(R.id.tv_price_jzvd);
        mRlJzvdBg = findViewById(R.id.rl_jzvd_bg);
    }

    /**
     * Needs init to have run already, since mTvPriceJzvd is only assigned there.
     */
    public void setPrice(String price){
        mTvPriceJzvd.setText(price);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();

        // The base method has already applied normal mode; this line then sets this view's icon,
        // and setScreenFullscreen does the same for fullscreen.
        fullscreenButton.setImageResource(R.drawable.ic_video_screen);
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);
        // Runs after the base class has set the other controls, so the panel becomes visible
        // whenever controls are reset, unless prices are hidden.
        if (!isHidePrice) {
            mLlPriceJzvd.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();

        fullscreenButton.setImageResource(R.drawable.ic_video_no_screen);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();

        // Hidden during playback whatever isHidePrice is set to.
        mLlPriceJzvd.setVisibility(GONE);
    }

    @Override
    public void onStatePause() {
        super.onStatePause();

        if (!isHidePrice) {
            mLlPriceJzvd.setVisibility(VISIBLE);
        }
    }

    public LinearLayout getLlPriceJzvd() {
        return mLlPriceJzvd;
    }

    public void setHidePrice(boolean hidePrice) {
        isHidePrice = hidePrice;
    }

    public RelativeLayout getRlJzvdBg() {
        return mRlJzvdBg;
    }
}
