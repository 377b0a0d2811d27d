/*
 * Extends the JzvdStd player with its own layout, which adds a price row and a background
 * container. It swaps the full-screen button icon after each screen-mode change, and it hides
 * itself and releases all videos when the video surface is tapped. The extra views are found in
 * init, so setPrice and getRlJzvdBg rely on init having run.
 */
package com.nordafen.demand.android.ui.childcre.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.nordafen.demand.android.R;

/**
 * 继承JzvdStd，实现个性方法
 */
public class VideoDiaryJzvdStdView extends JzvdStd {
    //热门产品的是否隐藏
    protected LinearLayout mLlPriceJzvd;
    //热门产品的价格
    protected TextView mTvPriceJzvd;
    //视频底图
    protected RelativeLayout mRlJzvdBg;

    private boolean isHidePrice = false;

    public VideoDiaryJzvdStdView(Context context) {
        super(context);
    }

    public VideoDiaryJzvdStdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain ll_price_jzvd, tv_price_jzvd and rl_jzvd_bg, because init looks
        // them up by those ids.
        return R.layout.view_video_jzvd_std;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // This is a static library flag, so resetting it here on each player's init clears it for
        // every player.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = false;

        mLlPriceJzvd = findViewById(R.id.ll_price_jzvd);
        // The price row starts hidden, and no code in this class makes it visible again.
        mLlPriceJzvd.setVisibility(View.GONE);
        mTvPriceJzvd = findViewById(R.id.tv_price_jzvd);

        mRlJzvdBg = findViewById(R.id.rl_jzvd_bg);
    }

    public void setPrice(String price) {
        mTvPriceJzvd.setText(price);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        // The icon is set after the parent call so that it replaces whatever the parent set for
        // this mode.
        fullscreenButton.setImageResource(R.drawable.ic_video_screen);
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        fullscreenButton.setImageResource(R.drawable.ic_video_no_screen);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // super.onClick has already handled the tap. A tap on the surface then also hides the
        // whole player and stops playback in all players.
        if (i == R.id.surface_container) {
            setVisibility(View.GONE);
            releaseAllVideos();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
    }

    public void setHidePrice(boolean hidePrice) {
        isHidePrice = hidePrice;
    }

    public RelativeLayout getRlJzvdBg() {
        return mRlJzvdBg;
    }

}
