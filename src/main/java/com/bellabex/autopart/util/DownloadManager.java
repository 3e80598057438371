package com.bellabex.autopart.util;

import java.util.HashSet;
import java.util.Set;

/**
 * 记录正在下载的地址，避免同一文件重复下载
 */
public class DownloadManager {

    private final Set<String> mUrls = new HashSet<>();

    private static class SingletonHolder {
        private static final DownloadManager INSTANCE = new DownloadManager();
    }

    public static DownloadManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public synchronized boolean addUrl(String url) {
        return mUrls.add(url);
    }

    public synchronized boolean containsUrl(String url) {
        return mUrls.contains(url);
    }

    public synchronized void removeUrl(String url) {
        mUrls.remove(url);
    }
}
