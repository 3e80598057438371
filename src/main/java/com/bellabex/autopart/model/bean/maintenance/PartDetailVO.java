/*
 * Aggregates what a part detail view needs for one pid: header names, vehicle, price, component,
 * brand and replacement lists, a logo image, the fromPart flag, and a PartInfoUGC price and label
 * pair.
 */
package com.bellabex.autopart.model.bean.maintenance;

import java.util.List;

public class PartDetailVO {

    public String pid;
    public boolean fromPart;//是否来自具体零件页面，主要用于用户纠错的文章类型传递。其他页面是车型/品牌/零件/等，而零件页面是零件，不需要再展示一个零件Tab了
    public String logoImg;
    public List<String> headName;
    public List<PartDetailVehicleEntity> vehicleEntities;
    public List<PartDetailPriceEntity> priceEntities;
    public List<PartDetailComponentEntity> componentEntities;
    public List<PartDetailBrandEntity> detailBrandEntities;
    public List<PartDetailReplacementEntity> replacementEntities;//替代件
    public PartInfoUGC ugc;

    public static class PartInfoUGC {
        public String price;
        public String label;
    }

}
