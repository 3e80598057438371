/*
 * Extends the raw, unparameterized HttpResponse with a url and a vin string.
 */
package com.bellabex.autopart.model.bean;

import com.bellabex.autopart.model.net.response.HttpResponse;

public class ImageVinParseBean extends HttpResponse {

    public String url;
    public String vin;
}
