/*
 * Contract for fragments that reload their data when brought to the front and can stop their
 * playing video.
 */
package com.nordafen.demand.android.ui;

public interface OnFragmentListener {
    /**
     * 当fragment被设置到前台的时候，重新加载其数据
     */
    void initFragmentData();

    /**
     * 停止正在播放的视频
     */
    void stopVideo();
}
