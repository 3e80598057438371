// Stand-in for MainTab of the NetEase NIM demo (com.netease.nim.main.model), which the app calls but does
// not hold: the demo's main tabs, of which the app uses the recent-contacts one.
package com.netease.nim.main.model;

public enum MainTab {
    RECENT_CONTACTS
}
