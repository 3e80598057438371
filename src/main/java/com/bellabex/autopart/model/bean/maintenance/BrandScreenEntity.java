/*
 * Brand filter response: manufacturer and supplier lists, each item with an amount count and a
 * mutable selected flag, plus paging totals amount_page and amount_data kept as strings.
 */
package com.bellabex.autopart.model.bean.maintenance;

import com.bellabex.autopart.model.net.response.HttpResponse;

import java.util.List;

public class BrandScreenEntity extends HttpResponse<Object> {
    /**
     * amount_page : 111030
     * amount_data : 3677740
     * data : []
     */

    public String amount_page;
    public String amount_data;
    public List<ManufacturersBean> manufacturers;
    public List<SuppliersBean> suppliers;
    /**
     * Wildcard element type, so items of data can only be read as Object.
     */
    public List<?> data;

    public static class ManufacturersBean {
        /**
         * manufacturer : 原厂
         */

        public String manufacturer;
        public String manufacturer_matchcode;
        public String manufacturer_url;
        public boolean selected;
        public int amount;
    }

    /**
     * Also reused by PartDetailVehicleCodeEntity for its all_brands list.
     */
    public static class SuppliersBean {
        /**
         * supplier : 博世
         * amount : 8
         * supplier_matchcode : 333
         */

        public String supplier;
        public String supplier_matchcode;
        public int amount;
        public String supplier_url;
        public boolean selected;
    }
}
