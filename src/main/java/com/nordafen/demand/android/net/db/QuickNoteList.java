/*
 * Holds a list of quick notes from the server and is also an editable note model, since every
 * DataBean field except id has a setter. Server-side paths, weather, place and creation time sit
 * beside media_file_paths, which carries gallery items that a draft has not uploaded yet.
 */
package com.nordafen.demand.android.net.db;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import java.util.List;

public class QuickNoteList extends BaseMsg {

    /**
     * Has no setter and stays null unless the response is deserialized into it, so check it before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The only field without a setter, so a note built locally keeps a null id.
         */
        private String id;
        private String content;
        private String file_path;//语音
        private List<String> file_paths;//图片
        private String video_path;
        /**
         * Held as a string, not a date; nothing here parses it.
         */
        private String created_at;//yyyy-MM-dd'T'HH:mm:ss.SSSZZZ
        private String weather;
        /**
         * Primitive ints, so an absent value reads as 0 and looks the same as a real reading of 0.
         */
        private int temp_min;
        private int temp_max;
        /**
         * A string, not a number; nothing here converts it.
         */
        private String duration;
        private String area;
        private String location;
        /**
         * Items of the rxgalleryfinal library's MediaBean type, unlike the plain string paths
         * above.
         */
        private List<MediaBean> media_file_paths;//草稿中未上传的附件

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFile_path() {
            return file_path;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }

        public List<String> getFile_paths() {
            return file_paths;
        }

        public void setFile_paths(List<String> file_paths) {
            this.file_paths = file_paths;
        }

        public String getVideo_path() {
            return video_path;
        }

        public void setVideo_path(String video_path) {
            this.video_path = video_path;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public int getTemp_min() {
            return temp_min;
        }

        public void setTemp_min(int temp_min) {
            this.temp_min = temp_min;
        }

        public int getTemp_max() {
            return temp_max;
        }

        public void setTemp_max(int temp_max) {
            this.temp_max = temp_max;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public List<MediaBean> getMedia_file_paths() {
            return media_file_paths;
        }

        public void setMedia_file_paths(List<MediaBean> media_file_paths) {
            this.media_file_paths = media_file_paths;
        }
    }
}
