package com.nordafen.demand.android.ui.childcre.gallery.trimvideo.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one loading dialog of the video work (trimming, then uploading): shown with a message,
 * closed by whoever finishes the work.
 */
public class NormalProgressDialog {

    private static ProgressDialog mDialog;

    public static void showLoading(Context context, String message, boolean cancelable) {
        stopLoading();
        mDialog = new ProgressDialog(context);
        mDialog.setMessage(message);
        mDialog.setCancelable(cancelable);
        mDialog.show();
    }

    public static void stopLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
