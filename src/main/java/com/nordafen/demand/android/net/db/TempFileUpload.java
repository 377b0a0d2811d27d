/*
 * Response of a temporary file upload; its data holds the one value returned, the stored file's
 * path.
 */
package com.nordafen.demand.android.net.db;

public class TempFileUpload extends BaseMsg {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String file_path;//服务器上的相对路径

        public String getFile_path() {
            return file_path;
        }
    }
}
