/*
 * Stand-in for XUI's GuideCaseQueue (com.xuexiang.xui is not served): shows its guide pages one
 * after another, each once the one before is dismissed.
 */
package com.xuexiang.xui.widget.guidview;

import java.util.LinkedList;

public class GuideCaseQueue {

    private final LinkedList<GuideCaseView> mQueue = new LinkedList<>();
    private GuideCaseView mCurrent;

    public GuideCaseQueue add(GuideCaseView view) {
        mQueue.add(view);
        return this;
    }

    public void show() {
        mCurrent = mQueue.poll();
        if (mCurrent != null) {
            mCurrent.mOnHidden = new Runnable() {
                @Override
                public void run() {
                    show();
                }
            };
            mCurrent.show();
        }
    }

    /**
     * Stops the queue: the pages not shown yet are skipped, and the shown one is taken off the
     * screen if hideCurrent.
     */
    public void cancel(boolean hideCurrent) {
        if (hideCurrent && mCurrent != null) {
            mCurrent.removeFromScreen();
        }
        mCurrent = null;
        for (GuideCaseView view : mQueue) {
            view.skip();
        }
        mQueue.clear();
    }
}
