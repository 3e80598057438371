/*
 * Groups a seller_uid with the parts listed under it. Each PartBean carries cart_id, quote_id,
 * parts_num and quote_part_id strings, set through the constructor or directly.
 */
package com.bellabex.autopart.model.bean;

import java.util.List;

public class ConfirmOrderGoodsBean {

    public String seller_uid;
    public List<PartBean> parts_list;

    public ConfirmOrderGoodsBean() {
    }

    /**
     * parts_list keeps the caller's list reference, so later changes to that list show through
     * this bean.
     */
    public ConfirmOrderGoodsBean(String seller_uid, List<PartBean> parts_list) {
        this.seller_uid = seller_uid;
        this.parts_list = parts_list;
    }

    /**
     * Static nested, so a PartBean needs no enclosing ConfirmOrderGoodsBean instance.
     */
    public static class PartBean {
        public PartBean() {
        }

        public String cart_id;
        public String quote_id;
        public String parts_num;
        public String quote_part_id;

        public PartBean(String cart_id, String quote_id, String parts_num, String quote_part_id) {
            this.cart_id = cart_id;
            this.quote_id = quote_id;
            this.parts_num = parts_num;
            this.quote_part_id = quote_part_id;
        }
    }
}
