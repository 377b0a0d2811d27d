package com.nordafen.demand.android.ui;

public interface OnSureCancelLstener {
    void onSure();
    void onCancel();
}
