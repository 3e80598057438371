/*
 * Carries one int order status, set by the constructor.
 */
package com.bellabex.autopart.event;

public class OrderEvent {
    public int order_status;

    public OrderEvent(int order_status) {
        this.order_status = order_status;
    }
}
