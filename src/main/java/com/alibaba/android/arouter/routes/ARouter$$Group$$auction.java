/*
 * Registers the single route in the auction group, so the path /auction/user/about opens
 * AboutActivity; its group string auction must match the key the root table stores for this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bellabex.autopart.ui.user.setting.AboutActivity;

import java.util.Map;

public class ARouter$$Group$$auction implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/auction/user/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/auction/user/about", "auction", null, -1, Integer.MIN_VALUE));
  }
}
