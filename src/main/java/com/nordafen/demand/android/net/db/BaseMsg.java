package com.nordafen.demand.android.net.db;

/**
 * Fields every response carries: code is 0 on success, msg is the server's message.
 */
public class BaseMsg {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
