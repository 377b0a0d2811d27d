/*
 * Holds a trimmed video's URL together with a destination string, and the two constants give the
 * values that destination is compared against. Both fields are set in the constructor and can be
 * replaced through the setters.
 */
package com.nordafen.demand.android.ui.childcre.gallery.trimvideo;

/**
 * 播放剪辑好的视频
 */
public class PlayVideoMsgEt {
    /**
     * Receivers check destination against these values to decide whether the message is meant for
     * them.
     */
    public static final String MSG_ET_MAIN = "msg_et_main_activity";
    public static final String MSG_ET_EDIT_DIARY = "msg_et_edit_diary_activity";

    private String videoUrl;
    private String destination;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public PlayVideoMsgEt(String videoUrl, String destination) {
        this.videoUrl = videoUrl;
        this.destination = destination;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }
}
