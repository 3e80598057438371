/*
 * Order-creation payload: vehicle identity, quoted part lines, delivery, invoice and payment
 * choices, and buyer and seller contact blocks. It implements Serializable, and the types it
 * holds, including QuotePartBean and BuyInfoBean, are Serializable too, so the whole object can be
 * serialized in one piece.
 */
package com.bellabex.autopart.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CreateOrderBean implements Serializable {
    public String carvin;
    public String carmodel;
    public String carsyears;
    public String brandcode;
    public String sale_id;
    public String inquiry_id;
    public ArrayList<QuoteBean.QuotePartBean> commodity_list;
    public String expire_logistics;
    public int invoice_code;
    public String order_remart;
    public int payment_method_code;
    public BuyInfoBean buyer;
    public BuyInfoBean seller;

    /**
     * Starts commodity_list as an empty list so part lines can be added without a null check; all
     * other fields stay null or 0.
     */
    public CreateOrderBean() {
        commodity_list = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference instead of copying it, so later edits to that list show up
     * here; passing null leaves commodity_list null, unlike the no-argument constructor.
     */
    public CreateOrderBean(String carvin, String carmodel, String carsyears, String brandcode, String sale_id, String inquiry_id, ArrayList<QuoteBean.QuotePartBean> commodity_list, String expire_logistics, int invoice_code, String order_remart, int payment_method_code, BuyInfoBean buyer, BuyInfoBean seller) {
        this.carvin = carvin;
        this.carmodel = carmodel;
        this.carsyears = carsyears;
        this.brandcode = brandcode;
        this.sale_id = sale_id;
        this.inquiry_id = inquiry_id;
        this.commodity_list = commodity_list;
        this.expire_logistics = expire_logistics;
        this.invoice_code = invoice_code;
        this.order_remart = order_remart;
        this.payment_method_code = payment_method_code;
        this.buyer = buyer;
        this.seller = seller;
    }

    /**
     * Contact block used for both buyer and seller; the two-argument constructor leaves address
     * null.
     */
    public static class BuyInfoBean implements Serializable {
        public String name;
        public String phone;
        public String address;

        public BuyInfoBean(String name, String phone) {
            this.name = name;
            this.phone = phone;
        }

        public BuyInfoBean(String name, String phone, String address) {
            this.name = name;
            this.phone = phone;
            this.address = address;
        }
    }
}
