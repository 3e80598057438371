package com.bellabex.autopart.stub;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's endpoints of a salesperson's clients in UserApi ("/api/user/<method>": client list with totals,
 * company types, registering a client, a client's inquiries and orders), from data/clients.json. Clients are kept
 * per signed-in user in "clients"; a client's inquiries and orders are those of the account whose mobile is the
 * client's phone, read from "inquiries" and "orders".
 */
final class ClientEndpoints {
    private static final String[] ORDER_STATUS = {"", "待付款", "待发货", "待收货", "已完成", "已取消"};

    static void register(StubServer server) {
        Store store = server.store;

        server.route("/api/user/companyTypeList", call -> store.list("company_types"));

        server.route("/api/user/registerClient", call -> {
            String uid = s(call.user(), "uid");
            String phone = call.p("phone");
            if (phone.isEmpty()) throw new StubServer.Fail("请输入手机号");
            if (call.p("companyName").isEmpty()) throw new StubServer.Fail("请输入公司名称");
            if (store.first("clients", c -> s(c, "agent_uid").equals(uid) && s(c, "contact_phone").equals(phone)) != null) {
                throw new StubServer.Fail("该客户已存在");
            }
            JsonObject client = new JsonObject();
            client.addProperty("yc_id", store.nextId());
            client.addProperty("agent_uid", uid);
            client.addProperty("client", call.p("companyName"));
            client.addProperty("contact", call.p("realname"));
            client.addProperty("contact_phone", phone);
            client.addProperty("company_type", call.p("companyType"));
            client.addProperty("invoice_title", call.p("invoiceTitle"));
            client.addProperty("tax_no", call.p("taxNo"));
            client.addProperty("receive_name", call.p("receiveName"));
            client.addProperty("receive_phone", call.p("receivePhone"));
            client.addProperty("logistics", call.p("addressOther"));
            client.addProperty("license", call.p("email"));
            client.addProperty("proof", call.p("proof"));
            client.addProperty("province", call.p("province"));
            client.addProperty("city", call.p("city"));
            client.addProperty("area", call.p("area"));
            client.addProperty("address", call.p("address"));
            client.addProperty("create_time", InquiryEndpoints.now(0));
            store.list("clients").add(client);
            return null;
        });

        // the rows of the page, and the totals over all of the user's clients beside data
        server.route("/api/user/clientList", call -> {
            String uid = s(call.user(), "uid");
            List<JsonObject> mine = store.find("clients", c -> s(c, "agent_uid").equals(uid));
            mine.sort(Comparator.comparing((JsonObject c) -> s(c, "create_time")).reversed());
            List<JsonObject> rows = new ArrayList<>();
            int inquiries = 0;
            int orders = 0;
            BigDecimal amount = BigDecimal.ZERO;
            for (JsonObject c : mine) {
                List<JsonObject> own = orders(store, c);
                BigDecimal deal = BigDecimal.ZERO;
                for (JsonObject o : own) {
                    int status = o.get("status").getAsInt();
                    if (status >= 2 && status <= 4) deal = deal.add(o.get("amount").getAsBigDecimal());
                }
                int inquiryNum = inquiries(store, c).size();
                JsonObject row = new JsonObject();
                row.addProperty("yc_id", s(c, "yc_id"));
                row.addProperty("client", s(c, "client"));
                row.addProperty("contact", s(c, "contact"));
                row.addProperty("contact_phone", s(c, "contact_phone"));
                row.addProperty("inquiry_num", String.valueOf(inquiryNum));
                row.addProperty("order_num", String.valueOf(own.size()));
                row.addProperty("deal_amount", deal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                rows.add(row);
                inquiries += inquiryNum;
                orders += own.size();
                amount = amount.add(deal);
            }
            Map<String, Object> top = new LinkedHashMap<>();
            top.put("total_amount", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            top.put("total_inquiry_num", String.valueOf(inquiries));
            top.put("total_num", String.valueOf(mine.size()));
            top.put("total_order_num", String.valueOf(orders));
            return new StubServer.Topped(page(rows, call), top);
        });

        server.route("/api/user/clientInquiryList", call -> {
            JsonObject client = ownClient(store, call);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject i : inquiries(store, client)) {
                rows.add(row(client, s(i, "inquiry_id"), s(i, "create_time"), s(i, "part_summary"), s(i, "status_str")));
            }
            return page(rows, call);
        });

        server.route("/api/user/clientOrderList", call -> {
            JsonObject client = ownClient(store, call);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : orders(store, client)) {
                rows.add(row(client, s(o, "order_id"), s(o, "create_time"), s(o, "order_sn"),
                        ORDER_STATUS[o.get("status").getAsInt()]));
            }
            return page(rows, call);
        });
    }

    private static JsonObject ownClient(Store store, StubServer.Call call) throws StubServer.Fail {
        String uid = s(call.user(), "uid");
        String id = call.p("saleId");
        JsonObject client = store.first("clients", c -> s(c, "agent_uid").equals(uid) && s(c, "yc_id").equals(id));
        if (client == null) throw new StubServer.Fail("客户不存在");
        return client;
    }

    /** The uid of the account the client trades under (its phone), or null when it has none. */
    private static String account(Store store, JsonObject client) {
        JsonObject user = store.first("users", u -> s(u, "mobile").equals(s(client, "contact_phone")));
        return user == null ? null : s(user, "uid");
    }

    private static List<JsonObject> inquiries(Store store, JsonObject client) {
        return newestFirst(store, "inquiries", account(store, client));
    }

    private static List<JsonObject> orders(Store store, JsonObject client) {
        return newestFirst(store, "orders", account(store, client));
    }

    private static List<JsonObject> newestFirst(Store store, String list, String uid) {
        List<JsonObject> found = store.find(list, x -> uid != null && s(x, "uid").equals(uid));
        found.sort(Comparator.comparing((JsonObject x) -> s(x, "create_time")).reversed());
        return found;
    }

    private static JsonObject row(JsonObject client, String id, String time, String name, String status) {
        JsonObject row = new JsonObject();
        row.addProperty("yc_id", s(client, "yc_id"));
        row.addProperty("order_id", id);
        row.addProperty("create_time", time);
        row.addProperty("name", name);
        row.addProperty("status", status);
        return row;
    }

    private static List<JsonObject> page(List<JsonObject> rows, StubServer.Call call) {
        int size = call.i("pageSize") > 0 ? call.i("pageSize") : 20;
        int from = Math.max(call.i("page") - 1, 0) * size;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(from + size, rows.size()));
    }

    private static String s(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }
}
