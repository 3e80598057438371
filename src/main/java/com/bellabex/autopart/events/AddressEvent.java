/*
 * Marker class with no fields or methods, so it carries no data.
 */
package com.bellabex.autopart.events;

public class AddressEvent {
}
