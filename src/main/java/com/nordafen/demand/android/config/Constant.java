/*
 * Holds app-wide constants: server base addresses, third-party app identifiers, the local audio
 * folder, date patterns and integer codes for recording and playback outcomes. AUDIO_FILE_PATH is
 * the only value computed, once, when the class is first loaded.
 */
package com.nordafen.demand.android.config;

import android.os.Environment;

public class Constant {

    /**
     * 开发者必须及时更换服务器端,上传到正式服务器域名
     */
    public static final String HOST = "https://api.demo-app.example";
    //前端host地址
    public static final String APP_UPDATE = "https://www.demo-app.example";
    public static final String OSS_PATH = "https://oss.demo-app.example";

    public static final String DESIGN = "";

    public static final String APP_ID="YOUR_WECHAT_APP_ID";
    public static final String PARTNERID = "YOUR_WECHAT_PARTNER_ID";
    /**
     * Built from the external storage root at class initialization and ending in a slash, so a
     * file name can be appended directly.
     */
    public static final String AUDIO_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/audio/" ;
    public static final String IFLYTEK_APP_ID = "YOUR_IFLYTEK_APP_ID";
    public static final String UM_ALIAS = "myzs";
    public static final String FORMAT_TIME = "yyyy年MM月dd日";
    public static final String ISO_TIME = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZ";
    /**
     * The outcome codes 100 to 104 are all distinct, so they can share one switch without
     * clashing.
     */
    public static final int PLAY_COMPLETION = 103;//播放完成
    public static final int RECORD_SUCCESS = 100; //录音成功
    public static final int RECORD_FAIL = 101;  //录音失败
    public static final int RECORD_TOO_SHORT = 102; //录音过短
    public static final int PLAY_ERROR = 104;//播放失败
    public static final String PLAY_POSITION = "position";
    public static final int PERMISSIONS_REQUEST_FOR_AUDIO = 1;//录音权限请求码

}
