/*
 * Wraps one Tencent open SDK response object so it can be passed along.
 */
package com.bellabex.autopart.events;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXResponseEvent {

    public BaseResp resp;

    public WXResponseEvent(BaseResp resp) {
        this.resp = resp;
    }
}
