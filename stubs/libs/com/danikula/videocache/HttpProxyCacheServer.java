/*
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache is not served):
 * getProxyUrl hands back the URL of the local copy once a video is cached, else the URL itself
 * while a background thread fetches the copy into the cache folder.
 */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Set;

public class HttpProxyCacheServer {

    private final File mCacheDir;
    private final Set<String> mFetching = new HashSet<>();

    public HttpProxyCacheServer(Context context) {
        mCacheDir = new File(context.getCacheDir(), "video-cache");
        mCacheDir.mkdirs();
    }

    public String getProxyUrl(String url) {
        File copy = new File(mCacheDir, Integer.toHexString(url.hashCode()) + "_" + Uri.parse(url).getLastPathSegment());
        if (copy.exists()) {
            return Uri.fromFile(copy).toString();
        }
        synchronized (mFetching) {
            if (mFetching.add(url)) {
                new Thread(() -> fetch(url, copy)).start();
            }
        }
        return url;
    }

    private void fetch(String url, File copy) {
        File part = new File(copy.getPath() + ".download");
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Files.move(part.toPath(), copy.toPath(), StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            Log.w("HttpProxyCacheServer", "caching " + url + " failed", e);
            part.delete();
        } finally {
            synchronized (mFetching) {
                mFetching.remove(url);
            }
        }
    }
}
