/*
 * Wraps every call to the app's REST API in callback-style methods: each builds a Retrofit call
 * from RetrofitAPI, enqueues it, and passes the parsed body to an OnNetListener or LoginListener.
 * The constructor must run first, because it restores a saved sign-in token and builds the single
 * OkHttp client that all requests share, with session, SSL, logging and cookie interceptors. The
 * sign-in methods set the online and logged-in flags, store the returned token in a static field,
 * and then fetch the user profile into a cached MyInfo. Transport failures go through one handler
 * that logs the error and shows a generic toast. The sign-in and sign-up calls report a non-2xx
 * reply as null or false, while most other calls stay silent on one. Images are compressed with
 * Luban before they are sent as multipart uploads.
 */
package com.nordafen.demand.android.net;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.nordafen.demand.android.net.db.AvatarUpload;
import com.nordafen.demand.android.net.db.BaseMsg;
import com.nordafen.demand.android.net.db.MediaQuery;
import com.nordafen.demand.android.net.db.MessagesList;
import com.nordafen.demand.android.net.db.MyInfo;
import com.nordafen.demand.android.net.db.QuickNoteAdd;
import com.nordafen.demand.android.net.db.QuickNoteList;
import com.nordafen.demand.android.net.db.QuickNotes;
import com.nordafen.demand.android.net.db.ReqModify;
import com.nordafen.demand.android.net.db.SignIn;
import com.nordafen.demand.android.net.db.SignUp;
import com.nordafen.demand.android.net.db.SystemUpdate;
import com.nordafen.demand.android.net.db.TempFileUpload;
import com.nordafen.demand.android.ui.home.DiaryUpdateMsgEt;
import com.nordafen.demand.android.util.SPUManager;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class HttpRequest {
    /**
     * Static, so each instance overwrites it when it builds Retrofit; the most recently
     * constructed HttpRequest decides which client this field points to.
     */
    public static OkHttpClient mHttpClient;
    /**
     * Host exactly as given to the constructor, without the trailing slash that the Retrofit base
     * URL gets.
     */
    public static String mUrl;/*API服务器地址*/
    private Retrofit mRetrofit;
    private RetrofitAPI mRetrofitAPI;
    private MyInfo mMyInfo;
    private SignIn mSignIn;
    /**
     * Shared by all instances. It is set from the saved SignIn in the constructor and replaced
     * after each successful password, SMS or WeChat sign-in. It starts empty, so a read before any
     * sign-in gets "" rather than null.
     */
    public static String mToken = "";
    private String mSetUrl;
    /**
     * Receives login() results. smsSignIn replaces it too, so a later no-argument login() reports
     * to whichever listener was stored last.
     */
    private LoginListener mListener;
    /**
     * Kept so that login() without arguments can sign in again with the same credentials.
     */
    private String mUser,mPass;//登录时记录

    /**
     * Prefix that marks failure lines in the log output of failureHandle.
     */
    private final String FAILURE = "onFailure loghttp  ";
    private QuickNoteList mNoteList;

    private String mHost;
    private int mPort;

    /**
     * Static, so all instances share one logged-in flag; write it only through setIsLogin so that
     * the persisted copy stays in step.
     */
    private static boolean isLogin;/*静态，全局唯一*/
    /**
     * Per instance. True after a successful sign-in or profile fetch, false after a confirmed
     * sign-out or a failed profile fetch.
     */
    private boolean isOnLine = false;//是否在线的标记
    /**
     * Content type given to the JSON request body that modify() builds.
     */
    private String HTTPJSON="application/json; charset=utf-8";

    /**
     * Static because getOkHttpClient() is static and needs it to construct NetInterceptor; each
     * constructor call replaces it.
     */
    private static CheckLoginListener mCheckLoginListener;

    /**
     * OkHttp runs application interceptors in the order they were added for requests and in
     * reverse for responses, so NetInterceptor sees each request first and each response last.
     * Both timeouts are 1500 seconds, which is 25 minutes, leaving room for large uploads on slow
     * links. If building throws, the stack trace is printed and null is returned.
     */
    private static OkHttpClient getOkHttpClient() {
        OkHttpClient client = null;
        try {
            client = new OkHttpClient.Builder()
                        .addInterceptor(new NetInterceptor(mCheckLoginListener))//用于全局检测过期Session
                        .sslSocketFactory(NetInterceptor.getSSLSocketFactory())//设置SSL
                        .addInterceptor(new LoggingInterceptor())//用于直接输出json
                        .addInterceptor(new AddCookiesInterceptor())//用于添加cookie
                        .addInterceptor(new ReceivedCookiesInterceptor())//用于维护Session
                        .writeTimeout(1500, TimeUnit.SECONDS)//上传超时
                        .readTimeout(1500,TimeUnit.SECONDS)//读取超时
                        .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return client;
    }

    /**
     * 初始化Retrofit
     */
    private void initRetrofit() {
        // Rebuilt for each instance, so constructing a second HttpRequest replaces the static
        // client.
        mHttpClient = getOkHttpClient();
        // XblGsonConverterFactory turns each response body into the typed objects, such as SignIn
        // and MyInfo, that the callbacks below receive.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(mSetUrl)
                .client(mHttpClient)
                .addConverterFactory(XblGsonConverterFactory.create())
                .build();

        // Every public request method goes through this proxy, so the constructor must have
        // finished before any of them is called.
        mRetrofitAPI =  mRetrofit.create(RetrofitAPI.class);

    }

    /**
     * Sets up one request gateway. json is a previously saved SignIn; null or empty json leaves
     * the token untouched. The listener must be stored before initRetrofit(), because
     * getOkHttpClient() hands it to NetInterceptor.
     */
    public HttpRequest(String host, int port, String json, CheckLoginListener listener) {
        mHost = host;
        mPort = port;
        mCheckLoginListener = listener;
        // Retrofit rejects a base URL that does not end in a slash. A host "h" becomes "h/" here,
        // while mUrl keeps "h".
        mSetUrl = mHost + "/";/*标准的URL格式*/
        mUrl = mHost;
        // A null result skips the token line below, so the static token keeps whatever an earlier
        // instance or sign-in set.
        mSignIn = new Gson().fromJson(json, SignIn.class);
        if (mSignIn!=null)
            mToken = mSignIn.getData().getX_auth_token();/*有可能为空*/
        initRetrofit();
    }

    /**
     * 登录
     */
    public void login(String user, String pass, LoginListener listener) {
        // Stored before the request so that login() and later silent re-logins can reuse them.
        mUser = user;
        mPass = pass;
        mListener = listener;
        login();
    }

    /**使用记录的账号密码登录*/
    public void login() {
        // Precondition: mUser, mPass and mListener must already have been set, by login(user,
        // pass, listener) or, for the listener only, by smsSignIn.
        mRetrofitAPI.reqSignIn(mUser, mPass).enqueue(new Callback< SignIn>() {
            @Override
            public void onResponse(Call< SignIn> call, Response< SignIn> response) {
                // Only the HTTP status decides success; the body is not checked for an error code
                // here.
                if (response.isSuccessful()) {
                    setOnLine(true);
                    setIsLogin(true);
                    mSignIn = response.body();
                    // Updating the static token makes the new session visible to every instance.
                    mToken = mSignIn.getData().getX_auth_token();
                    Gson gson = new Gson();
                    // Hands back the whole SignIn as JSON, which is the same form the constructor
                    // accepts, so a saved copy can restore the token on a later start.
                    mListener.onResult(true, gson.toJson(mSignIn));
                    // The profile fetch starts only after the listener has been told of success.
                    // Its result lands in mMyInfo with no callback.
                    myInfo(null);//登录成功后获取用户信息
                } else {
                    // A non-2xx reply reports failure without a toast; only transport errors reach
                    // failureHandle as well.
                    mListener.onResult(false, null);
                }
            }

            @Override
            public void onFailure(Call< SignIn> call, Throwable t) {
                mListener.onResult(false, null);
                failureHandle("登录", t);
            }
        });
    }

    /**
     * 微信登录
     */
    public void wechatSignIn(String code, OnNetListener listener) {
        //注意：此处provide是接口规定的，参数为wechat
        mRetrofitAPI.reqWechatSignIn("wechat", code).enqueue(new Callback<SignIn>() {
            // On success the listener gets the raw SignIn object, not JSON. A non-2xx reply or a
            // transport failure passes null, so listeners must check for null.
            @Override
            public void onResponse(Call<SignIn> call, Response<SignIn> response) {
                if (response.isSuccessful()) {
                    setOnLine(true);
                    setIsLogin(true);
                    mSignIn = response.body();
                    mToken = mSignIn.getData().getX_auth_token();
                    listener.onBaseMsg(response.body());
                    // The empty listener means the refreshed profile is only cached in mMyInfo.
                    myInfo(new OnNetListener() {
                        @Override
                        public void onBaseMsg(BaseMsg baseMsg) {

                        }
                    });
                } else {
                    listener.onBaseMsg(null);
                }
            }

            @Override
            public void onFailure(Call<SignIn> call, Throwable t) {
                listener.onBaseMsg(null);
                failureHandle("微信登录", t);
            }
        });
    }

    /**
     * 短信登录
     */
    public void smsSignIn(String mobile, String code, LoginListener listener) {
        // Overwrites the listener that login() uses, so both flows report through whichever one
        // was stored most recently.
        mListener = listener;
        mRetrofitAPI.reqSmsSignIn(mobile, code).enqueue(new Callback<SignIn>() {
            @Override
            public void onResponse(Call<SignIn> call, Response<SignIn> response) {
                if (response.isSuccessful()) {
                    setOnLine(true);
                    setIsLogin(true);
                    mSignIn = response.body();
                    mToken = mSignIn.getData().getX_auth_token();
                    Gson gson = new Gson();
                    // Same JSON hand-off as password login, so the caller can persist the session
                    // the same way.
                    mListener.onResult(true, gson.toJson(mSignIn));
                    myInfo(new OnNetListener() {
                        @Override
                        public void onBaseMsg(BaseMsg baseMsg) {

                        }
                    });
                } else {
                    mListener.onResult(false, null);
                }
            }

            @Override
            public void onFailure(Call<SignIn> call, Throwable t) {
                mListener.onResult(false, null);
                failureHandle("用户短信登录", t);
            }
        });
    }

    /**
     * 注 册
     */
    public void signUp(String mobile, String password, int isAuthorized, String code, String name, OnNetListener listener) {
        // The listener gets the SignUp body on 2xx and null otherwise, including after a transport
        // failure.
        mRetrofitAPI.reqSignUp(mobile, password, isAuthorized, code, name).enqueue(new Callback<SignUp>() {
            @Override
            public void onResponse(Call<SignUp> call, Response<SignUp> response) {
                if (response.isSuccessful()) {
                    listener.onBaseMsg(response.body());
                } else {
                    listener.onBaseMsg(null);
                }
            }

            @Override
            public void onFailure(Call<SignUp> call, Throwable t) {
                listener.onBaseMsg(null);
                failureHandle("注册", t);
            }
        });
    }

    /**
     * 修改我的信息
     */
    public void modify(ReqModify reqModify, OnNetListener listener) {

        // The whole ReqModify object becomes one JSON request body with the HTTPJSON content type.
        // Gson skips null fields by default, so fields that were left unset are not sent.
        Gson gson = new Gson();
        String strJson = gson.toJson(reqModify);
        LogUtils.i("发送修改我的信息:"+strJson);
        RequestBody requestJson= RequestBody.create(MediaType.parse(HTTPJSON), strJson);
        mRetrofitAPI.reqModify(requestJson).enqueue(new Callback<BaseMsg>() {
            @Override
            public void onResponse(Call<BaseMsg> call, Response<BaseMsg> response) {
                if (response.isSuccessful()) {
                    if (listener != null) {
                        // The profile is fetched again first, so mMyInfo reflects the change
                        // before the caller hears back, and the caller then gets the modify reply
                        // rather than the MyInfo. If that fetch fails the caller is never called,
                        // and with a null listener the profile is not refreshed at all.
                        myInfo(new OnNetListener() {
                            @Override
                            public void onBaseMsg(BaseMsg baseMsg) {
                                listener.onBaseMsg(response.body());
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseMsg> call, Throwable t) {
                failureHandle("修改我的信息", t);
            }
        });
    }

    /**
     * 重置密码
     */
    public void resetPassword(String mobile, String password, String code, OnNetListener listener) {
        // The listener fires only on 2xx. A non-2xx reply calls nothing and shows no toast.
        mRetrofitAPI.reqResetPassword(mobile, password, code).enqueue(new Callback<SignUp>() {
            @Override
            public void onResponse(Call<SignUp> call, Response<SignUp> response) {
                if (response.isSuccessful()) {
                    listener.onBaseMsg(response.body());
                }
            }

            @Override
            public void onFailure(Call<SignUp> call, Throwable t) {
                failureHandle("重置密码", t);
            }
        });
    }

    /**
     * 添加意见反馈
     */
    public void feedbacksAdd(String desc, OnNetListener listener) {
        // desc is sent as given; only a 2xx reply reaches the listener.
        mRetrofitAPI.reqFeedbacksAdd(desc).enqueue(new Callback<BaseMsg>() {
            @Override
            public void onResponse(Call<BaseMsg> call, Response<BaseMsg> response) {
                if (response.isSuccessful()) {
                    listener.onBaseMsg(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseMsg> call, Throwable t) {
                failureHandle("添加反馈", t);
            }
        });
    }

    /**
     * 注 出
     */
    public void signOut(OnNetListener listener) {
        mRetrofitAPI.reqSignOut().enqueue(new Callback<BaseMsg>() {
            @Override
            public void onResponse(Call<BaseMsg> call, Response<BaseMsg> response) {
                // The flags are cleared only after the server confirms, and after the listener has
                // run, so a listener that reads isIsLogin() still sees true.
                if (response.isSuccessful()) {
                    listener.onBaseMsg(response.body());
                    setIsLogin(false);
                    setOnLine(false);
                }
            }

            // Transport failures are ignored here: there is no toast and no listener call, and
            // both logged-in flags stay set.
            @Override
            public void onFailure(Call<BaseMsg> call, Throwable t) {

            }
        });
    }

    /**
     * 获取重置密码短信验证码 mobile : 验证码将发送至该手机
     */
    public void resetSmsCode(String mobile, OnNetListener listener) {
        // Same shape as getSmsCode below, but it asks for the code used by resetPassword.
        mRetrofitAPI.reqResetSmsCode(mobile).enqueue(new Callback<BaseMsg>() {
            @Override
            public void onResponse(Call<BaseMsg> call, Response<BaseMsg> response) {
                if (response.isSuccessful()) {
                    listener.onBaseMsg(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseMsg> call, Throwable t) {
                failureHandle("获取重置密码短信验证码", t);
            }
        });
    }

    /**
     * 获取注册短信验证码
     */
    public void getSmsCode(String mobile, OnNetListener listener) {
        mRetrofitAPI.reqGetSmsCode(mobile).enqueue(new Callback<BaseMsg>() {
            @Override
            public void onResponse(Call<BaseMsg> call, Response<BaseMsg> response) {
                if (response.isSuccessful()) {
                    listener.onBaseMsg(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseMsg> call, Throwable t) {
                failureHandle("获取注册短信验证码", t);
            }
        });
    }

    /**
     * 我的信息
     */
    public void myInfo(OnNetListener listener) {
        // Drives the online flag: 2xx caches the body and sets the flag true, anything else sets
        // it false. The listener may be null and is called only on 2xx, with the cached MyInfo.
        mRetrofitAPI.reqMyInfo().enqueue(new Callback<MyInfo>() {
            @Override
            public void onResponse(Call<MyInfo> call, Response<MyInfo> response) {
                if (response.isSuccessful()) {
                    setOnLine(true);
                    setMyInfo(response.body());
                    LogUtils.i("获取用户信息1  " + mMyInfo);
                    if (listener != null)
                        listener.onBaseMsg(mMyInfo);
                } else {
                    setOnLine(false);
                }
            }

            @Override
            public void onFailure(Call<MyInfo> call, Throwable t) {
                setOnLine(false);
                failureHandle("获取用户信息", t);
            }
        });
    }

    /**
     * 查询媒体
     */
    public void mediaQuery(String tag, OnNetListener listener) {
        // tag is passed straight to the query, and only a 2xx reply reaches the listener.
        mRetrofitAPI.reqMediaQuery(tag).enqueue(new Callback<MediaQuery>() {
            @Override
            public void onResponse(Call<MediaQuery> call, Response<MediaQuery> response) {
                if (response.isSuccessful()) {
                    listener.onBaseMsg( response.body());
                }
            }

            @Override
            public void onFailure(Call<MediaQuery> call, Throwable t) {
                failureHandle("查询媒体", t);
            }
        });
    }

    /**
     * 获取消息列表
     */
    public void messagesList(Integer isRead, OnNetListener listener) {
        // Taking Integer rather than int lets callers pass null.
        mRetrofitAPI.reqMessagesList(isRead).enqueue(new Callback<MessagesList>() {
            @Override
            public void onResponse(Call<MessagesList> call, Response<MessagesList> response) {
                if (response.isSuccessful()) {
                    listener.onBaseMsg( response.body());
                }
            }

            @Override
            public void onFailure(Call<MessagesList> call, Throwable t) {
                failureHandle("获取消息列表", t);
            }
        });
    }

    /**
     * 系统更新
     */
    public void systemUpdate(OnNetListener listener) {
        // The fixed key selects the update record to fetch, and the body goes to the listener
        // unchanged.
        mRetrofitAPI.reqSystemUpdate("demand_app_info").enqueue(new Callback<SystemUpdate>() {
            @Override
            public void onResponse(Call<SystemUpdate> call, Response<SystemUpdate> response) {
                if (response.isSuccessful()) {
                    listener.onBaseMsg( response.body());
                }
            }

            @Override
            public void onFailure(Call<SystemUpdate> call, Throwable t) {
                failureHandle("系统更新", t);
            }
        });
    }

    /**
     * 上传临时文件（先压缩）
     */
    public void tempFileUpload(Context context,String filePath,String typeFile, OnNetListener listener) {
        // Luban compresses asynchronously and reports back through the listener. ignoreBy(100)
        // leaves files of 100 KB or less uncompressed, so small images go up as they are.
        Luban.with(context)
                .ignoreBy(100)
                .load(filePath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Uploads the compressed file with the original typeFile; the overload
                        // below performs the request.
                        tempFileUpload(typeFile,file,listener);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression error ends the chain here with a toast, and the listener
                        // is never called.
                        failureHandle("上传临时文件", e);
                    }
                }).launch();
    }
    public void tempFileUpload(String typeFile, File filePic, OnNetListener listener) {
        // typeFile must be non-null because equals is called on it. "image/jpg" is not a
        // registered media type, so it is rewritten to "image/jpeg" before it is parsed.
        if (typeFile.equals("image/jpg"))
            typeFile = "image/jpeg";
        // One form part named "file" carries the file's own name and its bytes.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", filePic.getName(),
                        RequestBody.create(MediaType.parse(typeFile),
                                filePic))
                .build();
        mRetrofitAPI.reqTempFileUpload(multipartBody).enqueue(new Callback<TempFileUpload>() {
            @Override
            public void onResponse(Call<TempFileUpload> call, Response<TempFileUpload> response) {
                if (response.isSuccessful()) {
                    listener.onBaseMsg(response.body());
                }
            }

            @Override
            public void onFailure(Call<TempFileUpload> call, Throwable t) {
                failureHandle("上传临时文件", t);
            }
        });
    }

    /**
     * 添加快速笔记
     */
    public void quickNoteAdd(String content, String videoPath, String[] filePaths, String filePath, String duration, String weather, Integer tempMin, Integer tempMax, String area, OnNetListener listener) {
        // The arguments go to RetrofitAPI in this order, and the QuickNoteAdd body reaches the
        // listener only on 2xx.
        mRetrofitAPI.reqQuickNoteAdd(content, videoPath, filePaths, filePath, duration, weather, tempMin, tempMax, area).enqueue(new Callback<QuickNoteAdd>() {
            @Override
            public void onResponse(Call<QuickNoteAdd> call, Response<QuickNoteAdd> response) {
                if (response.isSuccessful()) {
                    listener.onBaseMsg(response.body());
                }
            }

            @Override
            public void onFailure(Call<QuickNoteAdd> call, Throwable t) {
                failureHandle("添加快速笔记", t);
            }
        });
    }

    /**
     * 获取快速笔记列表
     */
    public void quickNoteList(String keyword, OnNetListener listener) {
        mRetrofitAPI.reqQuickNoteList(keyword).enqueue(new Callback<QuickNoteList>() {
            @Override
            public void onResponse(Call<QuickNoteList> call, Response<QuickNoteList> response) {
                if (response.isSuccessful()) {
                    // The list is cached before the listener and the event run, so code reacting
                    // to either can read it through getNoteList().
                    setNoteList(response.body());
                    listener.onBaseMsg(response.body());
                    // Subscribers to DiaryUpdateMsgEt on the default bus get a refresh signal
                    // after each successful fetch.
                    EventBus.getDefault().post(new DiaryUpdateMsgEt());
                }
            }

            @Override
            public void onFailure(Call<QuickNoteList> call, Throwable t) {
                failureHandle("获取快速笔记列表", t);
            }
        });
    }

    /**
     * 删除快速笔记
     */
    public void quickNoteDelete(String noteId, OnNetListener listener) {
        // noteId picks the note to remove, and the reply reaches the listener only on 2xx.
        mRetrofitAPI.reqQuickNoteDelete(noteId).enqueue(new Callback<BaseMsg>() {
            @Override
            public void onResponse(Call<BaseMsg> call, Response<BaseMsg> response) {
                if (response.isSuccessful()) {
                    listener.onBaseMsg( response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseMsg> call, Throwable t) {
                failureHandle("删除快速笔记", t);
            }
        });
    }

    /**
     * 获取短信验证码    mobile    验证码将发送至该手机
     *                 type    验证码类型
     */
    public void smsCode(String mobile, String type, OnNetListener listener) {
        // A general form of the single-purpose code requests, where type is passed through
        // unchanged.
        mRetrofitAPI.reqSmsCode(mobile, type).enqueue(new Callback<BaseMsg>() {
            @Override
            public void onResponse(Call<BaseMsg> call, Response<BaseMsg> response) {
                if (response.isSuccessful()) {
                    listener.onBaseMsg( response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseMsg> call, Throwable t) {
                failureHandle("获取短信验证码", t);
            }
        });
    }

    /**
     * 更新快速笔记
     */
    public void quickNoteMod(String noteId, String content, String duration, String filePath, String[] filePaths, String area, String recordedAt, String weather, Integer tempMin, Integer tempMax, String videoPath, OnNetListener listener) {
        // The parameter order here differs from quickNoteAdd, so callers must follow this
        // signature rather than copy the add call.
        mRetrofitAPI.reqQuickNoteMod(noteId, content, duration, filePath, filePaths, area, recordedAt, weather, tempMin, tempMax, videoPath).enqueue(new Callback<BaseMsg>() {
            @Override
            public void onResponse(Call<BaseMsg> call, Response<BaseMsg> response) {
                if (response.isSuccessful()) {
                    listener.onBaseMsg(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseMsg> call, Throwable t) {
                failureHandle("修改快速笔记", t);
            }
        });
    }

    /**
     * 获取快速笔记
     * @param noteId 笔记记录Id
     */
    public void quickNotes(String noteId, OnNetListener listener) {
        // noteId selects one note, and its QuickNotes body goes to the listener only on 2xx.
        mRetrofitAPI.reqQuickNotes(noteId).enqueue(new Callback<QuickNotes>() {
            @Override
            public void onResponse(Call<QuickNotes> call, Response<QuickNotes> response) {
                if (response.isSuccessful()) {
                    listener.onBaseMsg(response.body());
                }
            }

            @Override
            public void onFailure(Call<QuickNotes> call, Throwable t) {
                failureHandle("获取快速笔记", t);
            }
        });
    }

    /**
     * 验证手机    mobile    认证短信将发至该电话号码
     *           code    短信中的验证码
     */
    public void verifyMobile(String mobile, String code, OnNetListener listener) {
        // verifyMobile and bindMobile send the same mobile-and-code pair to different endpoints,
        // and each reports only on 2xx.
        mRetrofitAPI.reqVerifyMobile(mobile, code).enqueue(new Callback<BaseMsg>() {
            @Override
            public void onResponse(Call<BaseMsg> call, Response<BaseMsg> response) {
                if (response.isSuccessful()) {
                    listener.onBaseMsg( response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseMsg> call, Throwable t) {
                failureHandle("验证手机", t);
            }
        });
    }

    /**
     * 获取验证手机短信验证码    mobile    验证码将发送至该手机
     */
    public void verifySmsCode(String mobile, OnNetListener listener) {
        mRetrofitAPI.reqVerifySmsCode(mobile).enqueue(new Callback<BaseMsg>() {
            @Override
            public void onResponse(Call<BaseMsg> call, Response<BaseMsg> response) {
                if (response.isSuccessful()) {
                    listener.onBaseMsg( response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseMsg> call, Throwable t) {
                failureHandle("获取验证手机短信验证码", t);
            }
        });
    }

    /**
     * 绑定手机    mobile    认证短信将发至该电话号码
     *           code    短信中的验证码
     */
    public void bindMobile(String mobile, String code, OnNetListener listener) {
        mRetrofitAPI.reqBindMobile(mobile, code).enqueue(new Callback<BaseMsg>() {
            @Override
            public void onResponse(Call<BaseMsg> call, Response<BaseMsg> response) {
                if (response.isSuccessful()) {
                    listener.onBaseMsg( response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseMsg> call, Throwable t) {
                failureHandle("绑定手机", t);
            }
        });
    }

    /**
     * 获取绑定手机短信验证码 mobile    验证码将发送至该手机
     */
    public void bindSmsCode(String mobile, OnNetListener listener) {
        mRetrofitAPI.reqBindSmsCode(mobile).enqueue(new Callback<BaseMsg>() {
            @Override
            public void onResponse(Call<BaseMsg> call, Response<BaseMsg> response) {
                if (response.isSuccessful()) {
                    listener.onBaseMsg( response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseMsg> call, Throwable t) {
                failureHandle("获取绑定手机短信验证码", t);
            }
        });
    }

    /**
     * 上传头像（先压缩）
     */
    public void avatarUpload(Context context,String filePath,String typeFile, OnNetListener listener) {
        // Same compress-then-upload chain as tempFileUpload, ending at the avatar endpoint
        // instead.
        Luban.with(context)
                .ignoreBy(100)
                .load(filePath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        avatarUpload(typeFile,file,listener);
                    }

                    @Override
                    public void onError(Throwable e) {
                        failureHandle("上传头像", e);
                    }
                }).launch();
    }
    public void avatarUpload(String typeFile,File filePic, OnNetListener listener) {
        // As in tempFileUpload, typeFile must be non-null, and "image/jpg" becomes "image/jpeg".
        if (typeFile.equals("image/jpg"))
            typeFile = "image/jpeg";
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", filePic.getName(),
                        RequestBody.create(MediaType.parse(typeFile),
                                filePic))
                .build();
        mRetrofitAPI.reqAvatarUpload(multipartBody).enqueue(new Callback<AvatarUpload>() {
            @Override
            public void onResponse(Call<AvatarUpload> call, Response<AvatarUpload> response) {
                if (response.isSuccessful()) {
                    listener.onBaseMsg(response.body());
                }
            }

            @Override
            public void onFailure(Call<AvatarUpload> call, Throwable t) {
                failureHandle("上传头像", t);
            }
        });
    }

    /**
     * Holds the last profile from a successful myInfo(), and is null until one arrives.
     */
    public MyInfo getMyInfo() {
        return mMyInfo;
    }

    public void setMyInfo(MyInfo mMyInfo) {
        this.mMyInfo = mMyInfo;
    }

    /**
     * Null when the constructor got no saved sign-in and no sign-in has succeeded yet.
     */
    public SignIn getSignIn() {
        return mSignIn;
    }

    public void setSignIn(SignIn mSignIn) {
        this.mSignIn = mSignIn;
    }

    /**
     * Shared by all transport and compression failures. It logs the action name with the
     * throwable's message and shows one generic toast, so the user is not told which call failed.
     * Retrofit on Android runs these callbacks on the main thread, where a toast can be shown.
     */
    private void failureHandle(String action, Throwable t) {
        LogUtils.i(FAILURE + action + "   " + t.getMessage());
        ToastUtils.showShort("网络访问失败");
    }

    /**
     * The last list from quickNoteList(), which is null until a fetch succeeds.
     */
    public QuickNoteList getNoteList() {
        return mNoteList;
    }

    public void setNoteList(QuickNoteList mNoteList) {
        this.mNoteList = mNoteList;
    }

    /**判断是否在线*/
    public boolean isOnLine() {
        return isOnLine;
    }

    /**
     * Called from the sign-in, sign-out and profile callbacks. Unlike setIsLogin, it is not
     * persisted.
     */
    public void setOnLine(boolean onLine) {
        isOnLine = onLine;
    }

    /**
     * Instance getter for the static flag, so every instance returns the same value.
     */
    public boolean isIsLogin() {
        return isLogin;
    }

    /*记录登录状态并保存*/
    public synchronized static void setIsLogin(boolean isLogin) {
        // The class lock keeps concurrent calls from interleaving the field write with the write
        // to SPUManager.
        HttpRequest.isLogin = isLogin;
        // Stored under the key "spu_isLogin", together with the in-memory flag.
        SPUManager.putBoolean("spu_isLogin",isLogin);
    }
}
