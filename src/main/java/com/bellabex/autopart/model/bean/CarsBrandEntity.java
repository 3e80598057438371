/*
 * Holds one car brand entry and makes brands sortable by their acronym string through Comparable.
 */
package com.bellabex.autopart.model.bean;

public class CarsBrandEntity implements Comparable<CarsBrandEntity> {
    public String name;//品牌名称
    public String brandcode;//代码
    public String brandname;
    public String areas_id;//地区id
    public String area_name;//地区名称
    public String img;//图标
    public String acronym;//首字母
    public String fullimg;
    public String uri;
    public int has_standard_model;
    public int itemType;
    public int maintenance;//是否可以保养
    public int is_hot;//是否是热门车型

    @Override
    public int compareTo(CarsBrandEntity o) {
        if (this.acronym.equals(o.acronym)) {
            return 0;
        }
        //以#开头的首字母排在最前
        boolean startsWith = this.acronym.startsWith("#");
        if (o.acronym.startsWith("#") ^ startsWith) {
            return startsWith ? -1 : 1;
        }
        return this.acronym.compareTo(o.acronym);
    }

}
