// Stand-in for NIMInitManager of the NetEase NIM demo (com.netease.nim), which the app calls but does not
// hold. The demo registers its message observers here; the stand-in SDK has no messages to observe.
package com.netease.nim;

public class NIMInitManager {

    private static final NIMInitManager INSTANCE = new NIMInitManager();

    public static NIMInitManager getInstance() {
        return INSTANCE;
    }

    public void init(boolean register) {
    }
}
