/*
 * Carries a gallery result, or a direct string, on EventBus from DyMediaActivity to a listening
 * screen, with key naming the action. Each constructor fills only its own payload and leaves the
 * others null. The list form holds a multi-image pick, the ImageCropBean form a single pick, and
 * the String form sets direct. A reader therefore has to use the getter that matches the key.
 */
package com.nordafen.demand.android.ui.childcre.gallery;

import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import java.util.List;

public class DyMediaMsg {
    private List<MediaBean> mediaResultList;
    private ImageCropBean resultBean;
    private String key;
    private String direct;

    /**
     * Keys are compared as plain strings. The edit set's values differ from the non-edit set only
     * by the edit_ prefix.
     */
    public static final String MSG_ADD_IMG = "msg_add_img";
    public static final String MSG_ADD_VIDEO = "msg_add_video";
    public static final String MSG_TRIM_VIDEO = "msg_trim_video";
    public static final String MSG_EDIT_ADD_IMG = "msg_edit_add_img";
    public static final String MSG_EDIT_ADD_VIDEO = "msg_edit_add_video";
    public static final String MSG_EDIT_TRIM_VIDEO = "msg_edit_trim_video";

    public DyMediaMsg(List<MediaBean> mediaResultList, String key) {
        this.mediaResultList = mediaResultList;
        this.key = key;
    }

    public DyMediaMsg(ImageCropBean resultBean, String key) {
        this.resultBean = resultBean;
        this.key = key;

    }


    public DyMediaMsg(String direct, String key) {
        this.key = key;
        this.direct = direct;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public List<MediaBean> getMediaResultList() {
        return mediaResultList;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMediaResultList(List<MediaBean> mediaResultList) {
        this.mediaResultList = mediaResultList;
    }

    public ImageCropBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ImageCropBean resultBean) {
        this.resultBean = resultBean;
    }
}
