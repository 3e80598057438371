package com.bellabex.autopart.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's OrderApi endpoints of the order tab ("/api/order/<method>"): orders listed by state
 * and searched, detail, goods log and logistics, receipt, cancel, after-sales and complaints.
 * <p>
 * An order in list "orders": {order_id, order_sn, uid, status (1 unpaid, 2 paid, 3 shipped, 4 done, 5
 * cancelled), amount, create_time, pay_type_str, remark, invoice, logistics {name}, address {name,
 * mobile, address}, car {vin, model_name, brandCode, show}, goods (or lines, see lines()): [{so_id, part_id, part_name, pid,
 * price, num, quality, inventory, seller_uid, seller_company, seller_contact, seller_phone, status
 * (2 to send, 3 sent, 4 received, 5 cancelled or in after-sale), returned, logistics {company, no,
 * send_time, trace [{time, message}]}, log [{time, title}]}]}. An after-sale in "after_sales" keeps
 * the goods it is for; the stand-in answers for the supplier at once, so a new one waits for the
 * buyer's confirmation (3), then ends done (4) or under complaint (5).
 */
public final class OrderListEndpoints {
    private static final String[] ORDER_STATUS = {"", "待付款", "待发货", "待收货", "已完成", "已取消"};
    private static final String[] GOODS_STATUS = {"", "", "待发货", "已发货", "已收货", "已取消"};
    private static final String[] AFTER_STATUS = {"", "", "", "待确认", "已完成", "申诉中"};

    static void register(StubServer server) {
        Store store = server.store;
        // The app sends the tab's state in "st" and the page in "status".
        server.route("/api/order/orderList", call -> {
            JsonObject user = call.user();
            int tab = call.i("st");
            List<JsonObject> rows = tab == 6 ? afterRows(store, user) : orderRows(store, user, tab, null);
            return page(rows, call.i("status"), call.i("pageSize"));
        });
        server.route("/api/order/orderListCount", call -> {
            JsonObject user = call.user();
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (int s = 1; s <= 4; s++) {
                final int status = s;
                counts.put(String.valueOf(s), store.find("orders", o -> owned(o, user) && o.get("status").getAsInt() == status).size());
            }
            counts.put("5", store.find("after_sales", a -> owned(a, user) && a.get("status").getAsInt() == 3).size());
            return counts;
        });
        // The search screen sends its filters in these fields: state, start and end day, part
        // name, VIN or model.
        server.route("/api/order/orderSearchList", call -> {
            JsonObject user = call.user();
            String start = call.p("keyword"), end = call.p("createdAtStart");
            String part = call.p("createdAtEnd"), vin = call.p("status");
            return orderRows(store, user, call.i("page"), o -> {
                String day = o.get("create_time").getAsString().substring(0, 10);
                if (!start.isEmpty() && day.compareTo(start) < 0) return false;
                if (!end.isEmpty() && day.compareTo(end) > 0) return false;
                JsonObject car = o.getAsJsonObject("car");
                if (!vin.isEmpty() && !(str(car, "vin") + str(car, "show")).contains(vin)) return false;
                if (part.isEmpty()) return true;
                for (JsonElement g : lines(o)) {
                    if (str(g.getAsJsonObject(), "part_name").contains(part)) return true;
                }
                return false;
            });
        });
        server.route("/api/order/orderDetail", call -> orderBean(order(store, call.user(), call.p("orderId"))));
        server.route("/api/order/confirmOrder", call -> {
            JsonObject order = order(store, call.user(), call.p("orderId"));
            if (order.get("status").getAsInt() != 3) throw new StubServer.Fail("订单不是待收货状态");
            for (JsonElement g : lines(order)) {
                if (g.getAsJsonObject().get("status").getAsInt() == 3) receive(g.getAsJsonObject());
            }
            settle(order);
            return null;
        });
        server.route("/api/order/confirmGoods", call -> {
            JsonObject order = orderOfGoods(store, call.user(), call.p("goodsId"));
            JsonObject goods = goods(order, call.p("goodsId"));
            if (goods.get("status").getAsInt() != 3) throw new StubServer.Fail("该商品不是待收货状态");
            receive(goods);
            settle(order);
            return null;
        });
        server.route("/api/order/cancelOrder", call -> {
            JsonObject user = call.user();
            JsonObject order = order(store, user, call.p("orderId"));
            if (cancelable(order) == 0) throw new StubServer.Fail("该订单不能取消");
            if (order.get("status").getAsInt() == 2) refund(store, user, order.get("amount").getAsBigDecimal(), "订单取消退款");
            order.addProperty("status", 5);
            for (JsonElement g : lines(order)) g.getAsJsonObject().addProperty("status", 5);
            return null;
        });
        server.route("/api/order/cancelGoods", call -> {
            JsonObject user = call.user();
            JsonObject order = orderOfGoods(store, user, call.p("goodsId"));
            JsonObject goods = goods(order, call.p("goodsId"));
            if (goods.get("status").getAsInt() != 2) throw new StubServer.Fail("该商品不能取消");
            goods.addProperty("status", 5);
            log(goods, "商品已取消");
            refund(store, user, total(goods), "商品取消退款");
            settle(order);
            return null;
        });
        server.route("/api/order/deleteOrder", call -> {
            JsonObject order = order(store, call.user(), call.p("orderId"));
            if (order.get("status").getAsInt() < 4) throw new StubServer.Fail("该订单不能删除");
            store.list("orders").remove(order);
            return null;
        });
        server.route("/api/order/goodsLog", call -> {
            JsonObject goods = goods(orderOfGoods(store, call.user(), call.p("goodsId")), call.p("goodsId"));
            return goods.has("log") ? goods.get("log") : new JsonArray();
        });
        // The order detail asks with the goods' so_id.
        server.route("/api/order/goodsLogistics", call -> {
            JsonObject goods = goods(orderOfGoods(store, call.user(), call.p("logisticsNo")), call.p("logisticsNo"));
            JsonObject logistics = goods.getAsJsonObject("logistics");
            if (logistics == null) throw new StubServer.Fail("该商品尚未发货");
            JsonObject bean = new JsonObject();
            bean.addProperty("send_logistics", str(logistics, "company"));
            bean.addProperty("send_time", str(logistics, "send_time"));
            bean.addProperty("logistics_id", str(logistics, "no"));
            JsonArray info = new JsonArray();
            JsonArray trace = logistics.getAsJsonArray("trace");
            for (int i = trace.size() - 1; i >= 0; i--) {
                JsonObject step = new JsonObject();
                step.addProperty("sequence", i + 1);
                step.addProperty("create_time", str(trace.get(i).getAsJsonObject(), "time"));
                step.addProperty("message", str(trace.get(i).getAsJsonObject(), "message"));
                info.add(step);
            }
            bean.add("logisticsinfo", info);
            return bean;
        });
        // Contacts of the seller whose uid the screens send.
        server.route("/api/order/getOrderContact", call -> {
            JsonObject user = call.user();
            String seller = call.p("orderId");
            for (JsonObject order : store.find("orders", o -> owned(o, user))) {
                for (JsonElement e : lines(order)) {
                    JsonObject g = e.getAsJsonObject();
                    if (!seller.equals(str(g, "seller_uid"))) continue;
                    JsonObject contact = new JsonObject();
                    contact.addProperty("contact_uid", seller);
                    contact.addProperty("username", str(g, "seller_contact"));
                    contact.addProperty("phone", str(g, "seller_phone"));
                    contact.addProperty("accid", "seller_" + seller);
                    JsonArray list = new JsonArray();
                    list.add(contact);
                    return list;
                }
            }
            throw new StubServer.Fail("没有该供应商的联系人");
        });
        server.route("/api/order/getContactIm", call -> {
            call.user();
            JsonObject im = new JsonObject();
            im.addProperty("accid", "seller_" + call.p("shopId"));
            return im;
        });

        // The create screen sends its fields in this order: goods (so_id), part, return mobile,
        // return company, type, reason (position in the reason list, from 1), count, remark,
        // proof pictures (JSON).
        server.route("/api/order/afterOrderCreate", call -> {
            JsonObject user = call.user();
            String soId = call.p("orderId");
            JsonObject order = orderOfGoods(store, user, soId);
            JsonObject goods = goods(order, soId);
            int reason = call.i("quantity"), count = call.i("method");
            JsonArray reasons = store.list("after_sale_reasons");
            if (reason < 1 || reason > reasons.size()) throw new StubServer.Fail("请选择退货原因");
            if (!call.p("goodsId").equals(str(goods, "part_id"))) throw new StubServer.Fail("商品不存在");
            int status = goods.get("status").getAsInt();
            if (status != 3 && status != 4) throw new StubServer.Fail("该商品不能申请售后");
            if (count < 1 || count > available(goods)) throw new StubServer.Fail("退货数量不正确");
            JsonObject after = new JsonObject();
            after.addProperty("id", "A" + store.nextId());
            after.addProperty("uid", str(user, "uid"));
            after.addProperty("order", str(order, "order_id"));
            after.addProperty("so_id", soId);
            after.addProperty("goods_status", status);
            after.addProperty("type", call.i("type"));
            after.addProperty("reason", reasons.get(reason - 1).getAsString());
            after.addProperty("quantity", count);
            after.addProperty("return_mobile", call.p("reason"));
            after.addProperty("return_company", call.p("description"));
            after.addProperty("remark", call.p("images"));
            after.add("proof", call.p("contact").isEmpty() ? new JsonArray() : JsonParser.parseString(call.p("contact")));
            after.addProperty("create_time", now());
            after.addProperty("update_time", now());
            // The supplier's answer: the whole count is taken back at the price paid.
            after.addProperty("status", 3);
            after.addProperty("real_return_num", count);
            after.addProperty("return_amount", money(goods.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(count))));
            after.addProperty("complain_flag", 1);
            store.list("after_sales").add(after);
            goods.addProperty("returned", returned(goods) + count);
            goods.addProperty("status", 5);
            log(goods, "申请售后");
            return null;
        });
        server.route("/api/order/orderAfterDetail", call -> afterBean(store, after(store, call.user(), call.p("afterOrderId"))));
        server.route("/api/order/afterOrderConfirm", call -> {
            JsonObject user = call.user();
            JsonObject after = after(store, user, call.p("afterOrderId"));
            if (after.get("status").getAsInt() != 3) throw new StubServer.Fail("该售后单不是待确认状态");
            after.addProperty("status", 4);
            after.addProperty("complain_flag", 0);
            after.addProperty("update_time", now());
            refund(store, user, after.get("return_amount").getAsBigDecimal(), "售后退款");
            JsonObject order = orderOfGoods(store, user, str(after, "so_id"));
            JsonObject goods = goods(order, str(after, "so_id"));
            goods.addProperty("status", available(goods) > 0 ? after.get("goods_status").getAsInt() : 5);
            log(goods, "售后已完成");
            return null;
        });
        server.route("/api/order/afterOrderComplain", call -> {
            JsonObject after = after(store, call.user(), call.p("afterOrderId"));
            if (after.get("complain_flag").getAsInt() != 1) throw new StubServer.Fail("该售后单不能申诉");
            if (call.p("content").isEmpty()) throw new StubServer.Fail("请输入申诉理由");
            JsonObject complain = new JsonObject();
            complain.addProperty("content", call.p("content"));
            complain.add("proof", call.p("pic").isEmpty() ? new JsonArray() : JsonParser.parseString(call.p("pic")));
            after.add("complain_info", complain);
            after.addProperty("status", 5);
            after.addProperty("complain_flag", 0);
            after.addProperty("update_time", now());
            return null;
        });
    }

    private interface Filter {
        boolean test(JsonObject order);
    }

    /**
     * The order's goods as flat lines. An order made by OrderEndpoints holds its goods by seller
     * ({seller_uid, parts_list [{part_name, pid, price, parts_num, quote_part_id or cart_id}]}); they
     * are laid out once as lines, waiting to be sent.
     */
    static JsonArray lines(JsonObject order) {
        if (order.has("lines")) return order.getAsJsonArray("lines");
        JsonArray goods = order.has("goods") ? order.getAsJsonArray("goods") : new JsonArray();
        JsonArray lines = goods;
        if (goods.size() > 0 && goods.get(0).getAsJsonObject().has("parts_list")) {
            lines = new JsonArray();
            int n = 0;
            for (JsonElement s : goods) {
                JsonObject seller = s.getAsJsonObject();
                for (JsonElement e : seller.getAsJsonArray("parts_list")) {
                    JsonObject p = e.getAsJsonObject();
                    JsonObject line = new JsonObject();
                    line.addProperty("so_id", str(order, "order_id") + "-" + (++n));
                    line.addProperty("part_id", str(p, "quote_part_id").isEmpty() ? str(p, "cart_id") : str(p, "quote_part_id"));
                    line.addProperty("part_name", str(p, "part_name"));
                    line.addProperty("pid", str(p, "pid"));
                    line.add("price", p.get("price"));
                    line.add("num", p.get("parts_num"));
                    line.addProperty("seller_uid", str(seller, "seller_uid"));
                    line.addProperty("seller_company", str(seller, "seller_company").isEmpty() ? str(seller, "seller_uid") : str(seller, "seller_company"));
                    line.addProperty("status", 2);
                    lines.add(line);
                }
            }
        }
        order.add("lines", lines);
        return lines;
    }

    /**
     * The supplier's dispatch, which no screen of the app does: every line still to send leaves with
     * a waybill, and the paid order waits for receipt. A test or a run calls it as the supplier.
     */
    public static void ship(Store store, String orderId) {
        JsonObject order = store.first("orders", o -> orderId.equals(str(o, "order_id")));
        for (JsonElement e : lines(order)) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("status").getAsInt() != 2) continue;
            JsonObject logistics = new JsonObject();
            logistics.addProperty("company", "顺丰快递");
            logistics.addProperty("no", "SF" + store.nextId());
            logistics.addProperty("send_time", now());
            JsonArray trace = new JsonArray();
            JsonObject step = new JsonObject();
            step.addProperty("time", now());
            step.addProperty("message", "已揽收");
            trace.add(step);
            logistics.add("trace", trace);
            line.add("logistics", logistics);
            line.addProperty("status", 3);
            log(line, "供应商已发货");
        }
        settle(order);
    }

    private static JsonObject car(JsonObject order) {
        return order.has("car") ? order.getAsJsonObject("car") : new JsonObject();
    }

    private static boolean owned(JsonObject o, JsonObject user) {
        return str(o, "uid").equals(str(user, "uid"));
    }

    private static JsonObject order(Store store, JsonObject user, String sn) throws StubServer.Fail {
        JsonObject order = store.first("orders", o -> owned(o, user) && sn.equals(str(o, "order_id")));
        if (order == null) throw new StubServer.Fail("订单不存在");
        return order;
    }

    private static JsonObject orderOfGoods(Store store, JsonObject user, String soId) throws StubServer.Fail {
        for (JsonObject order : store.find("orders", o -> owned(o, user))) {
            if (goods(order, soId) != null) return order;
        }
        throw new StubServer.Fail("商品不存在");
    }

    private static JsonObject goods(JsonObject order, String soId) {
        for (JsonElement g : lines(order)) {
            if (soId.equals(str(g.getAsJsonObject(), "so_id"))) return g.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject after(Store store, JsonObject user, String id) throws StubServer.Fail {
        JsonObject after = store.first("after_sales", a -> owned(a, user) && id.equals(str(a, "id")));
        if (after == null) throw new StubServer.Fail("售后单不存在");
        return after;
    }

    private static void receive(JsonObject goods) {
        goods.addProperty("status", 4);
        log(goods, "已确认收货");
    }

    /** The order is done once none of its goods waits to be sent or received. */
    private static void settle(JsonObject order) {
        int status = order.get("status").getAsInt();
        if (status != 2 && status != 3) return;
        boolean open = false, sent = false, live = false;
        for (JsonElement e : lines(order)) {
            int s = e.getAsJsonObject().get("status").getAsInt();
            open |= s == 2 || s == 3;
            sent |= s == 3;
            live |= s != 5 || returned(e.getAsJsonObject()) > 0;
        }
        order.addProperty("status", !live ? 5 : !open ? 4 : sent ? 3 : status);
    }

    private static void refund(Store store, JsonObject user, BigDecimal amount, String title) {
        BigDecimal balance = user.get("balance").getAsBigDecimal().add(amount);
        user.addProperty("balance", balance);
        JsonObject flow = new JsonObject();
        flow.addProperty("uid", str(user, "uid"));
        flow.addProperty("id", store.nextId());
        flow.addProperty("type", "refund");
        flow.addProperty("title", title);
        flow.addProperty("amount", amount);
        flow.addProperty("balance", balance);
        flow.addProperty("time", now());
        store.list("account_flow").add(flow);
    }

    private static void log(JsonObject goods, String title) {
        if (!goods.has("log")) goods.add("log", new JsonArray());
        JsonObject entry = new JsonObject();
        entry.addProperty("time", now());
        entry.addProperty("title", title);
        goods.getAsJsonArray("log").add(entry);
    }

    private static int returned(JsonObject goods) {
        return goods.has("returned") ? goods.get("returned").getAsInt() : 0;
    }

    private static int available(JsonObject goods) {
        return goods.get("num").getAsInt() - returned(goods);
    }

    private static BigDecimal total(JsonObject goods) {
        return goods.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(goods.get("num").getAsInt()));
    }

    private static int cancelable(JsonObject order) {
        int status = order.get("status").getAsInt();
        if (status == 1) return 1;
        if (status != 2) return 0;
        for (JsonElement g : lines(order)) {
            if (g.getAsJsonObject().get("status").getAsInt() != 2) return 0;
        }
        return 1;
    }

    private static List<JsonObject> orderRows(Store store, JsonObject user, int status, Filter filter) {
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> orders = store.find("orders", o -> owned(o, user)
                && (status == 0 || o.get("status").getAsInt() == status) && (filter == null || filter.test(o)));
        for (int i = orders.size() - 1; i >= 0; i--) rows.add(orderBean(orders.get(i)));
        return rows;
    }

    private static List<JsonObject> afterRows(Store store, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> afters = store.find("after_sales", a -> owned(a, user));
        for (int i = afters.size() - 1; i >= 0; i--) {
            JsonObject after = afters.get(i);
            JsonObject row = new JsonObject();
            JsonObject order = store.first("orders", o -> str(o, "order_id").equals(str(after, "order")));
            JsonObject goods = goods(order, str(after, "so_id"));
            row.addProperty("order_id", str(after, "id"));
            row.addProperty("order_status", after.get("status").getAsInt());
            row.addProperty("status_str", AFTER_STATUS[after.get("status").getAsInt()]);
            row.addProperty("create_time", str(after, "create_time"));
            JsonObject part = part(goods, 3);
            part.addProperty("handle_number", after.get("quantity").getAsInt());
            row.add("part_info", part);
            row.add("car_info", car(order));
            row.add("seller_info", seller(goods));
            rows.add(row);
        }
        return rows;
    }

    private static JsonArray page(List<JsonObject> rows, int page, int size) {
        JsonArray out = new JsonArray();
        size = size > 0 ? size : 20;
        int from = (Math.max(page, 1) - 1) * size;
        for (int i = from; i < rows.size() && i < from + size; i++) out.add(rows.get(i));
        return out;
    }

    /** An order in the OrderListBean shape: its goods grouped by seller in order_list. */
    private static JsonObject orderBean(JsonObject order) {
        int status = order.get("status").getAsInt();
        JsonObject bean = new JsonObject();
        bean.addProperty("order_id", str(order, "order_id"));
        bean.addProperty("order_status", status);
        bean.addProperty("status_str", ORDER_STATUS[status]);
        bean.addProperty("create_time", str(order, "create_time"));
        bean.addProperty("pay_expire_time", status == 1 ? "请尽快付款" : "");
        bean.addProperty("cancelable", cancelable(order));
        bean.addProperty("remark", str(order, "remark"));
        bean.addProperty("invoice", str(order, "invoice"));
        JsonObject flights = new JsonObject();
        flights.addProperty("name", order.has("logistics") && order.get("logistics").isJsonObject()
                ? str(order.getAsJsonObject("logistics"), "name") : str(order, "logistics"));
        bean.add("logistics_flights", flights);
        bean.add("car_info", car(order));
        JsonObject address = order.getAsJsonObject("address");
        JsonObject buyer = new JsonObject();
        buyer.addProperty("name", str(address, "name"));
        buyer.addProperty("mobile", str(address, "mobile"));
        buyer.addProperty("address_show", str(address, "pca") + str(address, "address"));
        bean.add("buyer_info", buyer);
        JsonObject service = new JsonObject();
        service.addProperty("username", "客服");
        service.addProperty("phone", "4000000000");
        bean.add("part_base_service", service);

        Map<String, JsonObject> groups = new LinkedHashMap<>();
        BigDecimal commodity = BigDecimal.ZERO;
        int parts = 0, sent = 0;
        for (JsonElement e : lines(order)) {
            JsonObject g = e.getAsJsonObject();
            commodity = commodity.add(total(g));
            parts += g.get("num").getAsInt();
            if (g.get("status").getAsInt() == 3) sent++;
            JsonObject group = groups.computeIfAbsent(str(g, "seller_uid"), k -> {
                JsonObject c = new JsonObject();
                c.add("seller_info", seller(g));
                c.add("car_info", car(order));
                c.add("parts_list", new JsonArray());
                return c;
            });
            group.getAsJsonArray("parts_list").add(part(g, status));
        }
        JsonArray list = new JsonArray();
        groups.values().forEach(list::add);
        bean.add("order_list", list);
        // The order's title row names its (first) seller.
        if (list.size() > 0) bean.add("seller_info", list.get(0).getAsJsonObject().get("seller_info"));
        bean.addProperty("kind_num", lines(order).size());
        bean.addProperty("parts_num", parts);
        bean.addProperty("all_confirm", status == 3 && sent > 0 ? 1 : 0);
        JsonObject amount = new JsonObject();
        amount.addProperty("method_str", str(order, "pay_type_str"));
        amount.addProperty("commodity_total", money(commodity));
        amount.addProperty("order_amount", money(order.get("amount").getAsBigDecimal()));
        amount.addProperty("real_amount", status == 1 ? "0" : money(order.get("amount").getAsBigDecimal()));
        amount.addProperty("pay_discount", money(commodity.subtract(order.get("amount").getAsBigDecimal()).max(BigDecimal.ZERO)));
        bean.add("amount_info", amount);
        return bean;
    }

    /** A goods line in the PartsListBean shape; handle_type 1 offers the after-sale. */
    private static JsonObject part(JsonObject g, int orderStatus) {
        int status = g.get("status").getAsInt();
        JsonObject part = new JsonObject();
        part.addProperty("so_id", str(g, "so_id"));
        part.addProperty("part_id", str(g, "part_id"));
        part.addProperty("part_name", str(g, "part_name"));
        part.addProperty("pid", str(g, "pid"));
        part.addProperty("price", money(g.get("price").getAsBigDecimal()));
        part.addProperty("real_price", money(g.get("price").getAsBigDecimal()));
        part.addProperty("parts_num", g.get("num").getAsInt());
        part.addProperty("show", str(g, "quality"));
        part.addProperty("inventory", str(g, "inventory"));
        part.addProperty("parts_status", status);
        part.addProperty("status_str", status == 5 && returned(g) > 0 ? "售后中" : GOODS_STATUS[status]);
        part.addProperty("cancelable", status == 2 ? 1 : 0);
        part.addProperty("available_number", available(g));
        part.addProperty("real_return_num", returned(g));
        part.addProperty("handle_type", (status == 3 || status == 4) && available(g) > 0 && orderStatus >= 3 ? 1 : 0);
        return part;
    }

    private static JsonObject seller(JsonObject g) {
        JsonObject seller = new JsonObject();
        seller.addProperty("seller_uid", str(g, "seller_uid"));
        seller.addProperty("seller_company", str(g, "seller_company"));
        seller.addProperty("accid", "seller_" + str(g, "seller_uid"));
        return seller;
    }

    /** An after-sale in the OrderAfterDetailBean shape. */
    private static JsonObject afterBean(Store store, JsonObject after) {
        JsonObject order = store.first("orders", o -> str(o, "order_id").equals(str(after, "order")));
        JsonObject goods = goods(order, str(after, "so_id"));
        int status = after.get("status").getAsInt();
        JsonObject bean = new JsonObject();
        bean.addProperty("order_id", str(after, "id"));
        bean.addProperty("order_status", status);
        bean.addProperty("status_str", AFTER_STATUS[status]);
        bean.addProperty("create_time", str(after, "create_time"));
        bean.addProperty("update_time", str(after, "update_time"));
        bean.addProperty("reason", str(after, "reason"));
        bean.addProperty("issue_description", str(after, "remark"));
        bean.addProperty("received", after.get("goods_status").getAsInt() == 4 ? "已收到货" : "未收到货");
        bean.addProperty("installed", "");
        bean.addProperty("intact", "");
        bean.add("proof", after.get("proof"));
        bean.addProperty("complain_flag", after.get("complain_flag").getAsInt());
        if (after.has("complain_info")) bean.add("complain_info", after.get("complain_info"));
        JsonObject buyer = new JsonObject();
        buyer.addProperty("shop_name", str(order.getAsJsonObject("address"), "name"));
        bean.add("buyer_info", buyer);
        bean.add("seller_info", seller(goods));
        bean.add("car_info", car(order));
        JsonObject returnAddress = new JsonObject();
        returnAddress.addProperty("company", str(goods, "seller_company"));
        returnAddress.addProperty("mobile", str(goods, "seller_phone"));
        returnAddress.addProperty("detail_address", str(goods, "seller_company") + "售后部");
        bean.add("return_address", returnAddress);
        JsonObject part = new JsonObject();
        part.addProperty("part_id", str(goods, "part_id"));
        part.addProperty("pid", str(goods, "pid"));
        part.addProperty("show", str(goods, "quality"));
        part.addProperty("part_name", str(goods, "part_name"));
        part.addProperty("inventory", str(goods, "inventory"));
        part.addProperty("price", money(goods.get("price").getAsBigDecimal()));
        part.addProperty("handle_number", after.get("quantity").getAsString());
        part.addProperty("real_return_num", after.get("real_return_num").getAsString());
        bean.add("part_info", part);
        JsonObject amount = new JsonObject();
        amount.addProperty("expect_amount", money(goods.get("price").getAsBigDecimal().multiply(after.get("quantity").getAsBigDecimal())));
        amount.addProperty("return_amount", str(after, "return_amount"));
        bean.add("amount_info", amount);
        JsonObject service = new JsonObject();
        service.addProperty("phone", "4000000000");
        bean.add("part_base_service", service);
        return bean;
    }

    private static String str(JsonObject o, String name) {
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
