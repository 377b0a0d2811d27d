package com.nordafen.demand.android.ui.home;

/**
 * EventBus payload of a picture viewer's delete: the index of the deleted picture and the tag the
 * viewer was opened with.
 */
public class VipHomeMsgEt {
    private int position;
    private String tag;

    public VipHomeMsgEt(int position, String tag) {
        this.position = position;
        this.tag = tag;
    }

    public int getPosition() {
        return position;
    }
}
