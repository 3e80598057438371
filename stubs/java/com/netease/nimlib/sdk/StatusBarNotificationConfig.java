// Stand-in for the NetEase NIM SDK's StatusBarNotificationConfig (com.netease.nimlib.sdk), which no
// registry serves. The app only passes it around, so it has no members.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
}
