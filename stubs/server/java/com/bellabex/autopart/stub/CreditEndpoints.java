package com.bellabex.autopart.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in's endpoints of CreditApi ("/api/credit/<method>"): credit applications ("credit_applications"), the
 * monthly bills of a credit account ("credit_bills": each with its sub-bills, one an order, each with its amount and
 * what is cancelled by after-sales and repaid of it) and the charges not yet billed ("credit_charges"). Every sum and
 * state is computed from those: a sub-bill's stay is its amount less what is cancelled and repaid; pay status 1
 * nothing repaid, 2 part, 3 all. A repayment is a record of "pre_pays" (scene 12, as PayEndpoints pays it) whose
 * sub_ids are repaid once it is paid (status 2). An order charged to credit at the checkstand (PayEndpoints) is an
 * entry of "credit_bills" without sub-bills: a charge not yet billed until its status turns 1 (repaid).
 */
final class CreditEndpoints {

    static void register(StubServer server) {
        Store store = server.store;
        // remark carries the ID card images (JSON), detail_id the SMS code, voucher the code's scene.
        server.route("/api/credit/applyCredit", call -> {
            JsonObject user = call.user();
            String mobile = user.get("mobile").getAsString();
            String code = call.p("detail_id");
            if (code.isEmpty() || !store.smsInbox.has(mobile) || !store.smsInbox.get(mobile).getAsString().equals(code)) {
                throw new StubServer.Fail("验证码错误");
            }
            JsonArray images = JsonParser.parseString(call.p("remark").isEmpty() ? "[]" : call.p("remark")).getAsJsonArray();
            if (images.size() < 2) throw new StubServer.Fail("请上传身份证正反面");
            if (WalletEndpoints.number(user, "credit_line") > 0) throw new StubServer.Fail("已开通信用额度");
            if (store.first("credit_applications", a -> WalletEndpoints.uid(a).equals(WalletEndpoints.uid(user))
                    && "reviewing".equals(a.get("status").getAsString())) != null) {
                throw new StubServer.Fail("申请审核中，请勿重复提交");
            }
            store.smsInbox.remove(mobile);
            JsonObject application = new JsonObject();
            application.addProperty("id", store.nextId());
            application.addProperty("uid", WalletEndpoints.uid(user));
            application.add("images", images);
            application.addProperty("status", "reviewing");
            application.addProperty("time", LocalDateTime.now().format(WalletEndpoints.TIME));
            store.list("credit_applications").add(application);
            return WalletEndpoints.msg(null, "申请已提交，请等待审核");
        });
        // type is a JSON list of bill pay statuses; an empty list means every bill.
        server.route("/api/credit/billList", call -> {
            JsonObject user = call.user();
            Set<Integer> states = new HashSet<>();
            JsonParser.parseString(call.p("type").isEmpty() ? "[]" : call.p("type")).getAsJsonArray()
                    .forEach(e -> states.add(e.getAsInt()));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject bill : bills(store, user)) {
                Map<String, Object> row = bill(store, bill);
                @SuppressWarnings("unchecked")
                Map<String, Object> head = (Map<String, Object>) row.get("billResponse");
                if (states.isEmpty() || states.contains((Integer) head.get("payStatus"))) rows.add(row);
            }
            return rows;
        });
        // bill_id is the JSON list of sub-bill ids being confirmed.
        server.route("/api/credit/confirmCheckBill", call -> {
            JsonObject user = call.user();
            List<JsonObject> subs = new ArrayList<>();
            for (JsonElement id : JsonParser.parseString(call.p("bill_id")).getAsJsonArray()) {
                subs.add(sub(store, user, id.getAsString()));
            }
            if (subs.isEmpty()) throw new StubServer.Fail("至少选择一个");
            for (JsonObject sub : subs) sub.addProperty("checked", true);
            return WalletEndpoints.msg(null, "对账成功");
        });
        // prepay_id is the JSON list of {code, sub_id} being repaid; the answer is the order the checkstand pays.
        server.route("/api/credit/createRefundCreditPrepositionPay", call -> {
            JsonObject user = call.user();
            JsonArray items = JsonParser.parseString(call.p("prepay_id")).getAsJsonArray();
            double amount = 0;
            for (JsonElement item : items) {
                JsonObject sub = sub(store, user, item.getAsJsonObject().get("sub_id").getAsString());
                double stay = stay(store, sub);
                if (stay <= 0) throw new StubServer.Fail("该账单已还清");
                amount += stay;
            }
            if (items.size() == 0) throw new StubServer.Fail("至少选择一个");
            JsonArray subIds = new JsonArray();
            items.forEach(item -> subIds.add(item.getAsJsonObject().get("sub_id")));
            JsonObject prepay = new JsonObject();
            prepay.addProperty("order_id", store.nextId());
            prepay.addProperty("uid", WalletEndpoints.uid(user));
            prepay.addProperty("scene", 12);
            prepay.addProperty("amount", WalletEndpoints.money(amount));
            prepay.addProperty("status", 1);
            prepay.add("sub_ids", subIds);
            store.list("pre_pays").add(prepay);
            return prepay.get("order_id").getAsString();
        });
        server.route("/api/credit/unsettledBillList", call -> {
            JsonObject user = call.user();
            List<Map<String, Object>> charges = charges(store, user);
            double total = 0;
            for (Map<String, Object> c : charges) total += Double.parseDouble(String.valueOf(c.get("chargeStayAmount")).replace("\"", ""));
            Map<String, Object> top = new LinkedHashMap<>();
            top.put("total", String.valueOf(charges.size()));
            top.put("total_amount", WalletEndpoints.money(total));
            int from = Math.max(0, (Math.max(call.i("page"), 1) - 1) * 20);
            return new StubServer.Topped(from >= charges.size() ? new ArrayList<>()
                    : charges.subList(from, Math.min(charges.size(), from + 20)), top);
        });
    }

    /**
     * The credit figures of UserInfoBean.book_amount that the bills give: what is to repay (stayAmount), of it what is
     * overdue (overdueAmount, overdue 2 when any), and the charges not yet billed (noBillAmount).
     */
    static void book(Store store, JsonObject user, Map<String, Object> book) {
        double stay = 0;
        double overdue = 0;
        for (JsonObject bill : bills(store, user)) {
            for (JsonElement sub : bill.getAsJsonArray("subs")) {
                stay += stay(store, sub.getAsJsonObject());
                if (bill.get("overdueStatus").getAsInt() == 2) overdue += stay(store, sub.getAsJsonObject());
            }
        }
        double unbilled = 0;
        for (Map<String, Object> c : charges(store, user)) {
            unbilled += Double.parseDouble(String.valueOf(c.get("chargeStayAmount")).replace("\"", ""));
        }
        book.put("stayAmount", WalletEndpoints.money(stay));
        book.put("overdueAmount", WalletEndpoints.money(overdue));
        book.put("overdue", overdue > 0 ? 2 : 1);
        book.put("noBillAmount", WalletEndpoints.money(unbilled));
        JsonObject info = store.data.has("credit_info") ? store.data.getAsJsonObject("credit_info") : new JsonObject();
        book.put("relatedSeriverName", info.has("relatedSeriverName") ? info.get("relatedSeriverName").getAsString() : "");
        book.put("createTime", info.has("createTime") ? info.get("createTime").getAsString() : "");
    }

    private static List<JsonObject> bills(Store store, JsonObject user) {
        return store.find("credit_bills", b -> WalletEndpoints.uid(b).equals(WalletEndpoints.uid(user)) && b.has("subs"));
    }

    /** The charges not yet billed in the shape of UnsettledBillBean: the seeded ones and the orders charged to credit. */
    private static List<Map<String, Object>> charges(Store store, JsonObject user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject c : store.find("credit_charges", c -> WalletEndpoints.uid(c).equals(WalletEndpoints.uid(user)))) {
            Map<String, Object> row = new LinkedHashMap<>();
            c.entrySet().forEach(e -> row.put(e.getKey(), e.getValue()));
            rows.add(row);
        }
        for (JsonObject b : store.find("credit_bills", b -> WalletEndpoints.uid(b).equals(WalletEndpoints.uid(user))
                && !b.has("subs") && WalletEndpoints.number(b, "status") == 0)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("code", b.get("bill_id").getAsString());
            row.put("charge_id", b.get("bill_id").getAsString());
            row.put("orderCode", b.get("order_sn").getAsString());
            row.put("orderSubCode", b.get("order_sn").getAsString());
            row.put("orderTime", b.get("create_time").getAsString());
            row.put("chargeAmount", b.get("amount").getAsString());
            row.put("chargeStayAmount", b.get("amount").getAsString());
            row.put("chargeCancelAmount", "0.00");
            row.put("status", 1);
            row.put("statusName", "未出账");
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject sub(Store store, JsonObject user, String subId) throws StubServer.Fail {
        for (JsonObject bill : bills(store, user)) {
            for (JsonElement sub : bill.getAsJsonArray("subs")) {
                if (sub.getAsJsonObject().get("sub_id").getAsString().equals(subId)) return sub.getAsJsonObject();
            }
        }
        throw new StubServer.Fail("账单不存在");
    }

    private static double stay(Store store, JsonObject sub) {
        String id = sub.get("sub_id").getAsString();
        boolean repaid = store.first("pre_pays", p -> WalletEndpoints.number(p, "scene") == 12
                && WalletEndpoints.number(p, "status") == 2 && p.has("sub_ids")
                && p.getAsJsonArray("sub_ids").contains(new JsonPrimitive(id))) != null;
        if (repaid) return 0;
        return Math.round((WalletEndpoints.number(sub, "amount") - WalletEndpoints.number(sub, "cancel")
                - WalletEndpoints.number(sub, "repaid")) * 100) / 100.0;
    }

    private static int payStatus(double amount, double stay) {
        return stay <= 0 ? 3 : stay < amount ? 2 : 1;
    }

    private static final String[] PAY_STATUS = {"", "未还款", "部分还款", "已还款"};

    /** A bill in the shape of RefundBillBean, its sums computed from its sub-bills. */
    private static Map<String, Object> bill(Store store, JsonObject bill) {
        double amount = 0;
        double owed = 0;
        double stay = 0;
        List<Map<String, Object>> subs = new ArrayList<>();
        for (JsonElement e : bill.getAsJsonArray("subs")) {
            JsonObject sub = e.getAsJsonObject();
            double subAmount = WalletEndpoints.number(sub, "amount");
            double subStay = stay(store, sub);
            amount += subAmount;
            owed += subAmount - WalletEndpoints.number(sub, "cancel");
            stay += subStay;
            boolean checked = sub.has("checked") && sub.get("checked").getAsBoolean();
            int pay = payStatus(subAmount - WalletEndpoints.number(sub, "cancel"), subStay);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("sub_id", sub.get("sub_id").getAsString());
            row.put("billCode", bill.get("code").getAsString());
            row.put("orderCode", sub.get("orderCode").getAsString());
            row.put("orderSubCode", sub.get("orderSubCode").getAsString());
            row.put("supplierName", sub.get("supplierName").getAsString());
            row.put("orderTime", sub.get("orderTime").getAsString());
            row.put("subBillAmount", WalletEndpoints.money(subAmount));
            row.put("subStayAmount", WalletEndpoints.money(subStay));
            row.put("updateTime", sub.get("orderTime").getAsString());
            row.put("chargeCancelAmount", WalletEndpoints.money(WalletEndpoints.number(sub, "cancel")));
            row.put("payStatus", pay);
            row.put("payStatusName", PAY_STATUS[pay]);
            row.put("subStatus", checked ? 2 : 1);
            row.put("subStatusName", checked ? "已对账" : "待对账");
            row.put("show_status", checked ? "已对账" : "待对账");
            row.put("invoice_show", sub.has("invoice_show") ? sub.get("invoice_show").getAsString() : "");
            subs.add(row);
        }
        int pay = payStatus(owed, stay);
        Map<String, Object> head = new LinkedHashMap<>();
        head.put("code", bill.get("code").getAsString());
        head.put("bill_id", bill.get("code").getAsString());
        head.put("billDate", bill.get("billDate").getAsString());
        head.put("createTime", bill.get("billDate").getAsString());
        head.put("statusName", PAY_STATUS[pay]);
        head.put("billAmount", WalletEndpoints.money(amount));
        head.put("stayAmount", WalletEndpoints.money(stay));
        head.put("returnedAmount", WalletEndpoints.money(owed - stay));
        head.put("payStatus", pay);
        head.put("payStatusName", PAY_STATUS[pay]);
        head.put("overdueStatus", bill.get("overdueStatus").getAsInt());
        head.put("overdueStatusName", bill.get("overdueStatus").getAsInt() == 2 ? "已逾期" : "未逾期");
        head.put("overdueTime", bill.get("overdueTime").getAsString());
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", bill.get("code").getAsString());
        row.put("billResponse", head);
        row.put("billSubListResponse", subs);
        return row;
    }
}
