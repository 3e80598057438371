/*
 * Serves the checkstand's wallet routes against the in-memory Store. Each route first finds the
 * user's payable through unpaid or payable, which match on scene and uid and reject a payable that
 * is missing or already paid. In payOrder, the balance and credit branches change the user and the
 * store lists, then call paid, which marks the payable itself.
 */
package com.bellabex.autopart.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.bellabex.autopart.stub.OrderEndpoints.money;
import static com.bellabex.autopart.stub.OrderEndpoints.now;
import static com.bellabex.autopart.stub.OrderEndpoints.num;
import static com.bellabex.autopart.stub.OrderEndpoints.str;

/**
 * The stand-in's endpoints of WalletApi that the checkstand calls ("/api/wallet/<method>"). What is
 * paid is found by scene: 10 an order of "orders" (status 1 unpaid), 11 (recharge) and 12 (credit
 * repayment) a record of "prepays" ({order_id, uid, scene_code, amount, status "unpaid", and for 12 the
 * items {code, sub_id} repaid}), by its order_id. The form fields
 * carry what the checkstand passes by position: payType = scene, orderId = what is paid,
 * orderPayPassword = the coupon id (payModel) or the pay method's code (payOrder), amount = coupon id
 * (payOrder); payOrderStatus's orderNo = what is paid.
 * <p>
 * Pay methods (codes): "balance" takes the amount from the user's balance (less what is frozen) into
 * "account_flow" and refuses when it is short (offered as the checkstand's offline row); "credit" charges it to the credit line
 * (credit_line - credit_used; the account_pay row, available only when the line covers the amount)
 * and adds a charge not yet billed to "credit_charges"; "alipay" and "wxpay" only hand out a payment request
 * (stored in "pay_requests") that nothing here completes, so what is paid stays unpaid.
 */
final class PayEndpoints {

    static void register(StubServer server) {
        Store store = server.store;

        server.route("/api/wallet/createPrepositionPay", call -> {
            JsonObject user = call.user();
            double amount = call.d("orderPayPassword");
            if (amount <= 0) throw new StubServer.Fail("请选择金额");
            JsonObject prePay = new JsonObject();
            prePay.addProperty("order_id", "P" + store.nextId());
            prePay.addProperty("uid", str(user, "uid"));
            prePay.addProperty("scene_code", call.i("orderId"));
            prePay.addProperty("amount", money(amount));
            prePay.addProperty("status", "unpaid");
            store.list("prepays").add(prePay);
            return str(prePay, "order_id");
        });

        server.route("/api/wallet/payModel", call -> {
            JsonObject user = call.user();
            int scene = call.i("payType");
            JsonObject payable = unpaid(store, user, scene, call.p("orderId"));
            double amount = num(payable, "amount");
            JsonObject coupon = coupon(store, user, call.p("orderPayPassword"), amount);
            double off = num(coupon, "amount");

            JsonObject model = new JsonObject();
            model.addProperty("order_id", call.p("orderId"));
            model.addProperty("order_amount", money(amount));
            model.add("coupon_info", coupon);
            model.add("wx_pay", mode("wxpay", "微信支付", amount, off, 1));
            model.add("ali_pay", mode("alipay", "支付宝支付", amount, off, 1));
            if (scene != 11) {
                JsonObject balance = mode("balance", "余额支付", amount, 0, 1);
                balance.addProperty("available_amount", money(WalletEndpoints.cash(user)));
                model.add("offline", balance);
            }
            if (scene == 10) {
                double available = num(user, "credit_line") - num(user, "credit_used");
                JsonObject credit = mode("credit", "账户挂账", amount, 0, available >= amount ? 1 : 0);
                credit.addProperty("available_amount", money(available));
                model.add("account_pay", credit);
            }
            return model;
        });

        server.route("/api/wallet/payDiscount", call -> {
            JsonObject user = call.user();
            JsonObject payable = unpaid(store, user, 10, call.p("orderId"));
            double amount = num(payable, "amount");
            double off = num(coupon(store, user, call.p("couponId"), amount), "amount");
            JsonObject discount = new JsonObject();
            discount.addProperty("order_id", call.p("orderId"));
            discount.addProperty("payModeName", "代金券");
            discount.addProperty("totalAmount", money(amount));
            discount.addProperty("discountAmount", money(off));
            discount.addProperty("balanceAmount", money(amount - off));
            discount.addProperty("realAmount", money(amount - off));
            discount.addProperty("discountRate100", "0");
            return discount;
        });

        server.route("/api/wallet/sendPaySms", call -> {
            JsonObject user = call.user();
            unpaid(store, user, call.i("payType"), call.p("orderId"));
            String code = String.valueOf(100000 + (int) (Math.random() * 900000));
            // The six-digit code is only stored in smsInbox under the user's mobile, replacing any
            // earlier code; no text message is sent, and no route in this class checks the code
            // afterwards.
            store.smsInbox.addProperty(str(user, "mobile"), code);
            JsonObject sms = new JsonObject();
            sms.addProperty("order_id", call.p("orderId"));
            sms.addProperty("smsSerialNo", store.nextId());
            sms.addProperty("smsMobile", str(user, "mobile"));
            sms.addProperty("payDate", now());
            return sms;
        });

        server.route("/api/wallet/payOrder", call -> {
            JsonObject user = call.user();
            int scene = call.i("payType");
            JsonObject payable = unpaid(store, user, scene, call.p("orderId"));
            double amount = num(payable, "amount");
            String code = call.p("orderPayPassword");
            JsonObject done = new JsonObject();
            if (code.equals("balance") && scene != 11) {
                if (WalletEndpoints.cash(user) < amount) throw new StubServer.Fail("账户余额不足");
                WalletEndpoints.move(store, user, "cash", scene == 10 ? "订单支付" : "挂账还款", -amount,
                        (scene == 10 ? "订单 " + str(payable, "order_sn") : "还款 " + str(payable, "order_id")));
                paid(store, user, scene, payable, code);
                done.addProperty("pay_mode", 1);
                done.addProperty("offline", "0");
            } else if (code.equals("credit") && scene == 10) {
                double used = num(user, "credit_used");
                if (num(user, "credit_line") - used < amount) throw new StubServer.Fail("可挂账金额不足");
                user.addProperty("credit_used", Double.parseDouble(money(used + amount)));
                String chargeId = "C" + store.nextId();
                JsonObject charge = new JsonObject();
                charge.addProperty("uid", str(user, "uid"));
                charge.addProperty("code", chargeId);
                charge.addProperty("charge_id", chargeId);
                charge.addProperty("orderCode", str(payable, "order_sn"));
                charge.addProperty("orderSubCode", str(payable, "order_sn") + "-1");
                JsonArray lines = payable.getAsJsonArray("goods");
                charge.addProperty("supplierName", lines.size() == 0 ? "" : str(lines.get(0).getAsJsonObject(), "seller_company"));
                charge.addProperty("orderTime", str(payable, "create_time"));
                charge.addProperty("chargeAmount", money(amount));
                charge.addProperty("chargeStayAmount", money(amount));
                charge.addProperty("chargeCancelAmount", money(0));
                charge.addProperty("status", 1);
                charge.addProperty("statusName", "未出账");
                store.list("credit_charges").add(charge);
                paid(store, user, scene, payable, code);
                done.addProperty("pay_mode", 4);
            } else if (code.equals("alipay") || code.equals("wxpay")) {
                double real = amount - num(coupon(store, user, call.p("amount"), amount), "amount");
                String payNo = store.nextId();
                JsonObject request = new JsonObject();
                request.addProperty("pay_no", payNo);
                request.addProperty("uid", str(user, "uid"));
                request.addProperty("scene", scene);
                request.addProperty("order_id", call.p("orderId"));
                request.addProperty("code", code);
                request.addProperty("amount", money(real));
                request.addProperty("status", "waiting");
                store.list("pay_requests").add(request);
                if (code.equals("alipay")) {
                    done.addProperty("pay_mode", 3);
                    // Unlike the order string the Alipay app SDK expects, this one is unsigned and
                    // carries only out_trade_no, total_amount and subject, so a real SDK cannot
                    // open a payment from it.
                    done.addProperty("alipay_response", "out_trade_no=" + payNo + "&total_amount=" + money(real)
                            + "&subject=" + call.p("orderId"));
                } else {
                    JsonObject wx = new JsonObject();
                    wx.addProperty("appid", "YOUR_WX_APP_ID");
                    wx.addProperty("partnerid", "stand-in");
                    wx.addProperty("prepayid", payNo);
                    wx.addProperty("package", "Sign=WXPay");
                    wx.addProperty("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
                    wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    // The sign is the hex of Java's String hashCode over payNo and the amount, not
                    // a WeChat Pay signature over these fields, and partnerid is a fixed value, so
                    // the WeChat SDK would not accept these parameters.
                    wx.addProperty("sign", Integer.toHexString((payNo + money(real)).hashCode()));
                    done.add("wx_response", wx);
                    done.addProperty("pay_mode", 2);
                }
            } else {
                throw new StubServer.Fail("请选择支付方式");
            }
            done.addProperty("mode_str", String.valueOf(done.get("pay_mode").getAsInt()));
            return done;
        });

        server.route("/api/wallet/payOrderStatus", call -> {
            JsonObject user = call.user();
            JsonObject payable = payable(store, user, call.i("payType"), call.p("orderNo"));
            boolean isPaid = isPaid(call.i("payType"), payable);
            JsonObject status = new JsonObject();
            status.addProperty("status", isPaid ? 2 : 1);
            status.addProperty("status_desc", isPaid ? "支付成功" : "待支付");
            status.addProperty("description", isPaid ? "支付成功" : "待支付");
            status.addProperty("first_coupon", 0);
            return status;
        });
    }

    /** One pay method in PayModelBean.AccountPayBean's shape, with the coupon taken off. */
    private static JsonObject mode(String code, String name, double amount, double off, int available) {
        JsonObject mode = new JsonObject();
        mode.addProperty("code", code);
        mode.addProperty("name", name);
        mode.addProperty("img", "");
        mode.addProperty("available", available);
        mode.addProperty("discountRate", "");
        mode.addProperty("discount_amount", money(off));
        mode.addProperty("off_amount", money(0));
        mode.addProperty("real_amount", money(amount - off));
        return mode;
    }

    /**
     * The user's coupon with this cid when it is unused, in date and the amount reaches its limit,
     * else an empty coupon (cid "").
     */
    private static JsonObject coupon(Store store, JsonObject user, String cid, double amount) {
        String today = java.time.LocalDate.now().toString();
        JsonObject coupon = cid.isEmpty() ? null : store.first("coupons", c -> cid.equals(str(c, "cid"))
                && str(user, "uid").equals(str(c, "uid")) && num(c, "used") == 0
                && str(c, "end_time").compareTo(today) >= 0 && num(c, "limit_amount") <= amount);
        if (coupon != null) return coupon;
        JsonObject none = new JsonObject();
        none.addProperty("cid", "");
        none.addProperty("title", "");
        none.addProperty("amount", "0");
        return none;
    }

    private static JsonObject payable(Store store, JsonObject user, int scene, String id) throws StubServer.Fail {
        String uid = str(user, "uid");
        JsonObject payable = scene == 10
                ? store.first("orders", o -> id.equals(str(o, "order_id")) && uid.equals(str(o, "uid")))
                : store.first("prepays", p -> id.equals(str(p, "order_id")) && uid.equals(str(p, "uid"))
                && scene == (int) num(p, "scene_code"));
        if (payable == null) throw new StubServer.Fail("订单不存在");
        return payable;
    }

    private static boolean isPaid(int scene, JsonObject payable) {
        return scene == 10 ? num(payable, "status") != 1 : !"unpaid".equals(str(payable, "status"));
    }

    private static JsonObject unpaid(Store store, JsonObject user, int scene, String id) throws StubServer.Fail {
        JsonObject payable = payable(store, user, scene, id);
        if (isPaid(scene, payable)) throw new StubServer.Fail("订单已支付");
        return payable;
    }

    /**
     * Marks it paid: an order and its goods lines go to status 2 (to ship); a credit repayment repays
     * its sub-bills and frees the credit line.
     */
    private static void paid(Store store, JsonObject user, int scene, JsonObject payable, String code) {
        String time = now();
        if (scene == 10) {
            payable.addProperty("status", 2);
            payable.addProperty("pay_type_str", code.equals("credit") ? "账户挂账" : "余额支付");
            payable.addProperty("pay_time", time);
            for (JsonElement e : payable.getAsJsonArray("goods")) {
                JsonObject line = e.getAsJsonObject();
                line.addProperty("status", 2);
                JsonObject log = new JsonObject();
                log.addProperty("time", time);
                log.addProperty("title", "订单已支付");
                line.getAsJsonArray("log").add(log);
            }
            return;
        }
        payable.addProperty("status", "paid");
        if (scene == 12) {
            double used = num(user, "credit_used") - num(payable, "amount");
            user.addProperty("credit_used", Double.parseDouble(money(Math.max(0, used))));
            JsonArray items = payable.has("items") ? payable.getAsJsonArray("items") : new JsonArray();
            for (JsonElement item : items) {
                String subId = str(item.getAsJsonObject(), "sub_id");
                for (JsonObject bill : store.find("credit_bills", b -> str(b, "uid").equals(str(user, "uid")))) {
                    for (JsonElement e : bill.getAsJsonArray("subs")) {
                        JsonObject sub = e.getAsJsonObject();
                        if (!subId.equals(str(sub, "sub_id"))) continue;
                        double stay = num(sub, "amount") - num(sub, "cancel") - num(sub, "repaid");
                        sub.addProperty("repaid", Double.parseDouble(money(num(sub, "repaid") + stay)));
                    }
                }
            }
        }
    }
}
