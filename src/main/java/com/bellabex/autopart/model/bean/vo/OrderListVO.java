/*
 * Flattens an OrderListBean into a view object by copying its fields and keeping the source bean.
 * It also makes sure order_list always has at least one entry. When the bean carries no
 * order_list, the constructor builds a single content entry whose parts come from parts_list or,
 * failing that, from part_info, so views can iterate order_list the same way in both cases. clone
 * gives a shallow copy.
 */
package com.bellabex.autopart.model.bean.vo;

import com.bellabex.autopart.model.bean.FlightsBean;
import com.bellabex.autopart.model.bean.ImageBean;
import com.bellabex.autopart.model.bean.OrderCarInfoBean;
import com.bellabex.autopart.model.bean.OrderListBean;
import com.bellabex.autopart.model.bean.SellerInfoBean;

import java.util.ArrayList;
import java.util.List;

public class OrderListVO implements Cloneable {
    public int order_status;
    public String status_str;
    public int pay_expire;
    public int cancelable;
    public String pay_expire_time;
    public String create_time;

    public OrderListBean.BuyerInfoBean buyer_info;
    public OrderListBean.PartBaseServiceBean part_base_service;

    public OrderListBean.AmountInfoBean amount_info;

    public String order_id;
    public int kind_num;
    public int parts_num;
    public int all_confirm;

    public OrderListBean.OrderListContentBean.PartsListBean part_info;

    public SellerInfoBean seller_info;
    public OrderCarInfoBean car_info;

    public String invoice;
    public String remark;

    public FlightsBean logistics_flights;

    public int complain_flag;

    public String update_time;
    public String reason;
    public String received;
    public String installed;
    public String intact;
    public String issue_description;

    public OrderListBean.ReturnAddressBean return_address;
    public OrderListBean.ComplainInfoBean complain_info;
    public List<ImageBean> proof;

    public int type;

    /**
     * Reference to the source bean, kept alongside the copied fields; the copied object fields
     * point at the same instances, so a change made through either side is seen by both.
     */
    public OrderListBean mOrderListBean;

    public int request_order_status;

    /**
     * True only when request_order_status equals 6; the constructor never sets
     * request_order_status, so it stays 0 until a caller assigns it.
     */
    public boolean isAfterOrder() {
        return request_order_status == 6;
    }

    public List<OrderListBean.OrderListContentBean> order_list;

    public OrderListBean.OrderListContentBean order;

    public OrderListVO(OrderListBean mOrderListBean) {
        this.order_status = mOrderListBean.order_status;
        this.status_str = mOrderListBean.status_str;
        this.pay_expire = mOrderListBean.pay_expire;
        this.cancelable = mOrderListBean.cancelable;
        this.pay_expire_time = mOrderListBean.pay_expire_time;
        this.create_time = mOrderListBean.create_time;
        this.buyer_info = mOrderListBean.buyer_info;
        this.part_base_service = mOrderListBean.part_base_service;
        this.amount_info = mOrderListBean.amount_info;
        this.order_id = mOrderListBean.order_id;
        this.kind_num = mOrderListBean.kind_num;
        this.parts_num = mOrderListBean.parts_num;
        this.all_confirm = mOrderListBean.all_confirm;
        this.seller_info = mOrderListBean.seller_info;
        this.car_info = mOrderListBean.car_info;
        this.invoice = mOrderListBean.invoice;
        this.remark = mOrderListBean.remark;
        this.logistics_flights = mOrderListBean.logistics_flights;
        this.complain_flag = mOrderListBean.complain_flag;
        this.part_info = mOrderListBean.part_info;
        this.update_time = mOrderListBean.update_time;
        this.reason = mOrderListBean.reason;
        this.received = mOrderListBean.received;
        this.installed = mOrderListBean.installed;
        this.intact = mOrderListBean.intact;
        this.issue_description = mOrderListBean.issue_description;
        this.return_address = mOrderListBean.return_address;
        this.complain_info = mOrderListBean.complain_info;
        this.proof = mOrderListBean.proof;

        this.mOrderListBean = mOrderListBean;
        // A non-null, non-empty order_list is reused as is; a null or empty one falls through to
        // building a single entry.
        if (mOrderListBean.order_list != null && !mOrderListBean.order_list.isEmpty()) {
            this.order_list = mOrderListBean.order_list;
        } else {
            this.order_list = new ArrayList<>();
            OrderListBean.OrderListContentBean bean = new OrderListBean.OrderListContentBean();
            this.order_list.add(bean);

            List<OrderListBean.SendPartsListBean> parts_list = mOrderListBean.parts_list;
            List<OrderListBean.OrderListContentBean.PartsListBean> list = new ArrayList<>();
            if (parts_list != null) {
                // Each wrapper's cancelable and so_id are written onto its part_info before that
                // part is collected, so this mutates the parts held by the source bean. Example:
                // two wrappers give one content entry with a two-part parts_list, while an empty
                // but non-null parts_list gives one entry with no parts.
                for (OrderListBean.SendPartsListBean sendParts : parts_list) {
                    sendParts.part_info.cancelable = sendParts.cancelable;
                    sendParts.part_info.so_id = sendParts.so_id;
                    list.add(sendParts.part_info);
                }
                bean.car_info = mOrderListBean.car_info;
                bean.seller_info = mOrderListBean.seller_info;
                bean.parts_list = list;
            } else {
                // With no parts_list, part_info must be non-null. Its parts_num is overwritten
                // with handle_number, which also changes the source bean's part, and it becomes
                // the only part of the synthesized entry.
                mOrderListBean.part_info.parts_num = mOrderListBean.part_info.handle_number;
                list.add(mOrderListBean.part_info);
                bean.car_info = mOrderListBean.car_info;
                bean.seller_info = mOrderListBean.seller_info;
                bean.parts_list = list;
            }
        }
    }

    /**
     * Object.clone copies fields shallowly, so the clone shares the source bean, the lists and the
     * nested objects with this instance.
     */
    @Override
    public OrderListVO clone() throws CloneNotSupportedException {
        return (OrderListVO) super.clone();
    }
}
