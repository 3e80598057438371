package com.bellabex.autopart.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * The stand-in's endpoints of OrderApi for the order confirmation ("/api/order/<method>"): the totals
 * and the order's creation. The form fields carry what ConfirmOrderActivity passes down by position,
 * whatever OrderClient's parameter names say:
 * <ul>
 * <li>computeOrder: goodsType = source (1 cart, else quotation), quantity = invoice (1 with tax),
 * goodsId = the goods (JSON: [{seller_uid, parts_list: [{cart_id, quote_id, parts_num, quote_part_id}]}]);</li>
 * <li>createOrder: goodsIds = address id, addressId = logistics name, couponId = flight (JSON),
 * remark = remark, payType = invoice, invoiceTitle/invoiceTaxNo/invoiceEmail = the totals shown,
 * invoicePhone = the goods (JSON), invoiceType = source, extra = coupon.</li>
 * </ul>
 * Prices come from the user's cart lines ("cart", by cart_id) or from the quotes of the user's inquiries
 * (by quote_part_id): tax or no_tax by the invoice choice, times parts_num. The order goes to "orders"
 * unpaid (status 1) in the shape the order list reads (one goods line per part, each with its seller
 * and status), with the totals computed here; cart lines ordered leave the cart.
 */
final class OrderEndpoints {

    static void register(StubServer server) {
        Store store = server.store;

        server.route("/api/order/computeOrder", call -> {
            JsonObject user = call.user();
            JsonArray goods = priced(store, user, call.i("goodsType"), call.i("quantity"), call.p("goodsId"));
            return totals(goods);
        });

        server.route("/api/order/createOrder", call -> {
            JsonObject user = call.user();
            String addrId = call.p("goodsIds");
            if (addrId.isEmpty()) throw new StubServer.Fail("请选择地址");
            JsonObject address = store.first("addresses",
                    a -> addrId.equals(str(a, "addr_id")) && str(user, "uid").equals(str(a, "uid")));
            if (address == null) throw new StubServer.Fail("收货地址不存在");
            int source = call.i("invoiceType");
            int invoice = call.i("payType");
            JsonArray goods = priced(store, user, source, invoice, call.p("invoicePhone"));
            if (goods.size() == 0) throw new StubServer.Fail("请选择商品");
            JsonObject amountInfo = totals(goods);

            String id = store.nextId();
            String time = now();
            JsonArray lines = new JsonArray();
            for (JsonElement seller : goods) {
                for (JsonElement e : seller.getAsJsonObject().getAsJsonArray("parts_list")) {
                    JsonObject part = e.getAsJsonObject();
                    JsonObject line = new JsonObject();
                    line.addProperty("so_id", store.nextId());
                    line.addProperty("part_id", str(part, "quote_part_id"));
                    line.addProperty("part_name", str(part, "part_name"));
                    line.addProperty("pid", str(part, "pid"));
                    line.addProperty("price", num(part, "price"));
                    line.addProperty("num", (int) num(part, "parts_num"));
                    line.addProperty("quality", str(part, "quality"));
                    line.addProperty("inventory", str(part, "inventory"));
                    line.addProperty("seller_uid", str(seller.getAsJsonObject(), "seller_uid"));
                    line.addProperty("seller_company", str(part, "seller_company"));
                    line.addProperty("status", 1);
                    JsonArray log = new JsonArray();
                    JsonObject created = new JsonObject();
                    created.addProperty("time", time);
                    created.addProperty("title", "订单已提交");
                    log.add(created);
                    line.add("log", log);
                    lines.add(line);
                }
            }
            JsonObject order = new JsonObject();
            order.addProperty("order_id", id);
            order.addProperty("order_sn", "O" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
            order.addProperty("uid", str(user, "uid"));
            order.addProperty("status", 1);
            order.addProperty("amount", num(amountInfo, "order_amount"));
            order.add("amount_info", amountInfo);
            order.addProperty("create_time", time);
            order.addProperty("remark", call.p("remark"));
            order.addProperty("invoice", invoice == 1 ? "需要发票" : "不要发票");
            String logisticsName = call.p("addressId");
            JsonObject company = store.first("logistics_companies", c -> logisticsName.equals(str(c, "name")));
            JsonObject logistics = new JsonObject();
            logistics.addProperty("code", company == null ? "" : str(company, "code"));
            logistics.addProperty("name", logisticsName);
            order.add("logistics", logistics);
            if (!call.p("couponId").isEmpty()) {
                order.add("logistics_flights", JsonParser.parseString(call.p("couponId")));
            }
            order.add("address", address.deepCopy());
            order.add("goods", lines);
            store.list("orders").add(order);

            if (source == 1) {
                Set<String> ordered = new HashSet<>();
                for (JsonElement seller : goods) {
                    for (JsonElement part : seller.getAsJsonObject().getAsJsonArray("parts_list")) {
                        ordered.add(str(part.getAsJsonObject(), "cart_id"));
                    }
                }
                JsonArray cart = store.list("cart");
                for (int i = cart.size() - 1; i >= 0; i--) {
                    if (ordered.contains(str(cart.get(i).getAsJsonObject(), "cart_id"))) cart.remove(i);
                }
            }
            return id;
        });
    }

    /**
     * The goods as sent, each part given its unit price (by the invoice choice) and line total;
     * refuses a part that is not in the user's cart or in any quote.
     */
    static JsonArray priced(Store store, JsonObject user, int source, int invoice, String goodsJson) throws StubServer.Fail {
        JsonArray goods = goodsJson.isEmpty() ? new JsonArray() : JsonParser.parseString(goodsJson).getAsJsonArray();
        String uid = str(user, "uid");
        for (JsonElement seller : goods) {
            for (JsonElement e : seller.getAsJsonObject().getAsJsonArray("parts_list")) {
                JsonObject part = e.getAsJsonObject();
                JsonObject priced;
                if (source == 1) {
                    String cartId = str(part, "cart_id");
                    priced = store.first("cart", c -> cartId.equals(str(c, "cart_id")) && uid.equals(str(c, "uid")));
                    if (priced == null) throw new StubServer.Fail("购物车中没有该商品");
                } else {
                    priced = ShoppingCarEndpoints.quote(store, user, str(part, "quote_part_id"));
                    if (priced == null) throw new StubServer.Fail("报价已失效");
                }
                int number = (int) num(part, "parts_num");
                if (number <= 0) throw new StubServer.Fail("商品数量有误");
                double price = num(priced, invoice == 1 ? "tax" : "no_tax");
                part.addProperty("quote_part_id", str(priced, "quote_part_id"));
                part.addProperty("part_name", str(priced, "part_name"));
                part.addProperty("pid", str(priced, source == 1 ? "pid" : "quote_pid"));
                part.addProperty("quality", str(priced, source == 1 ? "show" : "quolity"));
                part.addProperty("inventory", str(priced, "inventory"));
                part.addProperty("seller_company", str(priced, source == 1 ? "seller_name" : "company_name"));
                part.addProperty("price", money(price));
                part.addProperty("total", money(price * number));
            }
        }
        return goods;
    }

    /** The totals of priced goods in OrderMoneyBean's shape; no activity discounts are run. */
    static JsonObject totals(JsonArray goods) {
        double total = 0;
        for (JsonElement seller : goods) {
            for (JsonElement part : seller.getAsJsonObject().getAsJsonArray("parts_list")) {
                total += num(part.getAsJsonObject(), "total");
            }
        }
        double discount = 0;
        JsonObject money = new JsonObject();
        money.addProperty("commodity_total", money(total));
        money.addProperty("total_discount", money(discount));
        money.addProperty("order_amount", money(total - discount));
        return money;
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(JsonObject o, String field) {
        String s = str(o, field);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    static String money(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
