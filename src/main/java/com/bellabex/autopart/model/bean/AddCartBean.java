/*
 * Groups seller_id, part_id, model, odd_no, number, brandCode and vin strings with an int
 * cart_type. It can be built empty and filled through its public fields, or filled all at once by
 * the full constructor.
 */
package com.bellabex.autopart.model.bean;

public class AddCartBean {
    public AddCartBean() {
    }

    public String seller_id;
    public String part_id;
    public String model;
    public String odd_no;
    public String number;
    public String brandCode;
    public String vin;
    public int cart_type;

    /**
     * Arguments map to fields in declaration order; every value is a string except cart_type, and
     * that includes number.
     */
    public AddCartBean(String seller_id, String part_id, String model, String odd_no, String number, String brandCode, String vin, int cart_type) {
        this.seller_id = seller_id;
        this.part_id = part_id;
        this.model = model;
        this.odd_no = odd_no;
        this.number = number;
        this.brandCode = brandCode;
        this.vin = vin;
        this.cart_type = cart_type;
    }
}
