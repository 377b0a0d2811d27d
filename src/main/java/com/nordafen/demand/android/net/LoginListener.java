package com.nordafen.demand.android.net;

/**
 * Reports whether sign-in succeeded and, when it did, the sign-in as JSON (null otherwise).
 */
public interface LoginListener {

    void onResult(boolean result, String signInJson);
}
