/*
 * Wraps one image URL; QuoteBean holds lists of it for part and car images.
 */
package com.bellabex.autopart.model.bean;

public class ImageShowBean  {
    public String url;
}
