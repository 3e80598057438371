package com.bellabex.autopart.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The stand-in's endpoints of WalletApi ("/api/wallet/<method>"): the balance (a user's "balance", of which "frozen"
 * cannot be withdrawn, and "gold"), the account flow, withdrawal to a bound card (created, then confirmed with the SMS
 * code sent to the user's mobile) and the refund list. The checkstand calls of WalletApi are PayEndpoints'.
 * Money moves are kept in list "account_flow" as {uid, id, type, title, amount (signed: negative is out), balance
 * (after the move), time, desc}; type "cash" is the balance, "CCB" the gold.
 */
final class WalletEndpoints {
    private static final Random RANDOM = new Random();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StubServer server) {
        Store store = server.store;
        server.route("/api/wallet/accountBalance", call -> {
            JsonObject user = call.user();
            settleRecharges(store, user);
            return balance(user);
        });
        server.route("/api/wallet/accountFlow", call -> {
            JsonObject user = call.user();
            settleRecharges(store, user);
            String type = call.p("type");
            List<JsonObject> moves = store.find("account_flow", f -> uid(f).equals(uid(user))
                    && (type.isEmpty() || type.equals(f.get("type").getAsString())));
            Collections.reverse(moves);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject f : page(moves, call.i("page"))) {
                double amount = f.get("amount").getAsDouble();
                double after = f.get("balance").getAsDouble();
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("code", f.get("id").getAsString());
                row.put("bizTypeName", f.get("title").getAsString());
                row.put("directionType", amount < 0 ? "OUT" : "IN");
                row.put("amountChange", (amount < 0 ? "-" : "+") + money(Math.abs(amount)));
                row.put("amountBefore", money(after - amount));
                row.put("amountAfter", money(after));
                row.put("createTime", f.get("time").getAsString());
                List<String> desc = new ArrayList<>();
                if (f.has("desc")) f.getAsJsonArray("desc").forEach(d -> desc.add(d.getAsString()));
                row.put("desc", desc);
                rows.add(row);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("data", rows);
            return bean;
        });
        // amount, accountBank, smsCode, password are WalletClient.withdrawCreate's names; the wallet screen sends
        // the card's thirdCustId, acctId, custName and the amount in them.
        server.route("/api/wallet/withdrawCreate", call -> {
            JsonObject user = call.user();
            String acctId = call.p("accountBank");
            JsonObject card = store.first("bank_cards", c -> uid(c).equals(uid(user))
                    && c.get("acctId").getAsString().equals(acctId));
            if (card == null) throw new StubServer.Fail("请选择银行卡");
            double amount = parse(call.p("password"));
            if (amount <= 0) throw new StubServer.Fail("请填写金额");
            if (amount > cash(user) + 1e-9) throw new StubServer.Fail("提现金额超过可提现余额");
            String mobile = user.get("mobile").getAsString();
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            store.smsInbox.addProperty(mobile, code);
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("token", "wd" + store.nextId());
            withdrawal.addProperty("uid", uid(user));
            withdrawal.addProperty("acctId", acctId);
            withdrawal.addProperty("bankName", card.get("bankName").getAsString());
            withdrawal.addProperty("amount", amount);
            withdrawal.addProperty("mobile", mobile);
            withdrawal.addProperty("status", "created");
            store.list("withdrawals").add(withdrawal);
            return withdrawal.get("token").getAsString();
        });
        // withdrawId, smsCode are WalletClient.withdrawConfirm's names; the screen sends the code, then the token.
        server.route("/api/wallet/withdrawConfirm", call -> {
            JsonObject user = call.user();
            JsonObject withdrawal = store.first("withdrawals", w -> uid(w).equals(uid(user))
                    && w.get("token").getAsString().equals(call.p("smsCode")));
            if (withdrawal == null || !"created".equals(withdrawal.get("status").getAsString())) {
                throw new StubServer.Fail("提现申请不存在");
            }
            String mobile = withdrawal.get("mobile").getAsString();
            String code = call.p("withdrawId");
            if (code.isEmpty() || !store.smsInbox.has(mobile) || !store.smsInbox.get(mobile).getAsString().equals(code)) {
                throw new StubServer.Fail("验证码错误");
            }
            double amount = withdrawal.get("amount").getAsDouble();
            if (amount > cash(user) + 1e-9) throw new StubServer.Fail("提现金额超过可提现余额");
            store.smsInbox.remove(mobile);
            withdrawal.addProperty("status", "done");
            String acctId = withdrawal.get("acctId").getAsString();
            move(store, user, "cash", "提现", -amount,
                    withdrawal.get("bankName").getAsString() + "（" + acctId.substring(Math.max(0, acctId.length() - 4)) + "）");
            return msg(null, "提现申请已提交");
        });
        server.route("/api/wallet/refundList", call -> {
            JsonObject user = call.user();
            List<JsonObject> refunds = store.find("refunds", r -> uid(r).equals(uid(user)));
            Collections.reverse(refunds);
            return page(refunds, call.i("page"));
        });
    }

    /**
     * A gold recharge is a scene-11 record of "prepays" (PayEndpoints); once it is paid (status "paid") the gold of its
     * recharge amount (the seed's recharge_amounts: what is paid and what it gives) is added, once.
     */
    static void settleRecharges(Store store, JsonObject user) {
        for (JsonObject paid : store.find("prepays", p -> uid(p).equals(uid(user)) && number(p, "scene_code") == 11
                && "paid".equals(p.get("status").getAsString()) && !p.has("credited"))) {
            double pay = number(paid, "amount");
            JsonObject offer = store.first("recharge_amounts", r -> Math.abs(number(r, "pay") - pay) < 0.005);
            double gold = offer == null ? pay : number(offer, "amount");
            paid.addProperty("credited", true);
            move(store, user, "CCB", "金币充值", gold, "充值 " + money(pay) + "元");
        }
    }

    /** The user's balance in the shape of AccountBalanceBean. */
    static Map<String, Object> balance(JsonObject user) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("amount", money(number(user, "balance")));
        bean.put("cashAmount", money(cash(user)));
        bean.put("cashNotAmount", money(number(user, "frozen")));
        bean.put("depositAmount", money(number(user, "frozen")));
        bean.put("coinAcmount", money(number(user, "gold")));
        return bean;
    }

    /**
     * Moves money in or out of one of the user's accounts ("cash" is the balance, "CCB" the gold) and records it in
     * the account flow; the amount is signed (negative is out).
     */
    static void move(Store store, JsonObject user, String type, String title, double amount, String... desc) {
        String field = "CCB".equals(type) ? "gold" : "balance";
        double after = Math.round((number(user, field) + amount) * 100) / 100.0;
        user.addProperty(field, after);
        JsonObject flow = new JsonObject();
        flow.addProperty("uid", uid(user));
        flow.addProperty("id", store.nextId());
        flow.addProperty("type", type);
        flow.addProperty("title", title);
        flow.addProperty("amount", amount);
        flow.addProperty("balance", after);
        flow.addProperty("time", LocalDateTime.now().format(TIME));
        JsonArray lines = new JsonArray();
        for (String line : desc) lines.add(line);
        flow.add("desc", lines);
        store.list("account_flow").add(flow);
    }

    /** The balance less what is frozen. */
    static double cash(JsonObject user) {
        return number(user, "balance") - number(user, "frozen");
    }

    /** Page (from 1) of 20 rows, as every paged list of the wallet asks. */
    static List<JsonObject> page(List<JsonObject> rows, int page) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * 20);
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + 20));
    }

    /** An answer with its own msg. */
    static StubServer.Topped msg(Object data, String msg) {
        Map<String, Object> top = new LinkedHashMap<>();
        top.put("msg", msg);
        return new StubServer.Topped(data, top);
    }

    static String uid(JsonObject o) {
        return o.get("uid").getAsString();
    }

    static double number(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static double parse(String value) throws StubServer.Fail {
        try {
            return value.isEmpty() ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("金额格式错误");
        }
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }
}
