/*
 * Holds the navigation path strings that name each screen of the app, one public constant per
 * destination. Each path has the form /root/group/page, and the middle segment groups related
 * screens: home, ocr, intelligent, image, inquiry, vin, shopping, order, pay, user and mall.
 * Grouping follows the path, not the constant name: order list, order detail, order confirmation
 * and order search all sit under the inquiry group, while after-sales screens sit under order.
 * VIN_OCR_ACTIVITY and VIN_OCR hold the same string, so both name one destination.
 */
package com.bellabex.autopart.constant;

/**
 * All members are public static final String fields set from literals, which makes them
 * compile-time constants. Java copies their values into every class that references them, so a
 * changed value reaches those classes only after they are recompiled. The class keeps no state and
 * declares no methods; it is only read. String comparison counts case and every character,
 * including the leading slash, so vin_Brand and vin_brand would be two different paths.
 */
public class RouteConstant {

    /**
     * 首页
     */
    public static final String HOME_PAGE_MAIN = "/auto_part/home/page_main";
    /**
     * VIN码识别
     */
    public static final String VIN_OCR_ACTIVITY = "/auto_part/ocr/vin_ocr";
    /**
     * 品牌选择
     */
    public static final String INTELLIGENTSEARCHACTIVITY = "/auto_part/intelligent/intelligentsearchactivity";
    /**
     * 配件组图片
     */
    public static final String PART_GROUP_IMG_DETAIL = "/auto_part/intelligent/part_group_img_detail";
    /**
     * 图片预览
     */
    public static final String IMAGE_PREVIEW = "/auto_part/image/preview";

    /**
     * 询价搜索界面
     */
    public static final String INQUIRY_SEARCH = "/auto_part/inquiry/inquiry_search";

    /**
     * 询报价
     */
    public static final String QUOTATION_DETAIL_ACTIVITY = "/auto_part/inquiry/quote_detail";
    /**
     * 我的询价
     */
    public static final String INQUIRYDETAILACTIVITY = "/auto_part/inquiry/inquiry_detail";

    /**
     * 首页配件精品查询
     */
    public static final String PARTS_INQUIRY_PART_SEARCH = "/auto_part/inquiry/parts_inquiry_part_search";

    /**
     * 添加照片
     */
    public static final String INQUIRY_ADD_PIC = "/auto_part/inquiry/inquiry_add_pic";

    /**
     * 首页配件询价
     */
    public static final String PARTS_INQUIRY_FAST = "/auto_part/inquiry/parts_inquiry_fast";
    /**
     * 配件询价完成
     */
    public static final String PARTS_INQUIRY_FINISH = "/auto_part/inquiry/parts_inquiry_finish";

    /**
     * 保养询价
     */
    public static final String PARTS_INQUIRY_MAINTAIN = "/auto_part/inquiry/parts_inquiry_maintain";

    /**
     * 智能询价
     */
    public static final String PARTS_INQUIRY_INTELLIGENT = "/auto_part/inquiry/parts_inquiry_intelligent";

    /**
     * 询价
     */
    public static final String PARTS_INQUIRY = "/auto_part/inquiry/parts_inquiry";

    /**
     * VIN码写真搜索
     */
    public static final String VIN_QUERY = "/auto_part/vin/vin_query";

    /**
     * vin码品牌列表
     */
    public static final String VIN_BRAND = "/auto_part/vin/vin_Brand";

    /**
     * vin码更多品牌路径
     */
    public static final String VIN_BRAND_MORE = "/auto_part/vin/vin_Brand_more";

    /**
     * 购物车
     */
    public static final String SHOPPING_CAR_ACTIVITY = "/auto_part/shopping/shoppingCarActivity";

    /**
     * 购买汽车
     */
    public static final String ORDER_BUY_CAR = "/auto_part/order/buy_car";

    /**
     * 询价订单
     */
    public static final String ORDER_LIST = "/auto_part/inquiry/order_list";

    /**
     * 询价详情
     */
    public static final String ORDER_DETAIL = "/auto_part/inquiry/order_detail";

    /**
     * 确认下单
     */
    public static final String CONFIRM_ORDER = "/auto_part/inquiry/confirm_order";

    /**
     * 下单完成
     */
    public static final String CONFIRM_ORDER_FINISH = "/auto_part/inquiry/confirm_order_finish";

    /**
     * 询价搜索
     */
    public static final String ORDER_SEARCH = "/auto_part/inquiry/order_search";

    /**
     * 售后购物车
     */
    public static final String AFTER_ORDER_CREATE = "/auto_part/order/after_order_create";

    /**
     * 售后单确定
     */
    public static final String AFTER_ORDER_CONFIRM = "/auto_part/order/after_order_confirm";

    /**
     * 支付结果
     */
    public static final String PAY_RESULT = "/auto_part/pay/pay_result";

    /**
     * 售后单完成
     */
    public static final String AFTER_ORDER_FINISH = "/auto_part/order/after_order_finish";

    /**
     * 售后单详情
     */
    public static final String AFTER_ORDER_DETAIL = "/auto_part/order/after_order_detail";

    /**
     * 售后单投诉
     */
    public static final String AFTER_ORDER_COMPLAIN = "/auto_part/order/after_order_complain";

    /**
     * 结算台
     */
    public static final String CHECKSTAND = "/auto_part/pay/checkstand";

    /**
     * 登陆界面
     */
    public static final String USER_LOGIN = "/auto_part/user/login";
    /**
     * 忘记密码
     */
    public static final String USER_FORGET = "/auto_part/user/forget";

    /**
     * 意见反馈
     */
    public static final String FEEDBACK = "/auto_part/user/feedback";
    /**
     * 关于
     */
    public static final String USER_ABOUT = "/auction/user/about";


    /**
     * 我的客户
     */
    public static final String MY_CLIENT = "/auto_part/user/my_client";

    /**
     * 客户详情
     */
    public static final String MY_CLIENT_DETAIL = "/auto_part/user/my_client_detail";
    /**
     * 客户搜索
     */
    public static final String MY_CLIENT_SEARCH = "/auto_part/user/my_client_search";

    /**
     * 我的职员
     */
    public static final String STAFF = "/auto_part/user/staff";

    /**
     * 我的钱包
     */
    public static final String COMPANY_WALLET = "/auto_part/user/company_wallet";


    /**
     * 账户流水
     */
    public static final String ACCOUNT_STATEMENT = "/auto_part/user/account_statement";

    /**
     * 信用额度
     */
    public static final String CREDIT = "/auto_part/user/credit";

    /**
     * 申请额度
     */
    public static final String APPLY_CREDIT = "/auto_part/user/apply_credit";
    /**
     * 银行卡
     */
    public static final String BANK_CARD = "/auto_part/user/bank_card";

    /**
     * 绑定银行卡
     */
    public static final String BIND_BANK_CARD = "/auto_part/user/bind_bank_card";

    /**
     * 绑定银行卡成功
     */
    public static final String BIND_BANK_CARD_FINISH = "/auto_part/user/bind_bank_card_finish";

    /**
     * 发票
     */
    public static final String INVOICE = "/auto_part/user/invoice";

    /**
     * 未结账单
     */
    public static final String UNSETTLED_BILL = "/auto_part/user/unsettled_bill";

    /**
     * 提现
     */
    public static final String WITHDRAW_DEPOSIT = "/auto_part/user/withdraw_deposit";

    /**
     * 提现完成
     */
    public static final String WITHDRAW_DEPOSIT_FINISH = "/auto_part/user/withdraw_deposit_finish";

    /**
     * 金币
     */
    public static final String GOLD = "/auto_part/user/gold";

    /**
     * 员工信息
     */
    public static final String STAFF_INFO = "/auto_part/user/staff_info";

    /**
     * 添加员工
     */
    public static final String ADD_STAFF = "/auto_part/user/add_staff";

    /**
     * 地址
     */
    public static final String ADDRESS = "/auto_part/user/address";

    /**
     * 地址添加
     */
    public static final String ADDRESS_ADD = "/auto_part/user/address_add";

    /**
     * 更改密码
     */
    public static final String CHANGE_PASSWORD = "/auto_part/user/change_password";

    /**
     * 金币记录
     */
    public static final String GOLD_HISTORY = "/auto_part/user/gold_history";

    /**
     * 期望物流
     */
    public static final String EXPECT_LOGISTICS = "/auto_part/user/expect_logistics";

    /**
     * 退款记录
     */
    public static final String REFUND_HISTORY = "/auto_part/user/refund_history";

    /**
     * 退款详情
     */
    public static final String REFUND_DETAIL = "/auto_part/user/refund_detail";

    /**
     * 我的消息
     */
    public static final String MY_MESSAGE = "/auto_part/user/my_message";

    /**
     * 我的消息_sub
     */
    public static final String MY_MESSAGE_SUB = "/auto_part/user/my_message_sub";

    /**
     * 消息设置
     */
    public static final String SETTING_NOTICE = "/auto_part/user/setting_notice";

    /**
     * 优惠券
     */
    public static final String COUPON = "/auto_part/user/coupon";

    /**
     * 新增客户
     */
    public static final String NEW_CLIENT = "/auto_part/user/new_repair";

    /**
     * 用户信息
     */
    public static final String USER_INFO = "/auto_part/user/user_info";

    /**
     * 设置
     */
    public static final String SETTING = "/auto_part/user/setting";

    /**
     * 展示网页
     */
    public static final String SHOW_WEB = "/auto_part/user/show_web";
    /**
     * 协议
     */
    public static final String SHOW_WEB_PROTOCOL = "/auto_part/user/show_web_protocol";

    /**
     * vin识别查看大图
     */
    public static final String VIN_OCR = "/auto_part/ocr/vin_ocr";

    /**
     * 商城页面
     */
    public static final String MALL_WEB = "/auto_part/mall/mall_web";
}
