/*
 * Response with the user's own info; its data holds the avatar path, which can be replaced through
 * setOss_path.
 */
package com.nordafen.demand.android.net.db;

public class MyInfo extends BaseMsg {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String oss_path;//头像

        public void setOss_path(String oss_path) {
            this.oss_path = oss_path;
        }
    }
}
