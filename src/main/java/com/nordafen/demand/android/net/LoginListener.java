package com.nordafen.demand.android.net;

/**
 * Reports whether sign-in succeeded, along with a message to show.
 */
public interface LoginListener {

    void onResult(boolean result, String message);
}
