/*
 * Builds the route table for the auto_part group. When loadInto is called, it writes 58 entries
 * into the map the caller passes in. Each entry is keyed by a path string and holds a RouteMeta
 * naming the Activity class to start. The root table reaches this class under the name auto_part,
 * so every entry's group string and the first segment of every key read auto_part. No state is
 * kept between calls; everything lands in the caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bellabex.autopart.photo.ImagePreviewActivity;
import com.bellabex.autopart.ui.inquiry.InquiryDetailActivity;
import com.bellabex.autopart.ui.inquiry.QuotationDetailActivity;
import com.bellabex.autopart.ui.inquiry.create.InquiryFinishActivity;
import com.bellabex.autopart.ui.inquiry.create.PartHintInputActivity;
import com.bellabex.autopart.ui.inquiry.create.PartsInquiryActivity;
import com.bellabex.autopart.ui.inquiry.create.fast.PartsFastInquiryActivity;
import com.bellabex.autopart.ui.inquiry.search.SearchInquiryActivity;
import com.bellabex.autopart.ui.intelligent.CarMaintenanceActivity;
import com.bellabex.autopart.ui.intelligent.structure.SearchResultNewActivity;
import com.bellabex.autopart.ui.maintain.MaintainActivity;
import com.bellabex.autopart.ui.mall.MallWebActivity;
import com.bellabex.autopart.ui.ocr.EtopScanVinActivity;
import com.bellabex.autopart.ui.order.OrderActivity;
import com.bellabex.autopart.ui.order.after.AfterConfirmActivity;
import com.bellabex.autopart.ui.order.after.ComplainActivity;
import com.bellabex.autopart.ui.order.after.AfterOderFinishActivity;
import com.bellabex.autopart.ui.order.after.create.CreateAfterSaleActivity;
import com.bellabex.autopart.ui.order.after.detail.AfterDetailActivity;
import com.bellabex.autopart.ui.order.create.ConfirmOrderActivity;
import com.bellabex.autopart.ui.order.detail.OrderDetailActivity;
import com.bellabex.autopart.ui.order.search.SearchOrderActivity;
import com.bellabex.autopart.ui.pay.CheckstandActivity;
import com.bellabex.autopart.ui.pay.PayResultActivity;
import com.bellabex.autopart.ui.shopping.ShoppingCarActivity;
import com.bellabex.autopart.ui.user.address.AddressActivity;
import com.bellabex.autopart.ui.user.address.add.AddAddressActivity;
import com.bellabex.autopart.ui.user.bank.BankCardActivity;
import com.bellabex.autopart.ui.user.bank.create.BindBankCardActivity;
import com.bellabex.autopart.ui.user.bank.create.BindBankFinishActivity;
import com.bellabex.autopart.ui.user.coupon.CouponActivity;
import com.bellabex.autopart.ui.user.credit.CreditActivity;
import com.bellabex.autopart.ui.user.credit.UnsettledBillActivity;
import com.bellabex.autopart.ui.user.credit.apply.ApplyCreditActivity;
import com.bellabex.autopart.ui.user.credit.detail.RefundDetailActivity;
import com.bellabex.autopart.ui.user.invoice.InvoiceActivity;
import com.bellabex.autopart.ui.user.login.ForgetActivity;
import com.bellabex.autopart.ui.user.login.LoginActivity;
import com.bellabex.autopart.ui.user.message.MessageSubActivity;
import com.bellabex.autopart.ui.user.message.MyMessageActivity;
import com.bellabex.autopart.ui.user.setting.NoticeActivity;
import com.bellabex.autopart.ui.setting.ChangePasswordActivity;
import com.bellabex.autopart.ui.setting.SettingActivity;
import com.bellabex.autopart.ui.user.staff.StaffListActivity;
import com.bellabex.autopart.ui.user.staff.add.AddStaffActivity;
import com.bellabex.autopart.ui.user.staff.info.StaffInfoActivity;
import com.bellabex.autopart.ui.user.wallet.AccountStatementActivity;
import com.bellabex.autopart.ui.user.wallet.FinishWithdrawActivity;
import com.bellabex.autopart.ui.user.wallet.GoldActivity;
import com.bellabex.autopart.ui.user.wallet.GoldHistoryActivity;
import com.bellabex.autopart.ui.user.wallet.RefundHistoryActivity;
import com.bellabex.autopart.ui.user.wallet.WalletActivity;
import com.bellabex.autopart.ui.user.wallet.WithdrawDepositActivity;
import com.bellabex.autopart.ui.vin.VinQueryActivity;
import com.bellabex.autopart.ui.vin.model.BrandActivity;
import com.bellabex.autopart.ui.vin.model.more.BrandMoreActivity;
import com.bellabex.autopart.ui.web.ShowWebActivity;
import com.bellabex.autopart.ui.web.ShowWebProtocolActivity;

import java.util.Map;

/**
 * Holds no fields, so creating it costs nothing. Calling loadInto a second time only rewrites the
 * same 58 keys with fresh RouteMeta objects that carry the same fields.
 */
public class ARouter$$Group$$auto_part implements IRouteGroup {
  /**
   * Fills atlas in place and returns nothing. Map.put replaces any value already stored under a
   * key, so an entry for the same path placed earlier by other code would be overwritten here. All
   * 58 keys below are distinct, so no line in this method overrides another, and the order of the
   * puts does not change the resulting map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each build call passes, in order: the route type, the Activity class, the path kept inside
    // the RouteMeta, the group name, a parameter-type map, a priority and an extra value. For
    // image preview that is ACTIVITY, ImagePreviewActivity, the same path, auto_part, null, -1 and
    // Integer.MIN_VALUE. Every later line repeats those last three values, so no route in this
    // group differs from another in its parameter types, priority or extra.
    atlas.put("/auto_part/image/preview", RouteMeta.build(RouteType.ACTIVITY, ImagePreviewActivity.class, "/auto_part/image/preview", "auto_part", null, -1, Integer.MIN_VALUE));
    // Key segments follow the screen's place in the flow, not the class's package.
    // ConfirmOrderActivity sits in the order.create package but is reached as
    // /auto_part/inquiry/confirm_order, so callers must use this exact key rather than a path
    // built from the package name.
    atlas.put("/auto_part/inquiry/confirm_order", RouteMeta.build(RouteType.ACTIVITY, ConfirmOrderActivity.class, "/auto_part/inquiry/confirm_order", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/inquiry/inquiry_detail", RouteMeta.build(RouteType.ACTIVITY, InquiryDetailActivity.class, "/auto_part/inquiry/inquiry_detail", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/inquiry/inquiry_search", RouteMeta.build(RouteType.ACTIVITY, SearchInquiryActivity.class, "/auto_part/inquiry/inquiry_search", "auto_part", null, -1, Integer.MIN_VALUE));
    // The order detail and order list screens also hang under the inquiry segment. Renaming a key
    // breaks every caller that navigates by the old string, while moving the class only changes
    // the class literal here.
    atlas.put("/auto_part/inquiry/order_detail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/auto_part/inquiry/order_detail", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/inquiry/order_list", RouteMeta.build(RouteType.ACTIVITY, OrderActivity.class, "/auto_part/inquiry/order_list", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/inquiry/order_search", RouteMeta.build(RouteType.ACTIVITY, SearchOrderActivity.class, "/auto_part/inquiry/order_search", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/inquiry/parts_inquiry", RouteMeta.build(RouteType.ACTIVITY, PartsInquiryActivity.class, "/auto_part/inquiry/parts_inquiry", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/inquiry/parts_inquiry_fast", RouteMeta.build(RouteType.ACTIVITY, PartsFastInquiryActivity.class, "/auto_part/inquiry/parts_inquiry_fast", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/inquiry/parts_inquiry_finish", RouteMeta.build(RouteType.ACTIVITY, InquiryFinishActivity.class, "/auto_part/inquiry/parts_inquiry_finish", "auto_part", null, -1, Integer.MIN_VALUE));
    // CarMaintenanceActivity, from the intelligent package, is exposed as
    // parts_inquiry_intelligent. The key and the class name share no words, so searching by class
    // name alone will not find the path that opens it.
    atlas.put("/auto_part/inquiry/parts_inquiry_intelligent", RouteMeta.build(RouteType.ACTIVITY, CarMaintenanceActivity.class, "/auto_part/inquiry/parts_inquiry_intelligent", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/inquiry/parts_inquiry_maintain", RouteMeta.build(RouteType.ACTIVITY, MaintainActivity.class, "/auto_part/inquiry/parts_inquiry_maintain", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/inquiry/parts_inquiry_part_search", RouteMeta.build(RouteType.ACTIVITY, PartHintInputActivity.class, "/auto_part/inquiry/parts_inquiry_part_search", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/inquiry/quote_detail", RouteMeta.build(RouteType.ACTIVITY, QuotationDetailActivity.class, "/auto_part/inquiry/quote_detail", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/intelligent/part_group_img_detail", RouteMeta.build(RouteType.ACTIVITY, SearchResultNewActivity.class, "/auto_part/intelligent/part_group_img_detail", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/mall/mall_web", RouteMeta.build(RouteType.ACTIVITY, MallWebActivity.class, "/auto_part/mall/mall_web", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/ocr/vin_ocr", RouteMeta.build(RouteType.ACTIVITY, EtopScanVinActivity.class, "/auto_part/ocr/vin_ocr", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/order/after_order_complain", RouteMeta.build(RouteType.ACTIVITY, ComplainActivity.class, "/auto_part/order/after_order_complain", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/order/after_order_confirm", RouteMeta.build(RouteType.ACTIVITY, AfterConfirmActivity.class, "/auto_part/order/after_order_confirm", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/order/after_order_create", RouteMeta.build(RouteType.ACTIVITY, CreateAfterSaleActivity.class, "/auto_part/order/after_order_create", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/order/after_order_detail", RouteMeta.build(RouteType.ACTIVITY, AfterDetailActivity.class, "/auto_part/order/after_order_detail", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/order/after_order_finish", RouteMeta.build(RouteType.ACTIVITY, AfterOderFinishActivity.class, "/auto_part/order/after_order_finish", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/pay/checkstand", RouteMeta.build(RouteType.ACTIVITY, CheckstandActivity.class, "/auto_part/pay/checkstand", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/pay/pay_result", RouteMeta.build(RouteType.ACTIVITY, PayResultActivity.class, "/auto_part/pay/pay_result", "auto_part", null, -1, Integer.MIN_VALUE));
    // The map key keeps the capitals of shoppingCarActivity, while the path stored inside the
    // RouteMeta is all lower case. A lookup in atlas compares keys exactly, so a caller must ask
    // for /auto_part/shopping/shoppingCarActivity. Code that reads the path back from the
    // RouteMeta instead gets /auto_part/shopping/shoppingcaractivity.
    atlas.put("/auto_part/shopping/shoppingCarActivity", RouteMeta.build(RouteType.ACTIVITY, ShoppingCarActivity.class, "/auto_part/shopping/shoppingcaractivity", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/user/account_statement", RouteMeta.build(RouteType.ACTIVITY, AccountStatementActivity.class, "/auto_part/user/account_statement", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/user/add_staff", RouteMeta.build(RouteType.ACTIVITY, AddStaffActivity.class, "/auto_part/user/add_staff", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/user/address", RouteMeta.build(RouteType.ACTIVITY, AddressActivity.class, "/auto_part/user/address", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/user/address_add", RouteMeta.build(RouteType.ACTIVITY, AddAddressActivity.class, "/auto_part/user/address_add", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/user/apply_credit", RouteMeta.build(RouteType.ACTIVITY, ApplyCreditActivity.class, "/auto_part/user/apply_credit", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/user/bank_card", RouteMeta.build(RouteType.ACTIVITY, BankCardActivity.class, "/auto_part/user/bank_card", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/user/bind_bank_card", RouteMeta.build(RouteType.ACTIVITY, BindBankCardActivity.class, "/auto_part/user/bind_bank_card", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/user/bind_bank_card_finish", RouteMeta.build(RouteType.ACTIVITY, BindBankFinishActivity.class, "/auto_part/user/bind_bank_card_finish", "auto_part", null, -1, Integer.MIN_VALUE));
    // ChangePasswordActivity and, further down, SettingActivity come from the ui.setting package,
    // yet both keys sit under the user segment.
    atlas.put("/auto_part/user/change_password", RouteMeta.build(RouteType.ACTIVITY, ChangePasswordActivity.class, "/auto_part/user/change_password", "auto_part", null, -1, Integer.MIN_VALUE));
    // The key company_wallet opens WalletActivity. The word company appears only in the path,
    // never in the class.
    atlas.put("/auto_part/user/company_wallet", RouteMeta.build(RouteType.ACTIVITY, WalletActivity.class, "/auto_part/user/company_wallet", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/user/coupon", RouteMeta.build(RouteType.ACTIVITY, CouponActivity.class, "/auto_part/user/coupon", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/user/credit", RouteMeta.build(RouteType.ACTIVITY, CreditActivity.class, "/auto_part/user/credit", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/user/forget", RouteMeta.build(RouteType.ACTIVITY, ForgetActivity.class, "/auto_part/user/forget", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/user/gold", RouteMeta.build(RouteType.ACTIVITY, GoldActivity.class, "/auto_part/user/gold", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/user/gold_history", RouteMeta.build(RouteType.ACTIVITY, GoldHistoryActivity.class, "/auto_part/user/gold_history", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/user/invoice", RouteMeta.build(RouteType.ACTIVITY, InvoiceActivity.class, "/auto_part/user/invoice", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/user/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/auto_part/user/login", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/user/my_message", RouteMeta.build(RouteType.ACTIVITY, MyMessageActivity.class, "/auto_part/user/my_message", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/user/my_message_sub", RouteMeta.build(RouteType.ACTIVITY, MessageSubActivity.class, "/auto_part/user/my_message_sub", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/user/refund_detail", RouteMeta.build(RouteType.ACTIVITY, RefundDetailActivity.class, "/auto_part/user/refund_detail", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/user/refund_history", RouteMeta.build(RouteType.ACTIVITY, RefundHistoryActivity.class, "/auto_part/user/refund_history", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/user/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/auto_part/user/setting", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/user/setting_notice", RouteMeta.build(RouteType.ACTIVITY, NoticeActivity.class, "/auto_part/user/setting_notice", "auto_part", null, -1, Integer.MIN_VALUE));
    // Both web screens come from the ui.web package but are reached under the user segment. They
    // are two separate keys for two separate classes.
    atlas.put("/auto_part/user/show_web", RouteMeta.build(RouteType.ACTIVITY, ShowWebActivity.class, "/auto_part/user/show_web", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/user/show_web_protocol", RouteMeta.build(RouteType.ACTIVITY, ShowWebProtocolActivity.class, "/auto_part/user/show_web_protocol", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/user/staff", RouteMeta.build(RouteType.ACTIVITY, StaffListActivity.class, "/auto_part/user/staff", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/user/staff_info", RouteMeta.build(RouteType.ACTIVITY, StaffInfoActivity.class, "/auto_part/user/staff_info", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/user/unsettled_bill", RouteMeta.build(RouteType.ACTIVITY, UnsettledBillActivity.class, "/auto_part/user/unsettled_bill", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/user/withdraw_deposit", RouteMeta.build(RouteType.ACTIVITY, WithdrawDepositActivity.class, "/auto_part/user/withdraw_deposit", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/user/withdraw_deposit_finish", RouteMeta.build(RouteType.ACTIVITY, FinishWithdrawActivity.class, "/auto_part/user/withdraw_deposit_finish", "auto_part", null, -1, Integer.MIN_VALUE));
    // As with the shopping cart entry, the key keeps the capital B of vin_Brand while the stored
    // path is vin_brand. The same split holds on the next line for vin_Brand_more and
    // vin_brand_more. Lookups must use the capitalized key.
    atlas.put("/auto_part/vin/vin_Brand", RouteMeta.build(RouteType.ACTIVITY, BrandActivity.class, "/auto_part/vin/vin_brand", "auto_part", null, -1, Integer.MIN_VALUE));
    atlas.put("/auto_part/vin/vin_Brand_more", RouteMeta.build(RouteType.ACTIVITY, BrandMoreActivity.class, "/auto_part/vin/vin_brand_more", "auto_part", null, -1, Integer.MIN_VALUE));
    // Last of the 58 entries. A new screen in this group needs its own unique key whose first
    // segment is auto_part, plus the same auto_part group string, because the root table finds
    // this class by that group name.
    atlas.put("/auto_part/vin/vin_query", RouteMeta.build(RouteType.ACTIVITY, VinQueryActivity.class, "/auto_part/vin/vin_query", "auto_part", null, -1, Integer.MIN_VALUE));
  }
}
