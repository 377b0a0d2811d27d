package com.nordafen.demand.android.net;

/**
 * The state part of a response body, read by XblGsonResponseBodyConverter before the body is
 * converted to its own type.
 */
public class Result {

    private int state;
    private String msg;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }
}
