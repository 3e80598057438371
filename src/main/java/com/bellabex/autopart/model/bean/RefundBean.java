package com.bellabex.autopart.model.bean;

/***********************************
 * 退货申请详情页 RefundBean
 *
 */
public class RefundBean {

    /**
     * refundAmount : 100
     * refundPartTime : 2018-06-01 12:23:21
     * part_name : 中网（带雷达）
     * sourcePayModeName : 银行卡支付
     * outAfterCode : 18060113562302
     * repairCode : FHN010000
     * outAfterTime : 2018-06-01 11:34:21
     * platformAmount : 0
     * statusName : 退款入账
     * sourcePayMode : 4
     * real_return_num : 1
     * sourceOrderSubCode : 18052815292707
     * repair_factory_name : 测试193人卡仓库
     * refundCode : 18060113572350
     * sourceOrderItemCode : 18052815292746
     * status : 3
     * sourceOrderCode : 18052815292714
     * typeName : 退货
     * stationAmount : 0
     * repairName : 零库存会员
     * type : 1
     * refundSuccTime : 2018-06-20 13:23:21
     * supplierAmount : 100
     * refundTime : 2018-06-15 12:23:21
     */

    public String refundAmount;
    public String refundPartTime;
    public String part_name;
    public String sourcePayModeName;
    public String outAfterCode;
    public String repairCode;
    public String outAfterTime;
    public String platformAmount;
    public String statusName;
    public String sourcePayMode;
    public String real_return_num;
    public String sourceOrderSubCode;
    public String repair_factory_name;
    public String refundCode;
    public String sourceOrderItemCode;
    /**
     * Status codes: 1 submitted, 2 resubmitted, 3 credited, 4 failed and pending retry. A missing
     * key reads as 0, which matches none of them.
     */
    public int status;  //1:已提交，等待价保入账 ；2 :重新提交 ；3：价保入账；4：入账失败，等待重试
    public String sourceOrderCode;
    public String typeName;
    public String stationAmount;
    public String repairName;
    /**
     * type is a String, unlike status, so compare it as text, for example "1" for a direct return.
     */
    public String type;    //1:直接退货；2:申请退货
    public String refundSuccTime;
    public String supplierAmount;
    public String refundTime;
}
