// Stand-in for SessionHelper of the NetEase NIM demo (com.netease.nim.session), which the app calls but
// does not hold. With no IM server there is no chat screen: starting a one-to-one session records the
// account, and the stand-in session list (main.fragment.SessionListFragment) shows the recorded ones.
package com.netease.nim.session;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SessionHelper {

    private static final List<String> sessions = new ArrayList<>();

    public static void init() {
    }

    public static void startP2PSession(Context context, String account) {
        // The latest session comes first, each account once.
        sessions.remove(account);
        sessions.add(0, account);
    }

    /** The accounts of the sessions started so far, latest first. */
    public static List<String> getSessions() {
        return sessions;
    }
}
