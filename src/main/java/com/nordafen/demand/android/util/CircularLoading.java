/*
 * Keeps one static dialog and the name it was shown under, both guarded by LOCK. showLoadDialog
 * does nothing while a dialog exists, and closeLoading dismisses it only for that same name. A
 * user cancel, possible only when cancel is true, clears the dialog through its cancel listener
 * but leaves mDialogName as it was.
 */
package com.nordafen.demand.android.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.Window;

import com.nordafen.demand.android.R;

/**
 * A named loading dialog with a spinning ring, in ProgressLoading's form: one at a time, closed
 * only by the name it was shown with.
 */
public class CircularLoading {

    private static final Object LOCK = new Object();

    private static String mDialogName;
    private static Dialog loadingDialog;

    private CircularLoading() {
    }

    public static void showLoadDialog(Activity context, boolean cancel, String dialogName) {
        synchronized (LOCK) {
            if (loadingDialog != null) {
                return;
            }
            mDialogName = dialogName;
            loadingDialog = new Dialog(context);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            loadingDialog.setContentView(LayoutInflater.from(context).inflate(R.layout.view_circular_loading, null));
            loadingDialog.setCancelable(cancel);
            loadingDialog.setCanceledOnTouchOutside(false);
            // Without this, a dialog closed by the user would block every later showLoadDialog.
            loadingDialog.setOnCancelListener(dialog -> loadingDialog = null);
            loadingDialog.show();
        }
    }

    public static void closeLoading(String dialogName) {
        synchronized (LOCK) {
            // A null dialogName never matches, because equals is called on the stored name.
            if (mDialogName != null && mDialogName.equals(dialogName) && loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }
}
