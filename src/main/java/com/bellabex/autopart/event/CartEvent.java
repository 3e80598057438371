/*
 * Carries no data; the type itself is the whole message.
 */
package com.bellabex.autopart.event;

public class CartEvent {
}
