/*
 * One vehicle a part fits: year, brand, group names, market and model, with p, code and auth
 * strings grouped in uri_param.
 */
package com.bellabex.autopart.model.bean.maintenance;

public class PartDetailVehicleEntity {

    public String year;
    public String brandname;
    public String main_group_name;
    public String group_name;
    public String market; //销售市场
    public String cars_model;
    public UriParamBean uri_param;

    public static class UriParamBean {
        public String p;
        public String code;
        public String auth; // 上级页面提供的一个字段，登陆验证用??
    }


}
