/*
 * Declares the backend endpoints as Retrofit calls: registration and sign-in by password, SMS or
 * third-party code, SMS verification codes, mobile binding, profile read and update, update
 * checks, feedback, messages, media, quick notes (add, list, get, modify, delete) and file
 * uploads. Paths resolve against the Retrofit base URL, except reqWechatSignIn, whose leading
 * slash resolves against the host root and drops any path in the base URL. Form endpoints send
 * url-encoded fields; a field named with [] repeats its key once per array element. Each call
 * yields the typed response model for its endpoint.
 */
package com.nordafen.demand.android.net;

import com.nordafen.demand.android.net.db.AvatarUpload;
import com.nordafen.demand.android.net.db.BaseMsg;
import com.nordafen.demand.android.net.db.MediaQuery;
import com.nordafen.demand.android.net.db.MessagesList;
import com.nordafen.demand.android.net.db.MyInfo;
import com.nordafen.demand.android.net.db.QuickNoteAdd;
import com.nordafen.demand.android.net.db.QuickNoteList;
import com.nordafen.demand.android.net.db.QuickNotes;
import com.nordafen.demand.android.net.db.SignIn;
import com.nordafen.demand.android.net.db.SignUp;
import com.nordafen.demand.android.net.db.SystemUpdate;
import com.nordafen.demand.android.net.db.TempFileUpload;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Boxed Integer and String parameters let callers omit a value: Retrofit leaves out a Field or
 * Query whose value is null, so reqQuickNoteList(null) sends no q and lists the caller's own notes
 * instead of searching. reqModify, reqAvatarUpload and reqTempFileUpload take a prebuilt
 * RequestBody whose content the caller fully sets; reqModify also fixes JSON content-type and
 * accept headers. Path values such as targetId are URL-encoded into the path. The password fields
 * of sign-up, reset and sign-in are form fields, so LoggingInterceptor would mask them as ***.
 */
public interface RetrofitAPI {

    /*********************************** 认证-注册 **************************************/
    /*********************************** 认证-注册 **************************************/
    /**
     * 请求注册时的短信验证码
     */
    @FormUrlEncoded
    @POST("auth/sign-up/do/get-sms-code")
    Call<BaseMsg> reqGetSmsCode(@Field("mobile") String mobile);


    /*********************************** 认证-登录 **************************************/
    /*********************************** 认证-登录 **************************************/

    /**
     * 用户注册
     */
    @FormUrlEncoded
    @POST("auth/user/do/sign-up")
    Call<SignUp> reqSignUp(@Field("mobile") String mobile, @Field("password") String
            password, @Field("is_authorized") int is_authorized,
                           @Field("code") String code, @Field("name") String name);







    /**
     * 5
     * 请求验证码,此接口为通用接口
     */
    @FormUrlEncoded
    @POST("captcha/sms-code/do/get")
    Call<BaseMsg> reqSmsCode(@Field("mobile") String mobile, @Field("cate") String cate);

    /**
     * 4
     * 重置密码
     */
    @FormUrlEncoded
    @POST("auth/password/do/reset")
    Call<SignUp> reqResetPassword(@Field("mobile") String mobile, @Field("password") String
            password, @Field("code") String code);

    /**
     * 6
     * （微信/QQ 等）用户登录
     */
    @GET("/auth/other/do/sign-in")
    Call<SignIn> reqWechatSignIn(@Query("app") String app, @Query("code") String code);

    /**
     * 3
     * 重置密码时的短信验证码
     */
    @FormUrlEncoded
    @POST("auth/reset-password/do/get-sms-code")
    Call<BaseMsg> reqResetSmsCode(@Field("mobile") String mobile);



    /******************************** 设置 ****************************************/
    /******************************** 设置 ****************************************/

    /**
     * 10
     * 请求绑定手机时的短信验证码
     */
    @FormUrlEncoded
    @POST("users/bind-mobile/do/get-sms-code")
    Call<BaseMsg> reqBindSmsCode(@Field("mobile") String mobile);
    /**
     * 9
     * 验证手机验证码
     */
    @FormUrlEncoded
    @POST("users/mobile/do/verify")
    Call<BaseMsg> reqVerifyMobile(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * 7
     * 请求验证手机时的短信验证码
     */
    @FormUrlEncoded
    @POST("users/verify-mobile/do/get-sms-code")
    Call<BaseMsg> reqVerifySmsCode(@Field("mobile") String mobile);

    /**
     * 8
     * 绑定手机号 绑定完成后会更改用户的手机号
     */
    @FormUrlEncoded
    @POST("users/mobile/do/bind")
    Call<BaseMsg> reqBindMobile(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * 12
     * 用户退出
     */
    @GET("auth/user/do/sign-out")
    Call<BaseMsg> reqSignOut();

    /**
     * 13
     * 系统版本更新检测
     */
    @GET("system/update")
    Call<SystemUpdate> reqSystemUpdate(@Query("tag") String tag);

    /******************************** 用户设置-我 ********************************/
    /******************************** 用户设置-我 ********************************/
    /**
     * 11
     * 短信登录
     */
    @FormUrlEncoded
    @POST("auth/user/do/sms-sign-in")
    Call<SignIn> reqSmsSignIn(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * 1
     * 获取我的信息
     */
    @GET("users/my-info/do/get")
    Call<MyInfo> reqMyInfo();

    /**
     * 16
     * 密码登录
     */
    @FormUrlEncoded
    @POST("auth/user/do/sign-in")
    Call<SignIn> reqSignIn(@Field("identifier") String identifier, @Field("password") String password);


    /************************* 快记  ***************************************/
    /************************* 快记  ***************************************/
    /**
     * 4
     * 添加快记
     */
    @FormUrlEncoded
    @POST("quick-notes/do/add")
    Call<QuickNoteAdd> reqQuickNoteAdd(@Field("content") String content,
                                       @Field("video_path") String video_path,
                                       @Field("file_paths[]") String[] file_paths,
                                       @Field("file_path") String file_path,
                                       @Field("duration") String duration,
                                       @Field("weather") String weather,
                                       @Field("temp_min") Integer temp_min,
                                       @Field("temp_max") Integer temp_max,
                                       @Field("area") String area);

    /**
     * 8
     * 添加反馈
     */
    @FormUrlEncoded
    @POST("feedbacks/do/add")
    Call<BaseMsg> reqFeedbacksAdd(@Field("content") String content);

    /**
     * 6
     * 查询多媒体
     */
    @GET("medias/do/query")
    Call<MediaQuery> reqMediaQuery(@Query("tag") String tag);

    /**
     * 10
     * 获取消息列表
     */
    @GET("messages/do/list")
    Call<MessagesList> reqMessagesList(@Query("is_read") Integer is_read);

    /**
     * 2
     * 更新用户信息
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("users/my-info/do/modify")
    Call<BaseMsg>reqModify(@Body RequestBody requestBody);

    /**
     * 5
     * 快记列表 当传递 q 参数时，按关键词搜索， 否则只会展示你的快记列表
     */
    @GET("quick-notes/do/list")
    Call<QuickNoteList> reqQuickNoteList(@Query("q") String q);

    /**
     *6
     * 修改快记
     */
    @FormUrlEncoded
    @POST("quick-notes/{targetId}/do/modify")
    Call<BaseMsg> reqQuickNoteMod(@Path("targetId")String targetId,@Field("content") String content,
                                  @Field("duration") String duration,
                                  @Field("file_path") String file_path,
                                  @Field("file_paths[]") String[] file_paths,
                                  @Field("area") String area,
                                  @Field("recorded_at") String recorded_at,
                                  @Field("weather") String weather,
                                  @Field("temp_min") Integer temp_min,
                                  @Field("temp_max") Integer temp_max,
                                  @Field("video_path") String video_path);

    /**
     * 12
     * 删除快记
     */
    @GET("quick-notes/{targetId}/do/delete")
    Call<BaseMsg> reqQuickNoteDelete(@Path("targetId")String targetId);

    /**
     * 7
     * 获取指定ID快记
     */
    @GET("quick-notes/{targetId}/do/get")
    Call<QuickNotes> reqQuickNotes(@Path("targetId")String targetId);


    /** 3s
     * 修改头像
     */
    @POST("users/my-info/avatar/do/upload")
    Call<AvatarUpload> reqAvatarUpload(@Body RequestBody requestBody);

    /**  四
     * 临时文件（图片、语音等）-上传
     */
    @POST("temp-files/do/upload")
    Call<TempFileUpload> reqTempFileUpload(@Body RequestBody requestBody);



}
