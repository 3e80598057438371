package com.bellabex.autopart.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.bellabex.autopart.stub.InquiryEndpoints.s;

/**
 * The stand-in's endpoints of VinApi ("/api/vin/<method>"): a VIN is decoded against the seed's car
 * models (data/inquiry.json "car_models": its first eight characters, maker and vehicle code, name
 * the model), brands and models are listed from the same data, and each decoded VIN is kept in the
 * user's history (list "vin_history").
 */
final class VinEndpoints {
    static void register(StubServer server) {
        Store store = server.store;

        // parseVin: schemeName = the VIN, catalogCode = brand code chosen ("" = any), vin = a model code picked.
        // A car found costs the seed's vin_price in gold (406 when the user has less); a VIN with I, O or Q (never in a
        // VIN) is answered with the VINs it may be misread from that name a car (4003), one that fits several models
        // with those models (4005, the pick comes back as vin), one whose model names no series with its maker (601).
        server.route("/api/vin/parseVin", call -> {
            JsonObject user = call.user();
            String vin = call.p("schemeName").trim().toUpperCase(Locale.ROOT);
            String brand = call.p("catalogCode"), picked = call.p("vin");
            double price = store.data.get("vin_price").getAsDouble();
            if (!vin.matches("[A-Z0-9]{17}")) throw new StubServer.Fail("车架号格式不正确");
            if (WalletEndpoints.number(user, "gold") < price) throw new StubServer.Fail(406, "金币不足，请充值");
            if (vin.matches(".*[IOQ].*")) {
                JsonArray candidates = new JsonArray();
                for (String fix : readings(vin)) {
                    JsonObject m = store.first("car_models", o -> fits(o, fix, brand, ""));
                    if (m == null) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("vin", fix);
                    row.addProperty("code", s(m, "series"));
                    row.addProperty("name", s(m, "model_name"));
                    row.addProperty("year", s(m, "year"));
                    row.addProperty("img", s(brandOf(store, m), "img"));
                    candidates.add(row);
                }
                if (candidates.size() == 0) throw new StubServer.Fail("车架号格式不正确");
                return new StubServer.Topped(candidates, Map.of("code", 4003, "msg", "请选择车架号"));
            }
            List<JsonObject> models = store.find("car_models", m -> fits(m, vin, brand, picked));
            if (models.isEmpty()) throw new StubServer.Fail("未查询到该车架号对应的车型");
            JsonObject model = models.get(0);
            if (models.size() > 1) {
                JsonArray title = new JsonArray(), select = new JsonArray();
                title.add("车型");
                title.add("年款");
                for (JsonObject m : models) {
                    JsonObject row = new JsonObject();
                    row.addProperty("mcid", s(m, "mcid"));
                    JsonArray content = new JsonArray();
                    content.add(s(m, "model_name"));
                    content.add(s(m, "year"));
                    row.add("contentData", content);
                    select.add(row);
                }
                return new StubServer.Topped(null, Map.of("code", 4005, "msg", "请选择车型配置", "title", title, "select_data", select));
            }
            JsonObject car = brandOf(store, model);
            if (s(model, "series_id").isEmpty()) {
                JsonObject maker = new JsonObject();
                maker.addProperty("mcid", s(model, "mcid"));
                maker.addProperty("brandimg", s(car, "img"));
                maker.addProperty("brandCode", s(model, "brandCode"));
                maker.addProperty("brandCode_cn", s(car, "name"));
                maker.addProperty("model_name", s(model, "model_name"));
                return new StubServer.Topped(maker, Map.of("code", 601, "msg", "请选择车系"));
            }
            WalletEndpoints.move(store, user, "CCB", "VIN查询", -price, s(user, "company"), vin);
            JsonObject out = new JsonObject();
            out.addProperty("mcid", s(model, "mcid"));
            out.addProperty("brandCode", s(model, "brandCode"));
            out.addProperty("brandimg", s(car, "img"));
            out.addProperty("imglogo", s(car, "img"));
            out.addProperty("full_imglogo", s(car, "fullimg"));
            out.addProperty("name", s(car, "name"));
            out.addProperty("model_name", s(model, "model_name"));
            out.addProperty("cars_id", s(model, "mcid"));
            out.addProperty("vin", vin);
            out.addProperty("shortvin", vin.substring(0, 8));
            out.addProperty("year", s(model, "year"));
            JsonArray series = new JsonArray();
            JsonObject one = new JsonObject();
            one.addProperty("series_id", s(model, "series_id"));
            one.addProperty("series", s(model, "series"));
            series.add(one);
            out.add("series", series);
            JsonArray history = store.list("vin_history");
            JsonObject old = store.first("vin_history", h -> s(h, "uid").equals(s(user, "uid")) && s(h, "vin").equals(vin));
            if (old != null) history.remove(old);
            JsonObject entry = new JsonObject();
            entry.addProperty("uid", s(user, "uid"));
            entry.addProperty("vin", vin);
            entry.addProperty("brandCode", s(model, "brandCode"));
            entry.addProperty("brandCn", s(car, "name"));
            entry.addProperty("title", s(model, "model_name"));
            history.add(entry);
            return out;
        });

        server.route("/api/vin/vinHistory", call -> {
            JsonObject user = call.user();
            JsonArray out = new JsonArray();
            for (JsonObject h : store.find("vin_history", h -> s(h, "uid").equals(s(user, "uid")))) {
                JsonObject copy = h.deepCopy();
                copy.remove("uid");
                out.add(copy);
            }
            return out;
        });

        server.route("/api/vin/carBrand", call -> store.list("car_brands"));

        // carModel: level = brand code, top = "" for the brand's series, or a series id for its models.
        server.route("/api/vin/carModel", call -> {
            String brandCode = call.p("level"), top = call.p("top");
            JsonObject car = store.first("car_brands", b -> s(b, "brandcode").equals(brandCode));
            if (car == null) throw new StubServer.Fail("品牌不存在");
            JsonArray out = new JsonArray();
            Map<String, JsonObject> series = new LinkedHashMap<>();
            for (JsonElement e : store.list("car_models")) {
                JsonObject m = e.getAsJsonObject();
                if (!s(m, "brandCode").equals(brandCode) || s(m, "series_id").isEmpty()) continue;
                if (top.isEmpty()) {
                    if (series.containsKey(s(m, "series_id"))) continue;
                    JsonObject row = row(brandCode, s(m, "series_id"), s(m, "series"), s(car, "brandname") + " " + s(m, "series"), 1);
                    series.put(s(m, "series_id"), row);
                    out.add(row);
                } else if (s(m, "series_id").equals(top)) {
                    out.add(row(brandCode, s(m, "mcid"), s(m, "model_name"), s(car, "brandname") + " " + s(m, "model_name"), 0));
                }
            }
            return out;
        });
    }

    /** Whether model m is the one VIN vin names: its prefix, of brand ("" = any), with the mcid picked ("" = any). */
    private static boolean fits(JsonObject m, String vin, String brand, String picked) {
        return vin.startsWith(s(m, "vin_prefix")) && (brand.isEmpty() || brand.equals(s(m, "brandCode")))
                && (picked.isEmpty() || picked.equals(s(m, "mcid")));
    }

    private static JsonObject brandOf(Store store, JsonObject model) {
        return store.first("car_brands", b -> s(b, "brandcode").equals(s(model, "brandCode")));
    }

    /** The VINs a VIN with I, O or Q may be misread from: I for 1, O and Q for 0 or D. */
    private static List<String> readings(String vin) {
        List<String> out = new ArrayList<>(List.of(""));
        for (char c : vin.toCharArray()) {
            String alternatives = c == 'I' ? "1" : c == 'O' || c == 'Q' ? "0D" : String.valueOf(c);
            List<String> next = new ArrayList<>();
            for (String head : out) for (char a : alternatives.toCharArray()) next.add(head + a);
            out = next;
        }
        return out;
    }

    private static JsonObject row(String brandCode, String id, String name, String fullname, int hasChild) {
        JsonObject row = new JsonObject();
        row.addProperty("brandCode", brandCode);
        row.addProperty("mcid", id);
        row.addProperty("car_id", id);
        row.addProperty("series_id", hasChild == 1 ? id : "");
        row.addProperty("name", name);
        row.addProperty("market_name", name);
        row.addProperty("fullname", fullname);
        row.addProperty("has_child", hasChild);
        return row;
    }
}
