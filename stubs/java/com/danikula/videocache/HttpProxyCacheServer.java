// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache), which no registry
// serves. The library plays a video through a local caching proxy; the stand-in caches nothing and hands
// back the original URL, so the player reads the video straight from its address.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;

public class HttpProxyCacheServer {

    private HttpProxyCacheServer() {
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        public Builder maxCacheFilesCount(int count) {
            return this;
        }

        public Builder cacheDirectory(File file) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
