package com.bellabex.autopart.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The stand-in's endpoints of InquiryApi ("/api/inquiry/<method>"). Form fields carry the client's
 * parameter names, which do not say what the app puts in them; each route notes what arrives where.
 * Inquiries live in list "inquiries" (InquiryDetailBean's fields plus "uid" and "quotes"); a posted
 * inquiry is quoted at once from the suppliers' price lists of the seed (data/inquiry.json).
 * Status: 1 draft, 2 asking, 3 partly quoted, 4 all quoted, 5 expired or cancelled.
 */
final class InquiryEndpoints {
    private static final String[] STATUS = {"", "暂存询价", "询价中", "部分报价", "全部报价", "已过期"};

    static void register(StubServer server) {
        Store store = server.store;

        // searchPartName: car_brand = typed text (the other fields carry mcid, brand code, vin).
        server.route("/api/inquiry/searchPartName", call -> {
            call.user();
            String text = call.p("car_brand");
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("part_names")) {
                JsonObject n = e.getAsJsonObject();
                if (!text.isEmpty() && (s(n, "standard_label").contains(text) || s(n, "alias_name").contains(text))) {
                    out.add(n.deepCopy());
                }
            }
            return out;
        });

        // searchPart: car_brand = part name, car_year = mcid, car_model = brand code.
        server.route("/api/inquiry/searchPart", call -> {
            call.user();
            String label = standardLabel(store, call.p("car_brand"));
            String brandCode = call.p("car_model");
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("catalog_parts")) {
                JsonObject p = e.getAsJsonObject();
                if (s(p, "brandCode").equals(brandCode) && s(p, "label").equals(label)) {
                    JsonObject b = p.deepCopy();
                    b.addProperty("name", label);
                    b.addProperty("standard_label", label);
                    b.addProperty("mcid", call.p("car_year"));
                    b.addProperty("url", "");
                    out.add(b);
                }
            }
            return out;
        });

        // searchGoods: car_brand = brand code, car_year = pid, car_model = the chosen qualities (JSON).
        server.route("/api/inquiry/searchGoods", call -> {
            call.user();
            return goods(store, call.p("car_brand"), call.p("car_year"), qualities(call.p("car_model")));
        });

        // createInquiry, by position: item_type = method (1 fast, 2 parts), item_num = 1 save / 2 post,
        // item_name = model name, item_desc = vin, car_brand = brand code, car_year = parts (JSON),
        // car_model = qualities (JSON), vehicleSystem = insurer, vin_code = insurer code, license =
        // pictures (JSON), mileage = car pictures (JSON), username = remark, phone = licence number,
        // address = inquiry id (when editing), district_code = series (JSON), city_code = mcid,
        // filedata = special id, cid = voice length.
        server.route("/api/inquiry/createInquiry", call -> {
            JsonObject user = call.user();
            JsonArray parts = array(call.p("car_year"));
            JsonArray pictures = array(call.p("license"));
            JsonArray carPictures = array(call.p("mileage"));
            String remark = call.p("username");
            if (parts.size() == 0 && urls(pictures).size() == 0 && remark.isEmpty()) {
                throw new StubServer.Fail("请添加零件");
            }
            JsonObject inquiry = null;
            if (!call.p("address").isEmpty()) {
                inquiry = own(store, user, call.p("address"));
                if (!s(inquiry, "inquiry_status").equals("1")) throw new StubServer.Fail("该询价单已发布");
            }
            if (inquiry == null) {
                inquiry = new JsonObject();
                inquiry.addProperty("inquiry_id", store.nextId());
                inquiry.addProperty("uid", s(user, "uid"));
                inquiry.addProperty("create_time", now(0));
                // The list and the detail show who asked (buyer_info is read without a null check).
                JsonObject buyer = new JsonObject();
                buyer.addProperty("buyer_uid", s(user, "uid"));
                buyer.addProperty("buyer_username", s(user, "user_name"));
                buyer.addProperty("buyer_mobile", s(user, "mobile"));
                inquiry.add("buyer_info", buyer);
                inquiry.addProperty("inquiry_user_info", s(user, "user_name") + "/" + s(user, "mobile"));
                store.list("inquiries").add(inquiry);
            }
            int method = call.i("item_type");
            inquiry.addProperty("inquiry_method", method);
            inquiry.addProperty("method_str", method == 1 ? "快速询价" : "精准询价");
            inquiry.addProperty("inquiry_type", 1);
            inquiry.addProperty("type_str", "配件询价");
            JsonObject car = new JsonObject();
            car.addProperty("model_name", call.p("item_name"));
            car.addProperty("vin", call.p("item_desc"));
            car.addProperty("brandCode", call.p("car_brand"));
            car.addProperty("mcid", call.p("city_code"));
            car.addProperty("fullimg", brandLogo(store, call.p("car_brand")));
            car.add("series", array(call.p("district_code")));
            inquiry.add("car_info", car);
            JsonArray partList = new JsonArray();
            StringBuilder summary = new StringBuilder();
            for (JsonElement e : parts) {
                JsonObject part = e.getAsJsonObject().deepCopy();
                part.addProperty("inquiry_part_id", store.nextId());
                partList.add(part);
                summary.append(summary.length() == 0 ? "" : "、").append(s(part, "name"));
            }
            inquiry.add("part_list", partList);
            inquiry.addProperty("part_summary", summary.toString());
            inquiry.addProperty("inquiry_part_num", partList.size());
            JsonArray chosen = array(call.p("car_model"));
            JsonArray qualityNames = new JsonArray();
            for (JsonElement e : chosen) qualityNames.add(s(e.getAsJsonObject(), "alias"));
            inquiry.add("quality_alias_list", chosen);
            inquiry.add("quality_list", qualityNames);
            inquiry.add("inquiry_img", urls(pictures));
            inquiry.add("car_img", urls(carPictures));
            inquiry.addProperty("insurance_company", call.p("vehicleSystem"));
            inquiry.addProperty("insurance_code", call.p("vin_code"));
            inquiry.addProperty("remark", remark);
            inquiry.addProperty("voice_time", call.p("cid"));
            inquiry.addProperty("license_number", call.p("phone"));
            inquiry.addProperty("special_id", call.p("filedata"));
            inquiry.addProperty("expire_flag", 0);
            inquiry.addProperty("expire_str", "");
            inquiry.addProperty("expire_time", now(24));
            inquiry.addProperty("remain_time", "24小时");
            inquiry.add("quotes", new JsonArray());
            if (call.i("item_num") == 2) {
                quote(store, inquiry);
                return "发布询价成功";
            }
            setStatus(inquiry, 1);
            return "保存成功";
        });

        server.route("/api/inquiry/repairList", call -> store.list("repair_items"));

        // inquiryList: page (10 a page), status (0 = every status).
        server.route("/api/inquiry/inquiryList", call -> {
            JsonObject user = call.user();
            int status = call.i("status");
            return page(mine(store, user, i -> status == 0 || i.get("inquiry_status").getAsInt() == status), call.i("page"));
        });

        // inquirySearchList: page = status, car_brand/car_year = from/to date, car_model = part name, item_name = vin.
        server.route("/api/inquiry/inquirySearchList", call -> {
            JsonObject user = call.user();
            int status = call.i("page");
            String from = call.p("car_brand"), to = call.p("car_year"), part = call.p("car_model"), vin = call.p("item_name");
            return page(mine(store, user, i -> (status == 0 || i.get("inquiry_status").getAsInt() == status)
                    && (from.isEmpty() || s(i, "create_time").substring(0, 10).compareTo(from) >= 0)
                    && (to.isEmpty() || s(i, "create_time").substring(0, 10).compareTo(to) <= 0)
                    && s(i, "part_summary").contains(part)
                    && s(i.getAsJsonObject("car_info"), "vin").contains(vin.toUpperCase(Locale.ROOT))), 1);
        });

        server.route("/api/inquiry/inquiryDetail", call -> detail(own(store, call.user(), call.p("inquiry_id"))));

        server.route("/api/inquiry/getInquiryCount", call -> {
            JsonObject user = call.user();
            int[] count = new int[6];
            for (JsonObject i : mine(store, user, i -> true)) count[i.get("inquiry_status").getAsInt()]++;
            JsonObject out = new JsonObject();
            out.addProperty("temp_inquiry", count[1]);
            out.addProperty("inquiry_ing", count[2]);
            out.addProperty("part_quoted", count[3]);
            out.addProperty("all_quoted", count[4]);
            out.addProperty("expire", count[5]);
            return out;
        });

        server.route("/api/inquiry/inquiryCancel", call -> {
            JsonObject inquiry = own(store, call.user(), call.p("inquiry_id"));
            if (inquiry.get("inquiry_status").getAsInt() == 5) throw new StubServer.Fail("询价单已失效");
            setStatus(inquiry, 5);
            inquiry.addProperty("expire_flag", 1);
            inquiry.addProperty("expire_str", "已取消");
            return "取消成功";
        });

        // inquiryRecreate: asks again with the same car and parts, as a new inquiry.
        server.route("/api/inquiry/inquiryRecreate", call -> {
            JsonObject old = own(store, call.user(), call.p("inquiry_id"));
            JsonObject inquiry = old.deepCopy();
            inquiry.addProperty("inquiry_id", store.nextId());
            inquiry.addProperty("create_time", now(0));
            inquiry.addProperty("expire_time", now(24));
            inquiry.addProperty("expire_flag", 0);
            inquiry.addProperty("expire_str", "");
            inquiry.add("quotes", new JsonArray());
            store.list("inquiries").add(inquiry);
            quote(store, inquiry);
            return "重新询价成功";
        });

        // recommend: the part names this user asked for before.
        server.route("/api/inquiry/recommend", call -> {
            JsonObject user = call.user();
            Set<String> names = new HashSet<>();
            JsonArray out = new JsonArray();
            for (JsonObject i : mine(store, user, i -> true)) {
                for (JsonElement p : i.getAsJsonArray("part_list")) {
                    if (names.add(s(p.getAsJsonObject(), "name"))) out.add(s(p.getAsJsonObject(), "name"));
                }
            }
            return out;
        });

        server.route("/api/inquiry/getInquiryModelPartList", call -> {
            JsonObject special = store.data.getAsJsonObject("special_parts");
            return special.has(call.p("model_id")) ? special.get(call.p("model_id")) : new JsonArray();
        });

        server.route("/api/inquiry/getWornModelPartList", call -> {
            JsonObject worn = store.data.getAsJsonObject("worn_parts");
            return worn.has(call.p("model_id")) ? worn.get(call.p("model_id")) : new JsonArray();
        });

        // quoteDetail: inquiry_id, id = qualities wanted, type = suppliers' company names ("" = all;
        // the filter sheets send a JSON list of the chosen ones).
        server.route("/api/inquiry/quoteDetail", call -> {
            JsonObject inquiry = own(store, call.user(), call.p("inquiry_id"));
            Set<String> qualityIn = strings(call.p("id")), companyIn = strings(call.p("type"));
            String quality = qualityIn.isEmpty() ? call.p("id") : "", company = companyIn.isEmpty() ? call.p("type") : "";
            JsonObject data = detail(inquiry);
            for (JsonElement e : data.getAsJsonArray("part_list")) {
                JsonObject part = e.getAsJsonObject();
                JsonArray quotes = new JsonArray();
                for (JsonElement q : inquiry.getAsJsonArray("quotes")) {
                    JsonObject quote = q.getAsJsonObject();
                    if (s(quote, "inquiry_part_id").equals(s(part, "inquiry_part_id"))
                            && (quality.isEmpty() || quality.equals(s(quote, "quality")) || quality.equals(s(quote, "quolity")))
                            && (company.isEmpty() || company.equals(s(quote, "company_name")))
                            && (qualityIn.isEmpty() || qualityIn.contains(s(quote, "quality")))
                            && (companyIn.isEmpty() || companyIn.contains(s(quote, "company_name")))) {
                        quotes.add(quote.deepCopy());
                    }
                }
                part.add("quote_list", quotes);
                part.addProperty("inquiry_part_status", quotes.size() > 0 ? 1 : 0);
            }
            // QuoteDetailBean reads the suppliers and qualities that quoted beside data: the
            // quotation screen's filter sheets are built from them.
            JsonArray sellers = new JsonArray(), qualityList = new JsonArray();
            Set<String> seen = new HashSet<>();
            for (JsonElement q : inquiry.getAsJsonArray("quotes")) {
                JsonObject quote = q.getAsJsonObject();
                if (seen.add("s" + s(quote, "seller_uid"))) {
                    JsonObject seller = new JsonObject();
                    seller.addProperty("seller_uid", s(quote, "seller_uid"));
                    seller.addProperty("company_name", s(quote, "company_name"));
                    sellers.add(seller);
                }
                if (seen.add("q" + s(quote, "quality"))) {
                    JsonObject q2 = new JsonObject();
                    q2.addProperty("quality", s(quote, "quality"));
                    q2.addProperty("alias", s(quote, "quolity"));
                    qualityList.add(q2);
                }
            }
            java.util.Map<String, Object> top = new java.util.LinkedHashMap<>();
            top.put("seller_list", sellers);
            top.put("quality_list", qualityList);
            return new StubServer.Topped(data, top);
        });
    }

    /** Quotes each part of a posted inquiry from every supplier's price list, and sets its status. */
    static void quote(Store store, JsonObject inquiry) {
        JsonArray quotes = new JsonArray();
        int quoted = 0;
        Set<String> chosen = qualities(inquiry.get("quality_alias_list").toString());
        String brandCode = s(inquiry.getAsJsonObject("car_info"), "brandCode");
        for (JsonElement e : inquiry.getAsJsonArray("part_list")) {
            JsonObject part = e.getAsJsonObject();
            JsonArray goods = goods(store, brandCode, s(part, "pid"), chosen);
            for (JsonElement g : goods) {
                JsonObject good = g.getAsJsonObject();
                JsonObject quote = good.deepCopy();
                quote.addProperty("quote_part_id", store.nextId());
                quote.addProperty("quote_id", quote.get("quote_part_id").getAsString());
                quote.addProperty("inquiry_part_id", s(part, "inquiry_part_id"));
                quote.addProperty("seller_uid", s(good, "seller_id"));
                quote.addProperty("company_name", s(good, "seller_name"));
                quote.addProperty("quote_pid", s(good, "pid"));
                // 0 out of stock (the quotation screen greys it out), 2 can go into the cart.
                quote.addProperty("quote_part_status", good.get("inventory").getAsInt() > 0 ? 2 : 0);
                quote.addProperty("remark", "");
                quotes.add(quote);
            }
            if (goods.size() > 0) quoted++;
        }
        inquiry.add("quotes", quotes);
        inquiry.addProperty("quoted_num", quotes.size());
        inquiry.addProperty("new_quoted", quotes.size());
        inquiry.addProperty("last_quoted_time", quotes.size() > 0 ? now(0) : "");
        int parts = inquiry.getAsJsonArray("part_list").size();
        setStatus(inquiry, quoted == 0 ? 2 : quoted < parts ? 3 : 4);
    }

    /** The suppliers' offers for one pid, in GoodsSearchBean's shape; an empty quality set takes all. */
    static JsonArray goods(Store store, String brandCode, String pid, Set<String> qualities) {
        JsonArray out = new JsonArray();
        if (pid.isEmpty()) return out;
        JsonObject catalog = store.first("catalog_parts", p -> s(p, "pid").equals(pid));
        for (JsonElement e : store.list("suppliers")) {
            JsonObject seller = e.getAsJsonObject();
            for (JsonElement pe : seller.getAsJsonArray("price_list")) {
                JsonObject price = pe.getAsJsonObject();
                if (!s(price, "pid").equals(pid) || !qualities.isEmpty() && !qualities.contains(s(price, "quality"))) continue;
                double tax = price.get("price").getAsDouble();
                JsonObject g = new JsonObject();
                g.addProperty("img", "");
                g.addProperty("part_name", catalog == null ? pid : s(catalog, "label"));
                g.addProperty("seller_id", s(seller, "seller_id"));
                g.addProperty("seller_name", s(seller, "company_name"));
                g.addProperty("part_id", s(seller, "seller_id") + "-" + pid + "-" + s(price, "quality"));
                g.addProperty("brand", s(price, "brand"));
                g.addProperty("brandCode", brandCode);
                g.addProperty("model", catalog == null ? "" : s(catalog, "model"));
                g.addProperty("pid", pid);
                g.addProperty("article", pid);
                g.addProperty("quolity_code", s(price, "quality"));
                g.addProperty("quality", s(price, "quality"));
                g.addProperty("quolity", s(price, "quolity"));
                g.addProperty("reserve_day", s(price, "reserve_day"));
                g.addProperty("tax", String.format(Locale.ROOT, "%.2f", tax));
                g.addProperty("no_tax", String.format(Locale.ROOT, "%.2f", tax / 1.13));
                g.addProperty("expire_date", now(24 * 7).substring(0, 10));
                g.addProperty("inventory", s(price, "inventory"));
                g.addProperty("status", 1);
                out.add(g);
            }
        }
        return out;
    }

    /** The quality codes in a JSON list of {quality, alias}; empty when none is given. */
    static Set<String> qualities(String json) {
        Set<String> out = new HashSet<>();
        for (JsonElement e : array(json)) {
            if (e.isJsonObject() && !s(e.getAsJsonObject(), "quality").isEmpty()) out.add(s(e.getAsJsonObject(), "quality"));
        }
        return out;
    }

    /** The strings of a JSON list such as ["1","2"]; empty when the text is no such list. */
    static Set<String> strings(String json) {
        Set<String> out = new HashSet<>();
        for (JsonElement e : array(json)) {
            if (e.isJsonPrimitive()) out.add(e.getAsString());
        }
        return out;
    }

    static String standardLabel(Store store, String name) {
        JsonObject n = store.first("part_names", p -> s(p, "alias_name").equals(name));
        return n == null ? name : s(n, "standard_label");
    }

    static String brandLogo(Store store, String brandCode) {
        JsonObject b = store.first("car_brands", p -> s(p, "brandcode").equals(brandCode));
        return b == null ? "" : s(b, "fullimg");
    }

    static void setStatus(JsonObject inquiry, int status) {
        inquiry.addProperty("inquiry_status", status);
        inquiry.addProperty("status_str", STATUS[status]);
    }

    static JsonObject own(Store store, JsonObject user, String id) throws StubServer.Fail {
        JsonObject inquiry = store.byId("inquiries", "inquiry_id", id);
        if (inquiry == null || !s(inquiry, "uid").equals(s(user, "uid"))) throw new StubServer.Fail("询价单不存在");
        return inquiry;
    }

    static List<JsonObject> mine(Store store, JsonObject user, java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> out = store.find("inquiries", i -> s(i, "uid").equals(s(user, "uid")) && test.test(i));
        java.util.Collections.reverse(out);
        return out;
    }

    static JsonArray page(List<JsonObject> all, int page) {
        JsonArray out = new JsonArray();
        int from = (Math.max(page, 1) - 1) * 10;
        for (int k = from; k < Math.min(all.size(), from + 10); k++) out.add(detail(all.get(k)));
        return out;
    }

    /** An inquiry as the app reads it: without the owner and the raw quote list. */
    static JsonObject detail(JsonObject inquiry) {
        JsonObject out = inquiry.deepCopy();
        out.remove("uid");
        out.remove("quotes");
        return out;
    }

    static JsonArray urls(JsonArray images) {
        JsonArray out = new JsonArray();
        for (JsonElement e : images) {
            if (e.isJsonObject() && !s(e.getAsJsonObject(), "url").isEmpty()) out.add(e);
        }
        return out;
    }

    static JsonArray array(String json) {
        try {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    static String s(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static String now(int plusHours) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(System.currentTimeMillis() + plusHours * 3600_000L));
    }
}
