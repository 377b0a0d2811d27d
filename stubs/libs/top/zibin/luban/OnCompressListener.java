/*
 * Stand-in for Luban's listener (top.zibin:Luban is not served): what the app calls, no more.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
