/*
 * Holds the data of the quotation screen's right-hand list. Each ResultBean is one inquired part,
 * with its name, numbers and images, plus a list of GoodsDetailBean quotes. A GoodsDetailBean is
 * built from a server quote (QuoteDetailBean.DataBean.PartListBean.QuoteListBean) by copying its
 * fields. The screen then tracks, for each quote, whether it is selected and in what quantity.
 */
package com.bellabex.autopart.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A row in the right-hand list of the quotation screen: one inquired part with the quotes the
 * suppliers gave for it.
 */
public class QuotationRVRightBean {

    /**
     * One inquired part. name, pid, mid, num, struct_img and subgroup are public and read
     * directly; the other fields go through accessors.
     */
    public static class ResultBean {
        private String inquiry_part_id;
        private int inquiry_part_status;
        public String name;
        private String part_img;
        private String part_model;
        private String part_remark;
        public String pid;
        private String price_4s;
        public String mid;
        public String num;
        public String struct_img;
        public String subgroup;
        /**
         * Filled through setGoodsDetailBeanList and null until that is called.
         */
        private List<GoodsDetailBean> goodsDetailBeanList;

        public List<GoodsDetailBean> getGoodsDetailBeanList() {
            return goodsDetailBeanList;
        }

        /**
         * Keeps the given list itself, not a copy, so later changes made by the caller show
         * through here.
         */
        public void setGoodsDetailBeanList(List<GoodsDetailBean> goodsDetailBeanList) {
            this.goodsDetailBeanList = goodsDetailBeanList;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPrice_4s() {
            return price_4s;
        }

        public void setPrice_4s(String price_4s) {
            this.price_4s = price_4s;
        }

        public void setInquiry_part_id(String inquiry_part_id) {
            this.inquiry_part_id = inquiry_part_id;
        }

        public void setInquiry_part_status(int inquiry_part_status) {
            this.inquiry_part_status = inquiry_part_status;
        }

        public void setPart_img(String part_img) {
            this.part_img = part_img;
        }

        public void setPart_model(String part_model) {
            this.part_model = part_model;
        }

        public void setPart_remark(String part_remark) {
            this.part_remark = part_remark;
        }

        /**
         * One supplier's quote for the part. Serializable: the selected quotes travel to the
         * confirm dialog and the confirm-order screen as extras.
         */
        public static class GoodsDetailBean implements Serializable {
            /**
             * Starts false and is written only through setSelected.
             */
            private boolean isSelected;
            public String seller_uid;
            public String company_name;
            public String quote_id;
            public String quote_part_id;
            public int quote_part_status;
            public String part_name;
            public String pid;
            public String img;
            public String model;
            public String brandCode;
            public String quolity;
            public String show;
            public String tax;
            public String no_tax;
            public String inventory;
            public String remark;
            /**
             * The quantity starts at 1 for every quote built by the constructor.
             */
            public int number = 1;

            /**
             * Copies the quote field by field. quote_id and remark are not set here and stay null,
             * while number and isSelected keep their defaults.
             */
            public GoodsDetailBean(QuoteDetailBean.DataBean.PartListBean.QuoteListBean quote) {
                seller_uid = quote.getSeller_uid();
                company_name = quote.getCompany_name();
                quote_part_id = quote.getQuote_part_id();
                quote_part_status = quote.getQuote_part_status();
                part_name = quote.getPart_name();
                // pid comes from getQuote_pid, the quote's part number, and not from the inquired
                // part.
                pid = quote.getQuote_pid();
                img = quote.getImg();
                model = quote.getModel();
                brandCode = quote.getBrandCode();
                quolity = quote.getQuolity();
                // show is filled from the same getQuolity value as quolity, so the two start
                // equal.
                show = quote.getQuolity();
                tax = quote.getTax();
                no_tax = quote.getNo_tax();
                inventory = quote.getInventory();
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public String getPart_name() {
                return part_name;
            }

            public String getInventory() {
                return inventory;
            }

            public String getTax() {
                return tax;
            }

            public String getNo_tax() {
                return no_tax;
            }

            /**
             * quote_part_status is copied from the quote in the constructor and has only this
             * getter.
             */
            public int getQuote_part_status() {
                return quote_part_status;
            }
        }
    }
}
