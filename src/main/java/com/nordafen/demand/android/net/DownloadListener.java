/*
 * Callbacks reporting a download's start, progress, result, server message or failure.
 */
package com.nordafen.demand.android.net;

import com.nordafen.demand.android.net.db.BaseMsg;

public interface DownloadListener {
    void onStart();
    void onProgress(int currentLength);
    void onFinish(String localPath);
    void onBaseMsg(BaseMsg baseMsg);
    void onFailure(String errorInfo);

}
