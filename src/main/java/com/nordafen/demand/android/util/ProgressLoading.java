/*
 * Shows one modal loading dialog with a progress ring, kept in static fields, and hands out a
 * DownloadListener that drives the ring and closes the dialog. showLoadDialog builds and shows the
 * dialog only when none is held, records its name, and installs a fresh listener whose callbacks
 * post their work to the activity's UI thread. closeLoading dismisses only when the given name
 * matches the stored one, while forceClose ignores the name. Both close paths and the back-key
 * cancel clear the stored dialog and stop any pending timer. getListener returns null until
 * showLoadDialog has run once.
 */
package com.nordafen.demand.android.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.nordafen.demand.android.R;
import com.nordafen.demand.android.net.DownloadListener;
import com.nordafen.demand.android.net.db.BaseMsg;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

public class ProgressLoading {

    /**
     * Guards the dialog, name and timer across the show and close paths.
     */
    private static final Object LOCK = new Object();

    private static String mDialogName;
    private static Dialog loadingDialog;
    private static CountDownTimer mDownTimer;
    private static DownloadListener mListener;

    private ProgressLoading(){}


    /**
     * 显示加载对话框
     *
     * @param context 上下文环境
     * @param cancel  是否可被取消 ，点击系统返回键是否关闭
     */
    public static void showLoadDialog(final Activity context,
                                      final boolean cancel,
                                      String dialogName) {

        // While a dialog is held, a second call does nothing and keeps the earlier name and
        // listener.
        if (getLoadingDialog() != null) {
            return;
        }

        synchronized (LOCK) {

            // closeLoading compares its argument against this stored name, so a caller must close
            // with the same name it showed with.
            mDialogName = dialogName;


            View view = LayoutInflater.from(context).inflate(R.layout.view_progress_loading, null);

            ColorfulRingProgressView progressView = (ColorfulRingProgressView) view.findViewById(R.id.circle_progress);

            setLoadingDialog(new Dialog(context));

            // Window features must be requested before setContentView adds content.
            getLoadingDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background leaves only the inflated layout visible.
            getLoadingDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            getLoadingDialog().setContentView(view);
            getLoadingDialog().setCancelable(cancel);
            // Touches outside never dismiss; the back key does only when cancel is true.
            getLoadingDialog().setCanceledOnTouchOutside(false);

            Window window = getLoadingDialog().getWindow();
            WindowManager.LayoutParams decorParams = window.getAttributes();
            decorParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            decorParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.CENTER);
            window.setAttributes(decorParams);


            // Back-key cancel bypasses closeLoading, so this clears the held dialog itself and
            // lets the next showLoadDialog build a new one.
            getLoadingDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    ProgressLoading.setLoadingDialog(null);
                    ProgressLoading.cancelTiming();
                }
            });

            getLoadingDialog().show();

            // Each show replaces the listener, so getListener returns the one bound to the latest
            // dialog and its progress ring.
            mListener = new DownloadListener() {

                @Override
                public void onProgress(final int currentLength) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // currentLength goes to setPercent unchanged, with no scaling.
                            progressView.setPercent(currentLength);


                        }
                    });

                }


                @Override
                public void onStart() {

                }

                @Override
                public void onFinish(final String result) {

                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // mDialogName is read when this runs, so it closes whichever dialog
                            // name is current at that moment.
                            closeLoading(mDialogName);

                        }
                    });

                }

                @Override
                public void onBaseMsg(BaseMsg baseMsg) {

                }

                @Override
                public void onFailure(final String errorInfo) {

                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // On failure the message is toasted and any showing dialog is closed,
                            // whatever its name.
                            ToastUtils.showShort(errorInfo);

                            forceClose();

                        }
                    });
                }
            };
        }
    }
    /**
     * Still returns the last listener after its dialog has closed.
     */
    public static DownloadListener getListener(){
        return mListener;
    }


    /**
     * 关闭提示对话框
     */
    public static void closeLoading(String dialogName) {
        synchronized (LOCK) {
            // A null stored name never matches, and neither does a null argument, because equals
            // returns false for it.
            if (mDialogName != null && mDialogName.equals(dialogName) && null != loadingDialog ) {
                loadingDialog.dismiss();
                loadingDialog = null;
                cancelTiming();
            }

        }
    }
    public static void forceClose() {
        synchronized (LOCK) {
            // A held dialog that is not showing is left in place.
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
                cancelTiming();
            }
        }
    }


    /**
     * One-shot delay of leftSize milliseconds; for example, timing(3000, "msg") waits 3000 ms,
     * toasts "msg" only if a dialog is still held, then closes by the current name.
     */
    private static void timing(int leftSize, final String toast){

        mDownTimer = new CountDownTimer(leftSize, leftSize) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

                if (!StringUtils.isEmpty(toast) && loadingDialog != null) {
                    ToastUtils.showShort(toast);
                }
                closeLoading(mDialogName);

            }
        };
        mDownTimer.start();
    }


    /**
     * Called from each close path while LOCK is held, so a finished dialog leaves no timer behind.
     */
    private static void cancelTiming() {
        if (mDownTimer != null) {
            mDownTimer.cancel();
            mDownTimer = null;
        }
    }


    public synchronized static Dialog getLoadingDialog() {
        return loadingDialog;
    }

    public synchronized static void setLoadingDialog(Dialog loadingDialog) {
        ProgressLoading.loadingDialog = loadingDialog;
    }

}
