/*
 * Holds the response of an auto-parts inquiry as a tree of plain data objects, with no parsing,
 * validation or behaviour of its own. The top-level bean carries a status code, message and time
 * value, plus a DataBean with the inquiry, a list of sellers and a list of quality entries.
 * DataBean in turn holds the buyer, the car, the invoice and a list of parts, and each part holds
 * its list of quotes. Every class exposes its fields only through public get/set pairs that read
 * or assign the field directly, so callers share state with the tree and nothing is copied. No
 * class declares a constructor, equals or hashCode, so each gets a public no-argument constructor,
 * and instances compare by identity.
 */
package com.bellabex.autopart.model.bean;

import java.util.List;

/**
 * Root of the tree; every object reference here stays null until its setter runs, and no code in
 * the class checks or fills it in.
 */
public class bean {

    /**
     * Left unset, code is 0 and time is 0.0 by Java field defaults, so a caller cannot tell an
     * unset value from one explicitly set to zero.
     */
    private int code;
    private String msg;
    private double time;
    /**
     * Only link from the root to the inquiry details; any walk to parts or quotes starts with
     * getData() and must handle a null result.
     */
    private DataBean data;
    /**
     * Shares its name with DataBean.quality_list, but this one holds QualityListBean objects while
     * the nested one holds plain Strings, so the two getters return different types.
     */
    private List<QualityListBean> quality_list;
    /**
     * Seller entries are kept separately from the quotes under each part; nothing here links a
     * SellerListBean to a QuoteListBean.
     */
    private List<SellerListBean> seller_list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<QualityListBean> getQuality_list() {
        return quality_list;
    }

    /**
     * The list passed in is stored as is, so if the caller adds an item to its own list
     * afterwards, getQuality_list() shows that item too.
     */
    public void setQuality_list(List<QualityListBean> quality_list) {
        this.quality_list = quality_list;
    }

    public List<SellerListBean> getSeller_list() {
        return seller_list;
    }

    public void setSeller_list(List<SellerListBean> seller_list) {
        this.seller_list = seller_list;
    }

    /**
     * Static nested class, so it can be built on its own as new bean.DataBean() without an
     * enclosing bean instance.
     */
    public static class DataBean {
        /**
         * These two fields and their accessors come before the other fields, but field order here
         * has no effect on how the class behaves.
         */
        private String repair_uid;
        private String platform_uid;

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

        private String inquiry_id;
        /**
         * Each int code in this class is kept next to a String field (expire_str, type_str,
         * method_str, status_str, freight_str), and no setter updates its partner, so a caller
         * that changes one must set the other itself to keep them consistent.
         */
        private int expire_flag;
        private String expire_str;
        /**
         * Times are kept as Strings and never parsed here, so compareTo orders them by characters:
         * "9" sorts after "10", and two times compare correctly only if they share one fixed-width
         * format.
         */
        private String expire_time;
        private int inquiry_type;
        private String type_str;
        private CarInfoBean car_info;
        /**
         * Not tied to part_list: a DataBean with inquiry_part_num 0 and three entries in part_list
         * is accepted as is, so counts shown from this field can differ from part_list.size().
         */
        private int inquiry_part_num;
        private BuyerInfoBean buyer_info;
        private int inquiry_method;
        private String method_str;
        private int inquiry_status;
        private String status_str;
        private String insurance_company;
        private String license_number;
        private String remark;
        private String create_time;
        private String last_quoted_time;
        /**
         * The flag and the count are separate ints, so is_created_order can be 0 while
         * create_order_num is 2; nothing here keeps the two in step.
         */
        private int is_created_order;
        private int create_order_num;
        /**
         * These counters accept any int, negative values included, because the setters only
         * assign.
         */
        private int quoted_num;
        private int quoteable_user_num;
        private int new_quoted;
        private String area_belonged;
        private InvoiceInfoBean invoice_info;
        private String remain_time;
        private String freight_str;
        private int freight_flag;
        private List<PartListBean> part_list;
        /**
         * The alias list holds QualityBean objects, while quality_list holds plain Strings;
         * nothing keeps the two lists the same length or order.
         */
        private List<QualityBean> quality_alias_list;
        private List<String> quality_list;
        /**
         * With the wildcard type, elements can be read only as Object, and nothing except null can
         * be added through this reference, so callers must cast each element themselves.
         */
        private List<?> inquiry_img;
        private List<?> car_img;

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

        public int getQuoteable_user_num() {
            return quoteable_user_num;
        }

        public void setQuoteable_user_num(int quoteable_user_num) {
            this.quoteable_user_num = quoteable_user_num;
        }

        public int getNew_quoted() {
            return new_quoted;
        }

        public void setNew_quoted(int new_quoted) {
            this.new_quoted = new_quoted;
        }

        public String getArea_belonged() {
            return area_belonged;
        }

        public void setArea_belonged(String area_belonged) {
            this.area_belonged = area_belonged;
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

        public String getFreight_str() {
            return freight_str;
        }

        public void setFreight_str(String freight_str) {
            this.freight_str = freight_str;
        }

        public int getFreight_flag() {
            return freight_flag;
        }

        public void setFreight_flag(int freight_flag) {
            this.freight_flag = freight_flag;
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

        public List<QualityBean> getQuality_alias_list() {
            return quality_alias_list;
        }

        public void setQuality_alias_list(List<QualityBean> quality_alias_list) {
            this.quality_alias_list = quality_alias_list;
        }

        public List<?> getInquiry_img() {
            return inquiry_img;
        }

        public void setInquiry_img(List<?> inquiry_img) {
            this.inquiry_img = inquiry_img;
        }

        /**
         * The returned List<?> is the stored list itself, so callers have to check each element's
         * type before casting.
         */
        public List<?> getCar_img() {
            return car_img;
        }

        public void setCar_img(List<?> car_img) {
            this.car_img = car_img;
        }

        /**
         * Has no fields, so an instance carries no values; DataBean can only record whether one
         * was set or the field is null.
         */
        public static class InvoiceInfoBean {
        }

        /**
         * Buyer identity and contact data for one inquiry; all three fields start null.
         */
        public static class BuyerInfoBean {
            private String buyer_uid;
            /**
             * Typed as Object, not String, so any value can be stored here and readers must check
             * the type with instanceof before casting.
             */
            private Object buyer_username;
            private String buyer_mobile;

            public String getBuyer_uid() {
                return buyer_uid;
            }

            public void setBuyer_uid(String buyer_uid) {
                this.buyer_uid = buyer_uid;
            }

            public Object getBuyer_username() {
                return buyer_username;
            }

            public void setBuyer_username(Object buyer_username) {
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
         * Like InvoiceInfoBean, it has no fields; getCar_info() returns either an empty instance
         * or null.
         */
        public static class CarInfoBean {
        }

        /**
         * One requested part; its quote_list is the only place in the tree where quotes are kept.
         */
        public static class PartListBean {
            private String inquiry_part_id;
            private String pid;
            private String part_model;
            private String part_remark;
            private String part_img;
            private int inquiry_part_status;
            /**
             * The price is a String, so any arithmetic needs the caller to parse it and to handle
             * null or non-numeric text.
             */
            private String price_4s;
            private String name;
            /**
             * Null and empty mean different things to a caller iterating the quotes: a null list
             * throws on iteration, while an empty list simply yields no quotes.
             */
            private List<QuoteListBean> quote_list;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getInquiry_part_id() {
                return inquiry_part_id;
            }

            public void setInquiry_part_id(String inquiry_part_id) {
                this.inquiry_part_id = inquiry_part_id;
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

            public int getInquiry_part_status() {
                return inquiry_part_status;
            }

            public void setInquiry_part_status(int inquiry_part_status) {
                this.inquiry_part_status = inquiry_part_status;
            }

            public List<QuoteListBean> getQuote_list() {
                return quote_list;
            }

            public void setQuote_list(List<QuoteListBean> quote_list) {
                this.quote_list = quote_list;
            }

            /**
             * One quote for the enclosing part; it can be built directly as new
             * bean.DataBean.PartListBean.QuoteListBean().
             */
            public static class QuoteListBean {
                private String quote_part_id;
                private String part_name;
                /**
                 * seller_uid and company_name repeat the two fields of SellerListBean; finding the
                 * matching seller entry means comparing seller_uid strings with equals, because
                 * the beans compare only by identity.
                 */
                private String seller_uid;
                private String company_name;
                private String quote_id;
                private String remark;
                /**
                 * quote_part_status and status are two separate ints with no link between them;
                 * setting one leaves the other unchanged.
                 */
                private int quote_part_status;
                private int status;
                /**
                 * Accessed through getQuolity and setQuolity, which spell the name the same way,
                 * so callers must use that spelling.
                 */
                private String quolity;
                private String inventory;
                private String pid;
                private String model;
                private String brand;
                /**
                 * tax and no_tax are Strings that are never compared or computed here, so nothing
                 * checks that one is larger than the other.
                 */
                private String tax;
                private String no_tax;
                /**
                 * The only camelCase field among these snake_case ones; its accessors are
                 * getBrandCode and setBrandCode.
                 */
                private String brandCode;
                private String img;


                /**
                 * pid and model here are the quote's own copies; they are not read from the
                 * enclosing PartListBean and can differ from its pid and part_model.
                 */
                public String getPid() {
                    return pid;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                public String getPart_name() {
                    return part_name;
                }

                public void setPart_name(String part_name) {
                    this.part_name = part_name;
                }

                public String getTax() {
                    return tax;
                }

                public void setTax(String tax) {
                    this.tax = tax;
                }

                public String getNo_tax() {
                    return no_tax;
                }

                public void setNo_tax(String no_tax) {
                    this.no_tax = no_tax;
                }

                public String getQuolity() {
                    return quolity;
                }

                public void setQuolity(String quolity) {
                    this.quolity = quolity;
                }

                public String getInventory() {
                    return inventory;
                }

                public void setInventory(String inventory) {
                    this.inventory = inventory;
                }

                public String getModel() {
                    return model;
                }

                public void setModel(String model) {
                    this.model = model;
                }

                public String getBrandCode() {
                    return brandCode;
                }

                public void setBrandCode(String brandCode) {
                    this.brandCode = brandCode;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getQuote_part_id() {
                    return quote_part_id;
                }

                public void setQuote_part_id(String quote_part_id) {
                    this.quote_part_id = quote_part_id;
                }

                public int getQuote_part_status() {
                    return quote_part_status;
                }

                public void setQuote_part_status(int quote_part_status) {
                    this.quote_part_status = quote_part_status;
                }

                public String getCompany_name() {
                    return company_name;
                }

                public void setCompany_name(String company_name) {
                    this.company_name = company_name;
                }

                public String getSeller_uid() {
                    return seller_uid;
                }

                public void setSeller_uid(String seller_uid) {
                    this.seller_uid = seller_uid;
                }

                public String getQuote_id() {
                    return quote_id;
                }

                public void setQuote_id(String quote_id) {
                    this.quote_id = quote_id;
                }

                public String getBrand() {
                    return brand;
                }

                public void setBrand(String brand) {
                    this.brand = brand;
                }
            }
        }
    }

    /**
     * Static nested class of the root, separate from DataBean; each entry holds only a seller
     * identifier and a company name, both null until set.
     */
    public static class SellerListBean {
        private String seller_uid;
        private String company_name;

        public String getSeller_uid() {
            return seller_uid;
        }

        public void setSeller_uid(String seller_uid) {
            this.seller_uid = seller_uid;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }
    }
}
