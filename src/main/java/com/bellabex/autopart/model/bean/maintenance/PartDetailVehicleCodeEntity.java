/*
 * Vehicle list response with PartDetailVehicleEntity items as type argument, plus all_brands
 * reusing BrandScreenEntity.SuppliersBean.
 */
package com.bellabex.autopart.model.bean.maintenance;

import com.bellabex.autopart.model.net.response.HttpResponse;

import java.util.List;

public class PartDetailVehicleCodeEntity extends HttpResponse<List<PartDetailVehicleEntity>> {

    //品牌筛选器?
    public List<BrandScreenEntity.SuppliersBean> all_brands;

}
