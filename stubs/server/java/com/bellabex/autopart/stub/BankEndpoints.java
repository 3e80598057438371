package com.bellabex.autopart.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The stand-in's endpoints of BankApi ("/api/bank/<method>"): the banks, regions and branches of the seed
 * ("banks", "bank_regions", "bank_branches"), and the user's withdrawal cards in list "bank_cards". A card is bound in
 * two steps: postBindBank keeps the form and sends a code to its phone, postVerifyBind with that code binds it.
 */
final class BankEndpoints {
    private static final Random RANDOM = new Random();

    static void register(StubServer server) {
        Store store = server.store;
        server.route("/api/bank/postBankCategory", call -> store.list("banks"));
        // An empty code gives the provinces (level 1), a province code its cities (level 2).
        server.route("/api/bank/postBankCity", call -> {
            String code = call.p("code");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject r : store.find("bank_regions", r -> r.get("parent").getAsString().equals(code))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("code", r.get("code").getAsString());
                row.put("name", r.get("name").getAsString());
                row.put("level", code.isEmpty() ? "1" : "2");
                rows.add(row);
            }
            return rows;
        });
        // province_code carries the city picked last, bank_id the bank's apr_value, keyword its name.
        server.route("/api/bank/postBankBranch", call -> store.find("bank_branches",
                b -> b.get("city").getAsString().equals(call.p("province_code"))
                        && b.get("bank").getAsString().equals(call.p("bank_id"))));
        server.route("/api/bank/postBindBank", call -> {
            JsonObject user = call.user();
            String accountNo = call.p("account_no");
            String phone = call.p("reserved_phone");
            JsonObject branch = store.byId("bank_branches", "bank_bnkcode", call.p("bank_branch_id"));
            if (branch == null) throw new StubServer.Fail("请选择网点");
            if (!accountNo.matches("\\d{12,19}")) throw new StubServer.Fail("银行账户格式错误");
            if (!phone.matches("1\\d{10}")) throw new StubServer.Fail("手机号格式错误");
            if (store.first("bank_cards", c -> c.get("acctId").getAsString().equals(accountNo)) != null) {
                throw new StubServer.Fail("该银行卡已绑定");
            }
            JsonObject pending = new JsonObject();
            pending.addProperty("verify_id", "bv" + store.nextId());
            pending.addProperty("uid", WalletEndpoints.uid(user));
            pending.addProperty("acctId", accountNo);
            pending.addProperty("custName", call.p("account_name"));
            pending.addProperty("bankName", call.p("bank_id"));
            pending.addProperty("bankNetCode", branch.get("bank_bnkcode").getAsString());
            pending.addProperty("bankNetName", branch.get("bank_lname").getAsString());
            pending.addProperty("certType", call.p("province_code"));
            pending.addProperty("certNo", call.p("city_code"));
            pending.addProperty("mobilePhone", phone);
            store.list("bank_binds").add(pending);
            store.smsInbox.addProperty(phone, String.format("%06d", RANDOM.nextInt(1000000)));
            return pending.get("verify_id").getAsString();
        });
        server.route("/api/bank/postVerifyBind", call -> {
            JsonObject user = call.user();
            JsonObject pending = store.byId("bank_binds", "verify_id", call.p("verify_id"));
            if (pending == null || !WalletEndpoints.uid(pending).equals(WalletEndpoints.uid(user))) {
                throw new StubServer.Fail("绑卡申请不存在");
            }
            String phone = pending.get("mobilePhone").getAsString();
            String code = call.p("phone_vcode");
            if (code.isEmpty() || !store.smsInbox.has(phone) || !store.smsInbox.get(phone).getAsString().equals(code)) {
                throw new StubServer.Fail("验证码错误");
            }
            store.smsInbox.remove(phone);
            store.list("bank_binds").remove(pending);
            boolean first = cards(store, user).isEmpty();
            JsonObject card = new JsonObject();
            card.addProperty("uid", WalletEndpoints.uid(user));
            card.addProperty("thirdCustId", "c" + store.nextId());
            for (String field : new String[]{"acctId", "custName", "bankName", "bankNetCode", "bankNetName", "mobilePhone"}) {
                card.add(field, pending.get(field));
            }
            card.addProperty("bankNo", pending.get("bankNetCode").getAsString());
            card.addProperty("is_default", first ? 1 : 0);
            store.list("bank_cards").add(card);
            return WalletEndpoints.msg(null, "绑定成功");
        });
        server.route("/api/bank/postWithdrawCardList", call -> cards(store, call.user()));
        // Quick-pay (recharge) cards: listed and deleted; nothing in the app adds one.
        server.route("/api/bank/postRechargeCardList", call -> {
            JsonObject user = call.user();
            return store.find("recharge_cards", c -> WalletEndpoints.uid(c).equals(WalletEndpoints.uid(user)));
        });
        server.route("/api/bank/postDeleteRechargeCard", call -> {
            JsonObject user = call.user();
            JsonObject card = store.first("recharge_cards", c -> WalletEndpoints.uid(c).equals(WalletEndpoints.uid(user))
                    && c.get("bankId").getAsString().equals(call.p("id")));
            if (card == null) throw new StubServer.Fail("银行卡不存在");
            store.list("recharge_cards").remove(card);
            return WalletEndpoints.msg(null, "删除成功");
        });
        // The card list marks one card default at a time: the one named becomes it, whatever is_default is sent.
        server.route("/api/bank/postSetDefaultCard", call -> {
            List<JsonObject> cards = cards(store, call.user());
            JsonObject card = card(cards, call.p("id"));
            for (JsonObject c : cards) c.addProperty("is_default", c == card ? 1 : 0);
            return WalletEndpoints.msg(null, "设置成功");
        });
        server.route("/api/bank/postDeleteWithdrawCard", call -> {
            List<JsonObject> cards = cards(store, call.user());
            JsonObject card = card(cards, call.p("id"));
            store.list("bank_cards").remove(card);
            cards.remove(card);
            if (card.get("is_default").getAsInt() == 1 && !cards.isEmpty()) cards.get(0).addProperty("is_default", 1);
            return WalletEndpoints.msg(null, "删除成功");
        });
    }

    static List<JsonObject> cards(Store store, JsonObject user) {
        return store.find("bank_cards", c -> WalletEndpoints.uid(c).equals(WalletEndpoints.uid(user)));
    }

    private static JsonObject card(List<JsonObject> cards, String acctId) throws StubServer.Fail {
        for (JsonObject c : cards) {
            JsonElement id = c.get("acctId");
            if (id.getAsString().equals(acctId)) return c;
        }
        throw new StubServer.Fail("银行卡不存在");
    }
}
