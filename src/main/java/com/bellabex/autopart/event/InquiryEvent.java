/*
 * Carries one int inquiry status, set by the constructor.
 */
package com.bellabex.autopart.event;

public class InquiryEvent {
    public int status;

    public InquiryEvent(int status) {
        this.status = status;
    }
}
