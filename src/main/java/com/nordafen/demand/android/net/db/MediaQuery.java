/*
 * Response of a media query: beside BaseMsg's code and message, a data object holding a title and
 * a content body.
 */
package com.nordafen.demand.android.net.db;

public class MediaQuery extends BaseMsg {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;//HTML

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
