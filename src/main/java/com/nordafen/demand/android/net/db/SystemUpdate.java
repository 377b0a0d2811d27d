/*
 * Response of the version check; data gives the Android app's version as a dotted string, not a
 * number.
 */
package com.nordafen.demand.android.net.db;

public class SystemUpdate extends BaseMsg {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String app_android;//版本号，如 1.0.4

        public String getApp_android() {
            return app_android;
        }
    }
}
