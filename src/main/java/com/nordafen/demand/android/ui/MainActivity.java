/*
 * Hosts the home screen. It adds a HomeFragment to the frame and wires the side MenuView for
 * picking an avatar and for sharing. It also plays diary videos that arrive as EventBus messages.
 * On creation it builds or reuses the shared HTTP client, whose sign-in callback opens the
 * register or login screen. When the user is logged in, it fetches the user's info and runs the
 * version check. A picked album image is turned into a file path, uploaded, and shown as the menu
 * avatar. Back presses first close the menu, the video or landscape mode; only then does a timed
 * double press exit.
 */
package com.nordafen.demand.android.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.nordafen.demand.android.MomApplication;
import com.nordafen.demand.android.R;
import com.nordafen.demand.android.net.CheckLoginListener;
import com.nordafen.demand.android.net.HttpRequest;
import com.nordafen.demand.android.net.OnNetListener;
import com.nordafen.demand.android.net.db.AvatarUpload;
import com.nordafen.demand.android.net.db.BaseMsg;
import com.nordafen.demand.android.net.db.MediaQuery;
import com.nordafen.demand.android.net.db.SystemUpdate;
import com.nordafen.demand.android.ui.childcre.gallery.VideoDiaryJzvdStdView;
import com.nordafen.demand.android.ui.childcre.gallery.trimvideo.PlayVideoMsgEt;
import com.nordafen.demand.android.ui.home.HomeFragment;
import com.nordafen.demand.android.ui.menu.MenuView;
import com.nordafen.demand.android.ui.menu.ShareDialog;
import com.nordafen.demand.android.util.CircularLoading;
import com.nordafen.demand.android.util.SPUManager;
import com.nordafen.demand.android.wxapi.WxShareUtils;
import com.squareup.picasso.Picasso;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity{

    @BindView(R.id.iv_open_screen_main)
    ImageView mIvOpenScreenMain;
    @BindView(R.id.video_diary_main)
    VideoDiaryJzvdStdView mVideoDiaryMain;
    @BindView(R.id.fl_main)
    FrameLayout mFlMain;
    @BindView(R.id.mv_Menu_main)
    MenuView mMvMenuMain;

    /**
     * Static, so the two-second splash image shows once per process. Once playOpenScreen's handler
     * has cleared it, a recreated activity skips the splash.
     */
    private static boolean isSplash = true;
    private static boolean isStartLogin;//a sign-in screen is open: a burst of refused requests opens one

    /**
     * Window for the double-press exit in onBackPressed, in milliseconds.
     */
    private final long FINISH_INTERVAL_TIME = 2000;
    /**
     * Time of the last back press that showed the exit toast. It is zero until then, so the gap on
     * a first press is far over 2000 and it never exits straight away.
     */
    private long backPressedTime = 0;

    @SuppressLint("CommitTransaction")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the four annotated views
        // in it.
        setContentView(R.layout.activity_main);
        // Registered here and unregistered in onDestroy, so onEvent receives PlayVideoMsgEt posts
        // for the whole life of this activity.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);


        HomeFragment homeFragment = new HomeFragment();
        // The fragment is given a reference to this activity's MenuView before it is added.
        homeFragment.setMenuView(mMvMenuMain);
        getSupportFragmentManager().beginTransaction() .add(R.id.fl_main,homeFragment) .commit();
        // Builds or reuses the shared HTTP client and decides whether a sign-in screen is needed.
        initCheckLogin();
        playOpenScreen();
        mMvMenuMain.setUserHeadListener(new MenuView.OnClickUserHeadListener() {
            @Override
            public void clickUserHead() {
                // Without storage permission, only the permission request is made. The user has to
                // tap the avatar again after granting it to open the album.
                if(PermissionUtils.isGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    getImageFromAlbum();
                    mMvMenuMain.menuToggle();
                }else{
                    PermissionUtils.permission(PermissionConstants.STORAGE).request();
                }
            }

            @Override
            public void clickShare() {
                mMvMenuMain.menuToggle();
                // Both share targets send the same page, title and logo; they differ only in the
                // first boolean passed to shareWeb.
                new ShareDialog(new ShareDialog.ClickListenerInterface() {
                    @Override
                    public void doCircle() {
                        WxShareUtils.shareWeb(false,"YOUR_WECHAT_APP_ID", "https://share.example",
                                "迪漫-让记录更简单！", "",
                                BitmapFactory.decodeResource(getResources(), R.drawable.logo_demand_share));
                    }

                    @Override
                    public void doFriend() {
                        WxShareUtils.shareWeb(true,"YOUR_WECHAT_APP_ID", "https://share.example",
                                "迪漫-让记录更简单！", "",
                                BitmapFactory.decodeResource(getResources(), R.drawable.logo_demand_share));

                    }
                }).show(getSupportFragmentManager(), "dialog");
            }
        });
    }

    private void playOpenScreen() {
        // Shows the open-screen image and posts a message delayed 2000 ms to a Handler on the
        // current thread's looper. That handler hides the image and clears the static flag, so
        // later creations skip the splash.
        if(isSplash){
            mIvOpenScreenMain.setVisibility(View.VISIBLE);
            new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    isSplash = false;
                    mIvOpenScreenMain.setVisibility(View.GONE);
                    super.handleMessage(msg);
                }
            }.sendEmptyMessageDelayed(0,2*1000);
        }
    }

    /**
     * 检查app更新
     */
    private void checkAppUpdate() {
        // Called only from getMyInfo, so it runs only when the login flag is set.
        mHttpRequest.systemUpdate(new OnNetListener() {
            @Override
            public void onBaseMsg(BaseMsg baseMsg) {
                SystemUpdate systemUpdate = (SystemUpdate) baseMsg;
                LogUtils.i("app版本：  " + Integer.parseInt(systemUpdate.getData().getApp_android().replace(".",""))
                );
                // Versions are compared as integers after the dots are removed. A server value of
                // 1.0.5 becomes 105, which beats the built-in 1.0.4 (104) and shows the dialog;
                // 1.0.4 itself shows nothing. A value that is not numeric once the dots are gone
                // makes parseInt throw.
                if (Integer.parseInt(systemUpdate.getData().getApp_android().replace(".",""))
                        >
                        Integer.parseInt("1.0.4"
                        .replace(".",""))
                        ){
                    // Choosing update goes on to updateApp; cancel does nothing.
                    new TipsDialog(MainActivity.this,"暂不更新", "立即更新",
                            "发现新版本，是否立即更新？", new TipsDialog.ClickListenerInterface() {
                        @Override
                        public void doSure() {
                            updateApp();
                        }

                        @Override
                        public void doCancel() {

                        }
                    } ).show();

                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.i("屏幕参数：  "+ ScreenUtils.getScreenWidth() + "   "+ScreenUtils.getScreenHeight() +
                "   "+ScreenUtils.getScreenDensity());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared each time this screen comes back to the front, so after the user returns from a
        // sign-in screen a later refused request can open one again.
        isStartLogin = false;

    }


    @Override
    public void onBackPressed() {
        // Each press does only the first step that matches. It closes the menu, or lets the Jzvd
        // player handle the press when it reports true, or stops and hides the diary video, or
        // returns to portrait. Only if none of these apply does the double-press exit run.
        if(mMvMenuMain.isMenuShow()){
            mMvMenuMain.menuToggle();
        }else if(Jzvd.backPress()){
            return;
        }else if (mVideoDiaryMain.getVisibility()!=View.GONE){
            Jzvd.releaseAllVideos();
            mVideoDiaryMain.setVisibility(View.GONE);
        }else if(ScreenUtils.isLandscape()){
            ScreenUtils.setPortrait(this);
        }else{
            long currentTime = System.currentTimeMillis();
            long diffTime = currentTime - backPressedTime;
            // Exits only when the second press comes within 2000 ms. Presses at 10000 and 11500 ms
            // give a gap of 1500 and finish; a gap of 2500 just restarts the window. The diff >= 0
            // check keeps a clock set backwards from counting as a quick second press.
            if (FINISH_INTERVAL_TIME >= diffTime && diffTime >= 0) {
                super.onBackPressed();
            } else {
                backPressedTime = currentTime;
                ToastUtils.showShort("请再次点击退出");
            }
        }
    }

    protected void getImageFromAlbum() {
            Intent i = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI );
            // Request code 2 is what onActivityResult checks to treat the result as an album pick.
            startActivityForResult(i, 2);//imageReqCode
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                Uri selectedImage = data.getData();
                try {
                    /*
                    * 将Uri转换为文件路径，然后上传为头像并显示到菜单头像控件中。
                    */
                    String[] filePathColumns = {MediaStore.Images.Media.DATA};
                    // The picked content URI is queried for its DATA column to get a file path
                    // that avatarUpload can read. A null cursor or an empty result throws into the
                    // catch below, which closes the loading dialog.
                    Cursor c = getContentResolver().query(selectedImage, filePathColumns, null, null, null);
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePathColumns[0]);
                    String imagePath = c.getString(columnIndex);
                    c.close();
                    // The tag mom_upload pairs this dialog with the closeLoading calls in the
                    // success callback and in the catch.
                    CircularLoading.showLoadDialog(this,true,"mom_upload");
                    // The MIME type is built from the file extension; for example, a path ending
                    // in .png gives image/png.
                    mHttpRequest.avatarUpload(this, imagePath, "image/"+ FileUtils.getFileExtension(imagePath),
                            new OnNetListener() {
                        @Override
                        public void onBaseMsg(BaseMsg baseMsg) {
                            AvatarUpload avatarUpload = (AvatarUpload) baseMsg;
                            // Loads the uploaded avatar from the server path, adding a width of 74
                            // dp in pixels and the auth token as query parameters. It then resizes
                            // the image to a 74 dp square in the menu's avatar view.
                            Picasso
                                    .get()
                                    .load(Uri.parse(
                                            HttpRequest.mUrl + avatarUpload.getData().getFile_url()
                                            +"?w="+ SizeUtils.dp2px(74) + "&x_auth_token=" + HttpRequest.mToken))
                                    .resize(SizeUtils.dp2px(74), SizeUtils.dp2px(74))
                                    .into(mMvMenuMain.getIvUserHeadMenu());
                            // Keeps the user info held by the HTTP client in step with the new
                            // avatar path.
                            BaseActivity.mHttpRequest.getMyInfo().getData().setOss_path(
                                            avatarUpload.getData().getFile_url());
                            CircularLoading.closeLoading("mom_upload");
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    CircularLoading.closeLoading("mom_upload");
                }
            }
        }
        // Called for every request code, so other results still reach the base class and its
        // fragments.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayVideoMsgEt playVideoMsgEt) {
        // Only messages whose destination is the main screen are played here; any other
        // destination is ignored.
        if (PlayVideoMsgEt.MSG_ET_MAIN.equals(playVideoMsgEt.getDestination())) {
            // Made visible first, so the video branch in onBackPressed can later stop and hide it.
            mVideoDiaryMain.setVisibility(View.VISIBLE);
            // The video path is appended to the media host, taken from the demand.media system
            // property or its default. The result is passed through the app's proxy, and the
            // player gets the proxied address.
            String proxyUrl = MomApplication.getProxy(). getProxyUrl(
                    System.getProperty("demand.media", "https://media.example")+playVideoMsgEt.getVideoUrl());
            mVideoDiaryMain.setUp(
                    proxyUrl
                    , "", 0, JZMediaSystem.class);
            mVideoDiaryMain.startVideo();
        }
    }

    /**
     * 更新app
     */
    private void updateApp() {
        // Queries the server for the app_android media entry, makes sure the aaa folder exists on
        // external storage, and then hands the download to another app.
        mHttpRequest.mediaQuery("app_android", new OnNetListener() {
            @Override
            public void onBaseMsg(BaseMsg baseMsg) {
                MediaQuery approfile = (MediaQuery) baseMsg;
                FileUtils.createOrExistsDir(Environment.getExternalStorageDirectory()+"/aaa/");
                downloadApp();
            }
        });



    }

    private void downloadApp(){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The download is left to whichever app handles a VIEW intent for this address.
        Uri content_url = Uri.parse("http://download.example");
        intent.setData(content_url);
        startActivity(intent);
    }

    protected void installApkNew(Uri uri) {
        // Closes the appUpte loading dialog before the installer is launched.
        CircularLoading.closeLoading("appUpte");
        // Below Android N the given URI goes straight to the installer. From N on, a file URI
        // cannot be shared with another app, so the path is wrapped by FileProvider and read
        // permission is granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            LogUtils.i("安装apk");
            Intent intent =new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri,
                    "application/vnd.android.package-archive");
            startActivity(intent);
        } else {
            // The authority must match a FileProvider declared for the app, or getUriForFile
            // throws IllegalArgumentException.
            Uri contentUri = FileProvider.getUriForFile(this, "com.mamarj.app.android.fileprovider",
                    new File(uri.getPath()));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            startActivity(intent);
        }
    }

    /**
     * 检查登录情况来判断跳转
     */
    private void initCheckLogin(){
        LogUtils.i("登录状态保存1122    "+
                SPUManager.getBoolean("isLogin",false)+"  "+SPUManager.sp2String());
        // Restores the login flag saved under spu_isLogin into HttpRequest's static state before
        // anything here reads it.
        HttpRequest.setIsLogin(SPUManager.getBoolean("spu_isLogin",false));
        // The client lives in BaseActivity, so it is built only when none exists yet; later
        // creations reuse it along with its login state.
        if(mHttpRequest == null ){
            mHttpRequest = new HttpRequest(System.getProperty("demand.host", "https://api.example"),
        		50001,SPUManager.getString("inIfUser",""), new CheckLoginListener() {
				@Override
				public void onStartLogin() {
					// Repeat calls return here until onResume clears the flag.
					if (isStartLogin) {
						return;
					}
					isStartLogin = true;
					// The first sign-in prompt while isFirstStartUp is unset goes to registration,
					// and the flag is stored as false at that point. Every later prompt goes to
					// login.
					if (SPUManager.getBoolean("isFirstStartUp", true)) {
	                    SPUManager.putBoolean("isFirstStartUp", false);
	                    startActivity(new Intent(MainActivity.this,RegisterActivity.class));  
	                    // 注册页面
	                } else {
	                    startActivity(new Intent(MainActivity.this,LoginActivity.class));
	                    //登录页面
	                }
				}
			});
            // getMyInfo returns early by itself when the login flag is not set.
            getMyInfo();
        }else{
            // With an existing client, a signed-out state opens login directly instead of waiting
            // for a refused request.
            if(!mHttpRequest.isIsLogin()){
                startActivity(new Intent(this,LoginActivity.class));
            }else{
                getMyInfo();
            }
        }
    }

    /**
     * 获取我的信息
     */
    private void getMyInfo(){
        // Nothing is fetched unless the login flag is set, so a signed-out user gets no version
        // check either.
        if(!mHttpRequest.isIsLogin()){
            return;
        }
        checkAppUpdate();
        mHttpRequest.myInfo(new OnNetListener() {
            @Override
            public void onBaseMsg(BaseMsg baseMsg) {
                int code = baseMsg.getCode();
            }
        });

        mHttpRequest.quickNoteList(null, new OnNetListener() {
            @Override
            public void onBaseMsg(BaseMsg baseMsg) {

            }
        });
    }
}
