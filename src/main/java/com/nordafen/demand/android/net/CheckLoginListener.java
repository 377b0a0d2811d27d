/*
 * One callback signalling that sign-in should start.
 */
package com.nordafen.demand.android.net;

public interface CheckLoginListener {
    void onStartLogin();
}
