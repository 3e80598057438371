/*
 * Carries a normal flag, which stays false when built with no argument.
 */
package com.bellabex.autopart.event;

public class StaffEvent {
    public boolean normal;

    public StaffEvent() {

    }

    public StaffEvent(boolean normal) {
        this.normal = normal;
    }
}
