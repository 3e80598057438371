/*
 * Response whose payload is a list of MessageTypeBean, plus an extra total_num count.
 */
package com.bellabex.autopart.model.bean;

import com.bellabex.autopart.model.net.response.HttpResponse;

import java.util.List;

public class MessageTypeResponse extends HttpResponse<List<MessageTypeBean>>{
    public int total_num;
}
