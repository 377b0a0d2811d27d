/*
 * Callback with one method for confirming and one for cancelling a choice.
 */
package com.nordafen.demand.android.ui;

public interface OnSureCancelListener {
    void onSure();
    void onCancel();
}
