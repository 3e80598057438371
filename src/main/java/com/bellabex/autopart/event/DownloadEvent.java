/*
 * Carries download state for one url: progress counted against max, plus a complete flag.
 */
package com.bellabex.autopart.event;

public class DownloadEvent {
    public String url;
    public long progress;
    public long max;
    public boolean complete;

    /**
     * Leaves url null, both counters zero and complete false.
     */
    public DownloadEvent() {

    }

    public DownloadEvent(String url, long progress, long max, boolean complete) {
        this.url = url;
        this.progress = progress;
        this.max = max;
        this.complete = complete;
    }
}
