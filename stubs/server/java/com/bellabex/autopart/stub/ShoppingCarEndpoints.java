package com.bellabex.autopart.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's endpoints of ShoppingCarApi ("/api/shoppingcar/<method>"). Cart lines live in list
 * "cart", one per user and quote: {uid, cart_id, seller_id, seller_name, quote_id, quote_part_id,
 * part_name, pid, img, model, show, inventory, valid_time, tax, no_tax, number, cart_type,
 * cart_type_str}. A line is made from the quote the app names (a quote of one of the user's
 * inquiries, see InquiryEndpoints), so its prices are the supplier's, never the app's.
 */
final class ShoppingCarEndpoints {
    static final int MAX_NUMBER = 99;

    static void register(StubServer server) {
        Store store = server.store;

        // createCart: addCartBeans = JSON list of AddCartBean {seller_id, part_id (the quote's
        // quote_part_id), model, odd_no, number, brandCode, vin, cart_type}. The same quote twice
        // adds to the line's quantity.
        server.route("/api/shoppingcar/createCart", call -> {
            JsonObject user = call.user();
            JsonElement parsed;
            try {
                parsed = JsonParser.parseString(call.p("addCartBeans"));
            } catch (RuntimeException e) {
                throw new StubServer.Fail("商品信息有误");
            }
            if (!parsed.isJsonArray() || parsed.getAsJsonArray().size() == 0) throw new StubServer.Fail("请先选中商品");
            List<JsonObject> added = new ArrayList<>();
            for (JsonElement e : parsed.getAsJsonArray()) {
                JsonObject bean = e.getAsJsonObject();
                JsonObject quote = quote(store, user, s(bean, "part_id"));
                if (quote == null) throw new StubServer.Fail("报价不存在");
                if (quote.get("quote_part_status").getAsInt() == 0) throw new StubServer.Fail("该商品缺货");
                int number = s(bean, "number").isEmpty() ? 1 : bean.get("number").getAsInt();
                if (number < 1) throw new StubServer.Fail("数量不能小于1");
                JsonObject line = store.first("cart", c -> s(c, "uid").equals(s(user, "uid"))
                        && s(c, "quote_part_id").equals(s(quote, "quote_part_id")));
                if (line == null) {
                    line = new JsonObject();
                    line.addProperty("uid", s(user, "uid"));
                    line.addProperty("cart_id", store.nextId());
                    line.addProperty("seller_id", s(quote, "seller_uid"));
                    line.addProperty("seller_name", s(quote, "company_name"));
                    line.addProperty("quote_id", s(quote, "quote_id"));
                    line.addProperty("quote_part_id", s(quote, "quote_part_id"));
                    line.addProperty("part_name", s(quote, "part_name"));
                    line.addProperty("pid", s(quote, "quote_pid"));
                    line.addProperty("img", s(quote, "img"));
                    line.addProperty("model", s(quote, "model"));
                    line.addProperty("show", s(quote, "quolity"));
                    line.addProperty("inventory", s(quote, "inventory"));
                    line.addProperty("valid_time", s(quote, "expire_date"));
                    line.addProperty("tax", Double.parseDouble(s(quote, "tax")));
                    line.addProperty("no_tax", Double.parseDouble(s(quote, "no_tax")));
                    line.addProperty("number", 0);
                    int type = bean.has("cart_type") ? bean.get("cart_type").getAsInt() : 2;
                    line.addProperty("cart_type", type);
                    line.addProperty("cart_type_str", type == 1 ? "秒报" : "报价");
                    store.list("cart").add(line);
                }
                line.addProperty("number", Math.min(MAX_NUMBER, line.get("number").getAsInt() + number));
                added.add(line);
            }
            return msg(added.size(), "已加入购物车");
        });

        // getShoppingCarList: the user's lines grouped by seller, in the order they were added.
        server.route("/api/shoppingcar/getShoppingCarList", call -> {
            JsonObject user = call.user();
            Map<String, JsonObject> sellers = new LinkedHashMap<>();
            for (JsonObject line : store.find("cart", c -> s(c, "uid").equals(s(user, "uid")))) {
                JsonObject seller = sellers.get(s(line, "seller_id"));
                if (seller == null) {
                    seller = new JsonObject();
                    seller.addProperty("seller_id", s(line, "seller_id"));
                    seller.addProperty("seller_name", s(line, "seller_name"));
                    seller.add("goods", new JsonArray());
                    sellers.put(s(line, "seller_id"), seller);
                }
                JsonObject goods = line.deepCopy();
                goods.remove("uid");
                seller.getAsJsonArray("goods").add(goods);
            }
            JsonArray out = new JsonArray();
            sellers.values().forEach(out::add);
            return out;
        });

        // updateCart: goodsId = cart_id, quantity = the new quantity (1 to 99).
        server.route("/api/shoppingcar/updateCart", call -> {
            JsonObject line = own(store, call.user(), call.p("goodsId"));
            int quantity;
            try {
                quantity = Integer.parseInt(call.p("quantity"));
            } catch (NumberFormatException e) {
                throw new StubServer.Fail("数量有误");
            }
            if (quantity < 1) throw new StubServer.Fail("数量不能小于1");
            if (quantity > MAX_NUMBER) throw new StubServer.Fail("数量不能大于" + MAX_NUMBER);
            line.addProperty("number", quantity);
            return msg(quantity, "修改成功");
        });

        // deleteCart: goodsIds = the cart_ids, comma-separated; all must be the user's.
        server.route("/api/shoppingcar/deleteCart", call -> {
            JsonObject user = call.user();
            List<JsonObject> lines = new ArrayList<>();
            for (String id : Arrays.asList(call.p("goodsIds").split(","))) {
                if (!id.trim().isEmpty()) lines.add(own(store, user, id.trim()));
            }
            if (lines.isEmpty()) throw new StubServer.Fail("请先选中商品");
            JsonArray cart = store.list("cart");
            for (JsonObject line : lines) cart.remove(line);
            return msg(lines.size(), "删除成功");
        });

        // getShoppingCarNumber: how many lines the user's cart holds.
        server.route("/api/shoppingcar/getShoppingCarNumber", call -> {
            JsonObject user = call.user();
            return store.find("cart", c -> s(c, "uid").equals(s(user, "uid"))).size();
        });
    }

    /** Data with the message the app shows in its toast. */
    static StubServer.Topped msg(Object data, String msg) {
        Map<String, Object> top = new LinkedHashMap<>();
        top.put("msg", msg);
        return new StubServer.Topped(data, top);
    }

    /** The quote with this quote_part_id among the user's inquiries, or null. */
    static JsonObject quote(Store store, JsonObject user, String quotePartId) {
        for (JsonObject inquiry : store.find("inquiries", i -> s(i, "uid").equals(s(user, "uid")))) {
            if (!inquiry.has("quotes")) continue;
            for (JsonElement q : inquiry.getAsJsonArray("quotes")) {
                if (s(q.getAsJsonObject(), "quote_part_id").equals(quotePartId)) return q.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject own(Store store, JsonObject user, String cartId) throws StubServer.Fail {
        JsonObject line = store.byId("cart", "cart_id", cartId);
        if (line == null || !s(line, "uid").equals(s(user, "uid"))) throw new StubServer.Fail("购物车商品不存在");
        return line;
    }

    static String s(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
