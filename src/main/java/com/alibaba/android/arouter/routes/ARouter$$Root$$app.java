/*
 * Maps the group names auction and auto_part to their group classes. Storing classes, not
 * instances, means no group table is built until something instantiates that class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("auction", ARouter$$Group$$auction.class);
    routes.put("auto_part", ARouter$$Group$$auto_part.class);
  }
}
