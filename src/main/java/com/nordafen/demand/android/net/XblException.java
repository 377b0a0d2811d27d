/*
 * Unchecked exception for failed API results; the message constructor also logs the message at
 * error level.
 */
package com.nordafen.demand.android.net;

import android.util.Log;

public class XblException extends RuntimeException{

    public XblException() {
    }

    public XblException(String message) {
        super(message);
        Log.e("infoooo", "normalGet:111155"+message );
    }
}
