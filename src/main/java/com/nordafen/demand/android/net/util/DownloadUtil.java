/*
 * Copies an OkHttp response body stream into a file while reporting progress to a
 * DownloadListener. Both methods first delete any existing file at the path, then read the stream
 * in fixed-size chunks and write each chunk straight to a FileOutputStream. Percent done is
 * computed as bytes written times 100 divided by the content length, and progress is skipped when
 * that length is not positive. writeResponseBodyToDisk returns whether the copy completed and
 * accepts a null listener. writeFile2Disk returns nothing, reports errors through onFailure with a
 * message, and needs a non-null listener.
 */
package com.nordafen.demand.android.net.util;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.nordafen.demand.android.net.DownloadListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class DownloadUtil {


    public boolean writeResponseBodyToDisk(ResponseBody body, String filePath, DownloadListener listener) {
        FileUtils.delete(filePath);
        if(listener != null)
            listener.onStart();
        try {
            File file = new File(filePath);
            LogUtils.e("writeResponseBodyToDisk() file=" + file.getPath());
            if (file.exists()) {file.delete();}//每次新生成文件先删除当前文件

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] buffer = new byte[4096];

                // contentLength is -1 when the server gives no length, and that value turns off
                // progress reporting below.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                while (true) {
                    int read = inputStream.read(buffer);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(buffer, 0, read);

                    fileSizeDownloaded += read;


                    // The multiplication comes before the division, so integer division does not
                    // round to 0, and it is done in long arithmetic. For example, 1024 of 4096
                    // bytes gives 102400 / 4096 = 25.
                    if(listener != null && fileSize > 0)
                        listener.onProgress((int)(fileSizeDownloaded * 100 / fileSize));
                    LogUtils.d("file download: " + fileSizeDownloaded + " of " + fileSize);
                }
                // Sent once, after the read loop hits end of stream, with the written file's path.
                if(listener != null)
                    listener.onFinish(file.getPath());
                outputStream.flush();

                return true;
            } catch (IOException e) {
                if(listener != null){
                    return false;
                }

                // An IOException while reading or writing returns false whether or not a listener
                // is present, and no listener callback is made.
                return false;
            } finally {
                // Runs on success and on failure; if close itself throws, the outer catch turns
                // the result into false, even after a successful copy.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    public void writeFile2Disk(Response<ResponseBody> response, String path, DownloadListener listener) {
        long currentLength = 0;
        // Called before the null check, so a null listener throws here.
        listener.onStart();
        FileUtils.delete(path);
        OutputStream os = null;
        File file = new File(path);
        // A missing body is reported and ends the method before any output file is opened; the old
        // file has already been deleted by then.
        if (response.body() == null){
            listener.onFailure("资源错误！");
            return;
        }
        InputStream is = response.body().byteStream();
        long totalLength = response.body().contentLength();
        LogUtils.i("下载文件大小  " + totalLength);
        try {
            os = new FileOutputStream(file);
            int len;
            byte[] buff = new byte[1024];
            while ((len = is.read(buff)) != -1) {
                os.write(buff, 0, len);
                currentLength += len;
                LogUtils.e("下载当前进度: " + currentLength);
                // With an unknown or zero length, neither onProgress nor onFinish is ever called.
                if (totalLength > 0) {
                    int progress = (int) (100 * currentLength / totalLength);
                    listener.onProgress(progress);
                    // onFinish fires only when the rounded-down percent reaches exactly 100, which
                    // happens only once every byte is written: 4095 of 4096 gives 99, and 4096 of
                    // 4096 gives 100.
                    if (progress == 100){
                        listener.onFinish(file.getPath());
                    }
                }
            }
        } catch (FileNotFoundException e) {
            listener.onFailure("未找到文件！");
            e.printStackTrace();
        } catch (IOException e) {
            listener.onFailure("IO错误！");
            e.printStackTrace();
        }finally {
            // Each stream is closed in its own try, so a failure closing the output still lets the
            // input be closed.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
