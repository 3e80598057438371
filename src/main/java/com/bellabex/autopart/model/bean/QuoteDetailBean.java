/*
 * Models the quote-detail response of an inquiry. The inherited payload is a DataBean, and the
 * outer object adds a seller list and a list of quality alias pairs. DataBean holds the inquiry
 * header (ids, type, status, times, counts, car and buyer info), image lists, quality names and
 * the part list, and each PartListBean carries its own list of seller quotes as QuoteListBean.
 * Most nested types keep private fields behind plain accessors, while CarInfoBean and parts of
 * PartListBean also expose public fields.
 */
package com.bellabex.autopart.model.bean;

import com.bellabex.autopart.model.net.response.HttpResponse;

import java.util.List;

/***********************************
 * 报价详情
 *
 */
public class QuoteDetailBean extends HttpResponse<QuoteDetailBean.DataBean> {
    /**
     * This list sits beside the inherited payload at the top level of the response, not inside
     * DataBean, so it is read through this class's accessors and not through getDataBean().
     */
    private List<SellerListBean> seller_list;

    /**
     * Returns QuoteDetailBean.QualityListBean items. The nested class of that name shadows the
     * top-level QualityListBean in this package, so each item holds one alias string and one
     * quality string, not two lists.
     */
    public List<QualityListBean> getQuality_list() {
        return quality_list;
    }

    public void setQuality_list(List<QualityListBean> quality_list) {
        this.quality_list = quality_list;
    }

    public List<SellerListBean> getSeller_list() {
        return seller_list;
    }

    /**
     * Stores the given list reference as is. No copy is made, so later changes to the caller's
     * list are seen here.
     */
    public void setSeller_list(List<SellerListBean> seller_list) {
        this.seller_list = seller_list;
    }

    /**
     * Returns the data field inherited from HttpResponse. The type argument makes it a DataBean,
     * so no cast is needed.
     */
    public DataBean getDataBean() {
        return data;
    }

    /**
     * Writes the same inherited data field that getDataBean reads, replacing the whole payload
     * object.
     */
    public void setDataBean(DataBean dataBean) {
        this.data = dataBean;
    }

    /**
     * Declared below its accessors; methods may use a field declared later in the class body.
     */
    private List<QualityListBean> quality_list;

    /**
     * Pairs a seller id with a company name. Both are strings, so a numeric id such as 1116 is
     * kept as text.
     */
    public static class SellerListBean {
        /**
         * seller_uid : 1116
         * company_name :
         */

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

    /**
     * Has the same alias and quality string pair and accessors as QualityListBean below.
     * DataBean's quality_alias_list uses QualityBean, not this class.
     */
    public static class QualityAliasListBean {
        /**
         * alias :
         * quality : CVXS03-0
         */

        private String alias;
        private String quality;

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

    /**
     * Element type of the outer quality_list: one alias string and one quality string per item.
     */
    public static class QualityListBean {
        /**
         * alias :
         * quality : CVXS03-0
         */

        private String alias;
        private String quality;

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

    /**
     * The response payload. Numeric-looking ids such as inquiry_id are strings, while type,
     * status, method and counts are ints. The *_str and *_time fields hold ready-made text; in the
     * sample, create_time is a relative phrase and not a timestamp.
     */
    public static class DataBean {
        /**
         * expire_flag : 0
         * expire_str :   30分钟      过期
         * inquiry_id : 19021523296
         * inquiry_type : 3
         * type_str : 配件询价
         * car_info : {"fullimg":"","vin":"","brandcode":"ACVO4","model_name":""}
         * inquiry_part_num : 1
         * insurance_company :
         * license_number :
         * remark :
         * create_time : 30分钟前询价
         * expire_time : 0分钟      过期
         * last_quoted_time : 暂无
         * create_order_num : 0
         * quoted_num : 0
         * new_quoted : 0
         * part_list : [{"name":"隔热","pid":"9520167300","part_img":"","price_4s":"2776","remark":"备注备注备注","alias":"","inquiry_part_id":"10019021523296","inquiry_part_status":0,"quote_list":[]}]
         * quality_list : ["大众原厂配件","大众品牌配件","其他品牌配件","进口件"]
         * quality_alias_list : [{"alias":"别克凯越原厂件","quality":"1"},{"alias":"别克凯越品牌件或进口代用件","quality":"2"}]
         * buyer_info : {"buyer_uid":"","buyer_username":"","mobile":""}
         * inquiry_method : 2
         * method_str : 询报价
         * inquiry_status : 1
         * status_str : 报价中
         */

        private String inquiry_id;
        private int expire_flag;
        private String expire_str;
        private int inquiry_type;
        private String type_str;
        private CarInfoBean car_info;
        private int inquiry_part_num;
        private String insurance_company;
        private String license_number;
        private String remark;
        private String create_time;
        private String expire_time;
        private String remain_time;     //剩余时间 非过期
        private String last_quoted_time;
        private int create_order_num;
        private int quoted_num;
        private int new_quoted;
        private BuyerInfoBean buyer_info;
        private int inquiry_method;
        private String method_str;
        private int inquiry_status;
        private String status_str;
        /**
         * The qualified name QuoteDetailBean.DataBean.PartListBean is the same type as the
         * PartListBean used by the accessors below.
         */
        private List<QuoteDetailBean.DataBean.PartListBean> part_list;
        /**
         * Plain quality names live here. The outer class has its own quality_list, made of
         * QualityListBean pairs.
         */
        private List<String> quality_list;
        /**
         * Items are QualityBean, another type in this package, not the QualityAliasListBean
         * declared above.
         */
        private List<QualityBean> quality_alias_list;

        private List<QuoteDetailBean.DataBean.InquiryImgBean> inquiry_img;  //询价图;
        private List<QuoteDetailBean.DataBean.CarImgBean> car_img;  //车标;

        /**
         * The inquiry id is kept as a string. The sample value 19021523296 exceeds the int maximum
         * of 2147483647, so an int field could not hold it.
         */
        public String getInquiry_id() {
            return inquiry_id;
        }

        public void setInquiry_id(String inquiry_id) {
            this.inquiry_id = inquiry_id;
        }


        /**
         * Returns the stored BuyerInfoBean itself, so edits through it change this DataBean.
         */
        public BuyerInfoBean getBuyer_info() {
            return buyer_info;
        }

        public void setBuyer_info(BuyerInfoBean buyer_info) {
            this.buyer_info = buyer_info;
        }

        public List<QualityBean> getQuality_alias_list() {
            return quality_alias_list;
        }

        public void setQuality_alias_list(List<QualityBean> quality_alias_list) {
            this.quality_alias_list = quality_alias_list;
        }

        /**
         * inquiry_method is the numeric code and method_str is its text. Nothing here derives one
         * from the other, and each setter changes only its own field, so the two must be updated
         * together.
         */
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

        /**
         * inquiry_status and status_str follow the same pattern. In the sample, status 1 comes
         * with its status_str text, and neither setter touches the other field.
         */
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

        /**
         * No method here computes expiry. expire_flag and expire_str are stored exactly as given.
         */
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

        /**
         * inquiry_type and type_str form another code and text pair. In the sample, type 3 comes
         * with its label, and the two are stored independently.
         */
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

        /**
         * Returns the CarInfoBean reference. Its fields are public, so they can also be changed
         * without its setters.
         */
        public CarInfoBean getCar_info() {
            return car_info;
        }

        public void setCar_info(CarInfoBean car_info) {
            this.car_info = car_info;
        }

        /**
         * inquiry_part_num is a count stored as given. It is not checked against the size of
         * part_list, so the two can disagree.
         */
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

        /**
         * expire_time and remain_time are independent text fields, and nothing here converts
         * either of them to a time value.
         */
        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public String getRemain_time() {
            return remain_time;
        }

        public void setRemain_time(String remain_time) {
            this.remain_time = remain_time;
        }

        public String getLast_quoted_time() {
            return last_quoted_time;
        }

        public void setLast_quoted_time(String last_quoted_time) {
            this.last_quoted_time = last_quoted_time;
        }

        /**
         * create_order_num, quoted_num and new_quoted are plain counters copied as given; the
         * sample has all three at 0.
         */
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

        /**
         * Returns the live part list. The field has no initializer, so it is null until something
         * sets it; check for null before iterating.
         */
        public List<PartListBean> getPart_list() {
            return part_list;
        }

        public void setPart_list(List<PartListBean> part_list) {
            this.part_list = part_list;
        }

        /**
         * These are DataBean's own quality names; getQuality_list on the outer class returns a
         * different element type.
         */
        public List<String> getQuality_list() {
            return quality_list;
        }

        public void setQuality_list(List<String> quality_list) {
            this.quality_list = quality_list;
        }

        /**
         * The image lists hold InquiryImgBean and CarImgBean entries, each wrapping one url
         * string. Like part_list, they start null because they have no initializer.
         */
        public List<QuoteDetailBean.DataBean.InquiryImgBean> getInquiry_img() {
            return inquiry_img;
        }

        public void setInquiry_img(List<QuoteDetailBean.DataBean.InquiryImgBean> inquiry_img) {
            this.inquiry_img = inquiry_img;
        }

        public List<QuoteDetailBean.DataBean.CarImgBean> getCar_img() {
            return car_img;
        }

        public void setCar_img(List<QuoteDetailBean.DataBean.CarImgBean> car_img) {
            this.car_img = car_img;
        }

        /**
         * Mixes public fields with getters and setters. mcid has no accessor and is reached only
         * through the field.
         */
        public static class CarInfoBean {
            /**
             * fullimg :
             * vin :
             * brandcode : ACVO4
             * model_name :
             */

            public String mcid;
            public String fullimg;
            public String vin;
            public String brandCode;
            public String model_name;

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

            public String getFullimg() {
                return fullimg;
            }

            public void setFullimg(String fullimg) {
                this.fullimg = fullimg;
            }

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }
        }

        /**
         * Holds the buyer id, name and mobile as private strings behind plain accessors.
         */
        public static class BuyerInfoBean {
            /**
             * buyer_uid :
             * buyer_username :
             * mobile :
             */

            private String buyer_uid;
            private String buyer_username;
            private String buyer_mobile;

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
         * One requested part. struct_img, num, subgroup, mid and part_quoted are public fields
         * without accessors. name, pid, part_img, price_4s, part_remark, inquiry_part_id,
         * inquiry_part_status and quote_list are private, behind getters and setters.
         */
        public static class PartListBean {    //零件列表

            public String struct_img;   //零件图
            public String num;      //序号，序号相同时间为同一个零件
            public String subgroup;
            public String mid;
            public int part_quoted;     //0-询报价，1-优质询报价的零件(不可删)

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

            /**
             * inquiry_part_status is an int code; the sample part has status 0 and an empty
             * quote_list.
             */
            public int getInquiry_part_status() {
                return inquiry_part_status;
            }

            public void setInquiry_part_status(int inquiry_part_status) {
                this.inquiry_part_status = inquiry_part_status;
            }

            /**
             * Each element is one QuoteListBean. The field starts null when nothing has set it,
             * and the sample shows an empty list.
             */
            public List<QuoteListBean> getQuote_list() {
                return quote_list;
            }

            public void setQuote_list(List<QuoteListBean> quote_list) {
                this.quote_list = quote_list;
            }

            /**
             * name : 隔热
             * pid : 9520167300
             * part_img :
             * price_4s : 2776
             * remark : 备注备注备注
             * alias :
             * inquiry_part_id : 10019021523296
             * inquiry_part_status : 0
             * quote_list : []
             */

            private String name;
            private String pid;
            private String part_img;
            private String price_4s;
            private String part_remark;
            private String inquiry_part_id;
            private int inquiry_part_status;

            private List<QuoteListBean> quote_list;

            /**
             * Always returns an empty string, never null, whatever was passed to setPart_model.
             * This gives the class the same part_model accessor pair as QuotationRVLeftBean.
             */
            public String getPart_model() {
                return "";
            }

            // 不保存车型
            public void setPart_model(String part_model) {
            }

            /**
             * One seller's quote for a part. tax and no_tax are strings, so arithmetic needs
             * parsing first; the sample values 1934 and 1711 differ by 223. expire_date and
             * inventory are also text.
             */
            public static class QuoteListBean {
                /**
                 * model : P110909100
                 * company_name :
                 * brandCode : ACVO4
                 * img :
                 * part_name : 原厂配件
                 * quolity : 原厂品质
                 * tax : 1934
                 * no_tax : 1711
                 * expire_date : 2019-02-26
                 * inventory : 100
                 * seller_uid : 1330
                 * quote_part_id : 1475
                 * quote_part_status : 1
                 */

                private String model;
                private String company_name;
                private String brandCode;
                private String img;
                private String part_name;
                private String quolity;
                private String tax;
                private String no_tax;
                private String expire_date;
                private String inventory;
                private String seller_uid;
                private String quote_part_id;

                /**
                 * quote_part_status is an int code, while quote_part_id stays a string. quote_pid
                 * is a separate part code with its own accessors.
                 */
                private int quote_part_status;
                private String quote_pid;

                public String getQuote_pid() {
                    return quote_pid;
                }

                public void setQuote_pid(String quote_pid) {
                    this.quote_pid = quote_pid;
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

                public String getExpire_date() {
                    return expire_date;
                }

                public void setExpire_date(String expire_date) {
                    this.expire_date = expire_date;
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

                public String getQuote_part_id() {
                    return quote_part_id;
                }

                public void setQuote_part_id(String quote_part_id) {
                    this.quote_part_id = quote_part_id;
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

                public int getQuote_part_status() {
                    return quote_part_status;
                }

                public void setQuote_part_status(int quote_part_status) {
                    this.quote_part_status = quote_part_status;
                }
            }
        }

        /**
         * Wraps one image url. CarImgBean below has the identical shape but is a distinct type, so
         * a list of one cannot be assigned to a list of the other.
         */
        public static class InquiryImgBean {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Has the same single url field as InquiryImgBean and serves as the element type of the
         * car_img list.
         */
        public static class CarImgBean {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
