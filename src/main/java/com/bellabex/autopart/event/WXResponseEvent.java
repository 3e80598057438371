/*
 * Wraps a WeChat Open SDK BaseResp so receivers can read the response.
 */
package com.bellabex.autopart.event;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXResponseEvent {

    public BaseResp resp;

    public WXResponseEvent(BaseResp resp) {
        this.resp = resp;
    }
}
