/*
 * Extends HttpResponse typed with a list of BrandModelDataBean and adds only a title string.
 */
package com.bellabex.autopart.model.bean;

import com.bellabex.autopart.model.net.response.HttpResponse;

import java.util.List;

public class BrandModelBean extends HttpResponse<List<BrandModelDataBean>> {

    public String title;

}
