/*
 * Response of an avatar upload: BaseMsg's fields plus a data object holding the stored file's URL.
 */
package com.nordafen.demand.android.net.db;

public class AvatarUpload extends BaseMsg {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String file_url;//服务器上的相对路径

        public String getFile_url() {
            return file_url;
        }
    }
}
