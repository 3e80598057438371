/*
 * Holds the full detail of one inquiry as plain public fields: identifiers, buyer and car records,
 * the requested parts, images, quality options, status codes with their display texts, counts and
 * time strings. The nested static classes give the shape of the sub-records, and the outer lists
 * hold instances of them or of ImageBean. The class has no logic. An object is filled in and then
 * read, and no value is checked, defaulted or derived when it is set.
 */
package com.bellabex.autopart.model.bean;

import java.util.List;

public class InquiryDetailBean {
    /**
     * Fields are public, so direct access and the get/set methods see the same value.
     * insurance_code and the fields from quality_alias_list down have no accessors here and are
     * read directly.
     */
    public String repair_uid;
    public String platform_uid;

    public BuyerInfoBean buyer_info;
    public String device;
    /**
     * Each int code here (inquiry_method, inquiry_status, expire_flag, inquiry_type) sits next to
     * a String text. Every setter changes one field only, so updating a code leaves its text as it
     * was, and callers must set both.
     */
    public int inquiry_method;
    public String method_str;      // 询价方式说明
    public int inquiry_status;
    public String status_str;      // 询价状态
    public String inquiry_id;      // 商品询价id
    public int expire_flag;
    public String expire_str;
    /**
     * expire_time, create_time, last_quoted_time and remain_time are kept as text and never parsed
     * here. Any comparison or countdown must first parse them in whatever format the sender used.
     */
    public String expire_time;
    public int inquiry_type;
    public String type_str;
    public CarInfoBean car_info;
    /**
     * A stored count that is not computed from part_list, so the two can disagree if only one of
     * them is set.
     */
    public int inquiry_part_num;   // 询价配件数量
    public String insurance_code;
    public String insurance_company;
    public String license_number;
    public String remark;
    public String create_time;
    public String last_quoted_time;
    /**
     * The explicit 0 matches the int default, so a fresh object reads as not created either way.
     * Only a nonzero value marks an order as built.
     */
    public int is_created_order = 0;    // 是否已建单
    /**
     * Counters are plain ints with no upper limit or sign check, and they start at 0 when never
     * set.
     */
    public int create_order_num;        // 已建单数
    public int quoted_num; // 已报价数
    public int new_quoted;
    public InvoiceInfoBean invoice_info;
    public String remain_time;
    /**
     * Lists are null until set. Setters keep the caller's list object and getters hand back that
     * same object, so a change made through either reference shows up in this bean.
     */
    public List<PartListBean> part_list;
    public List<String> quality_list;
    public List<ImageBean> inquiry_img;
    public List<CarImgBean> car_img;

    /**
     * Holds quality and alias pairs apart from the plain strings in quality_list. Nothing in this
     * class keeps the two lists in step.
     */
    public List<QualityAliasList> quality_alias_list;

    public String special_id;
    public int special_model;
    public String special_str;
    public String title;
    public String voice_time;

    /**
     * Every accessor pair below is a direct read or write of the same-named field, with no null
     * handling, copying or validation.
     */
    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getRepair_uid() {
        return repair_uid;
    }

    public void setRepair_uid(String repair_uid) {
        this.repair_uid = repair_uid;
    }

    public String getPlatform_uid() {
        return platform_uid;
    }

    public void setPlatform_uid(String platform_uid) {
        this.platform_uid = platform_uid;
    }

    public BuyerInfoBean getBuyer_info() {
        return buyer_info;
    }

    public void setBuyer_info(BuyerInfoBean buyer_info) {
        this.buyer_info = buyer_info;
    }

    public int getInquiry_method() {
        return inquiry_method;
    }

    public void setInquiry_method(int inquiry_method) {
        this.inquiry_method = inquiry_method;
    }

    public String getMethod_str() {
        return method_str;
    }

    public void setMethod_str(String method_str) {
        this.method_str = method_str;
    }

    public int getInquiry_status() {
        return inquiry_status;
    }

    public void setInquiry_status(int inquiry_status) {
        this.inquiry_status = inquiry_status;
    }

    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    public String getInquiry_id() {
        return inquiry_id;
    }

    public void setInquiry_id(String inquiry_id) {
        this.inquiry_id = inquiry_id;
    }

    public int getExpire_flag() {
        return expire_flag;
    }

    public void setExpire_flag(int expire_flag) {
        this.expire_flag = expire_flag;
    }

    public String getExpire_str() {
        return expire_str;
    }

    public void setExpire_str(String expire_str) {
        this.expire_str = expire_str;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public int getInquiry_type() {
        return inquiry_type;
    }

    public void setInquiry_type(int inquiry_type) {
        this.inquiry_type = inquiry_type;
    }

    public String getType_str() {
        return type_str;
    }

    public void setType_str(String type_str) {
        this.type_str = type_str;
    }

    public CarInfoBean getCar_info() {
        return car_info;
    }

    public void setCar_info(CarInfoBean car_info) {
        this.car_info = car_info;
    }

    public int getInquiry_part_num() {
        return inquiry_part_num;
    }

    public void setInquiry_part_num(int inquiry_part_num) {
        this.inquiry_part_num = inquiry_part_num;
    }

    public String getInsurance_company() {
        return insurance_company;
    }

    public void setInsurance_company(String insurance_company) {
        this.insurance_company = insurance_company;
    }

    public String getLicense_number() {
        return license_number;
    }

    public void setLicense_number(String license_number) {
        this.license_number = license_number;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getLast_quoted_time() {
        return last_quoted_time;
    }

    public void setLast_quoted_time(String last_quoted_time) {
        this.last_quoted_time = last_quoted_time;
    }

    public int getIs_created_order() {
        return is_created_order;
    }

    public void setIs_created_order(int is_created_order) {
        this.is_created_order = is_created_order;
    }

    public int getCreate_order_num() {
        return create_order_num;
    }

    public void setCreate_order_num(int create_order_num) {
        this.create_order_num = create_order_num;
    }

    public int getQuoted_num() {
        return quoted_num;
    }

    public void setQuoted_num(int quoted_num) {
        this.quoted_num = quoted_num;
    }

    public int getNew_quoted() {
        return new_quoted;
    }

    public void setNew_quoted(int new_quoted) {
        this.new_quoted = new_quoted;
    }

    public InvoiceInfoBean getInvoice_info() {
        return invoice_info;
    }

    public void setInvoice_info(InvoiceInfoBean invoice_info) {
        this.invoice_info = invoice_info;
    }

    public String getRemain_time() {
        return remain_time;
    }

    public void setRemain_time(String remain_time) {
        this.remain_time = remain_time;
    }

    public List<PartListBean> getPart_list() {
        return part_list;
    }

    public void setPart_list(List<PartListBean> part_list) {
        this.part_list = part_list;
    }

    public List<String> getQuality_list() {
        return quality_list;
    }

    public void setQuality_list(List<String> quality_list) {
        this.quality_list = quality_list;
    }

    public List<ImageBean> getInquiry_img() {
        return inquiry_img;
    }

    public void setInquiry_img(List<ImageBean> inquiry_img) {
        this.inquiry_img = inquiry_img;
    }

    public List<CarImgBean> getCar_img() {
        return car_img;
    }

    public void setCar_img(List<CarImgBean> car_img) {
        this.car_img = car_img;
    }

    /**
     * Buyer sub-record holding an id, a user name and a mobile number, all as text.
     */
    public static class BuyerInfoBean {
        public String buyer_uid;
        public String buyer_username;
        public String buyer_mobile;

        public String getBuyer_uid() {
            return buyer_uid;
        }

        public void setBuyer_uid(String buyer_uid) {
            this.buyer_uid = buyer_uid;
        }

        public String getBuyer_username() {
            return buyer_username;
        }

        public void setBuyer_username(String buyer_username) {
            this.buyer_username = buyer_username;
        }

        public String getBuyer_mobile() {
            return buyer_mobile;
        }

        public void setBuyer_mobile(String buyer_mobile) {
            this.buyer_mobile = buyer_mobile;
        }
    }

    /**
     * Car sub-record. The series list holds SeriesBean entries, each pairing a series text with
     * its series_id, and those two fields have no accessors.
     */
    public static class CarInfoBean {
        public String model_name; // 车型名
        public String vin;

        public String brandCode;
        public String fullimg;
        public String mcid;
        public List<SeriesBean> series;

        public String getModel_name() {
            return model_name;
        }

        public void setModel_name(String model_name) {
            this.model_name = model_name;
        }

        public String getBrandCode() {
            return brandCode;
        }

        public void setBrandCode(String brandCode) {
            this.brandCode = brandCode;
        }

        public List<SeriesBean> getSeries() {
            return series;
        }

        public void setSeries(List<SeriesBean> series) {
            this.series = series;
        }

        public String getFullimg() {
            return fullimg;
        }

        public void setFullimg(String fullimg) {
            this.fullimg = fullimg;
        }

        public String getMcid() {
            return mcid;
        }

        public void setMcid(String mcid) {
            this.mcid = mcid;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public static class SeriesBean {
            public String series;
            public String series_id;
        }
    }

    /**
     * Declares no fields, so an instance carries no data. invoice_info can therefore tell only
     * whether a value is present.
     */
    public static class InvoiceInfoBean {
    }

    /**
     * One requested part. Its field names match PartInputBean's exposed fields plus
     * inquiry_part_id. price_4s and num are text, so parse them before doing arithmetic. Only some
     * fields have accessors, and the rest are read directly.
     */
    public static class PartListBean {
        public String inquiry_part_id;
        public String pid;
        public String name;
        public String part_img;
        public String price_4s;
        public String part_model;
        public String part_remark;
        public String mid;
        public String struct_img;
        public String subgroup;
        public String specialName;
        public String num;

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

        public String getPart_img() {
            return part_img;
        }

        public void setPart_img(String part_img) {
            this.part_img = part_img;
        }

        public String getPrice_4s() {
            return price_4s;
        }

        public void setPrice_4s(String price_4s) {
            this.price_4s = price_4s;
        }

        public String getPart_model() {
            return part_model;
        }

        public void setPart_model(String part_model) {
            this.part_model = part_model;
        }

        public String getPart_remark() {
            return part_remark;
        }

        public void setPart_remark(String part_remark) {
            this.part_remark = part_remark;
        }

        public String getInquiry_part_id() {
            return inquiry_part_id;
        }

        public void setInquiry_part_id(String inquiry_part_id) {
            this.inquiry_part_id = inquiry_part_id;
        }
    }

    /**
     * Wraps a single image URL string for an entry of car_img.
     */
    public static class CarImgBean {
        public String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One quality value paired with its alias, both as text.
     */
    public static class QualityAliasList {
        public String quality;
        public String alias;

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getQuality() {
            return quality;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }
    }
}
