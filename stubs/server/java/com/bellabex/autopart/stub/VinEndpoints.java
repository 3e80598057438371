package com.bellabex.autopart.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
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
        server.route("/api/vin/parseVin", call -> {
            JsonObject user = call.user();
            String vin = call.p("schemeName").trim().toUpperCase(Locale.ROOT);
            String brand = call.p("catalogCode");
            if (vin.length() != 17 || !vin.matches("[A-HJ-NPR-Z0-9]{17}")) throw new StubServer.Fail("车架号格式不正确");
            JsonObject model = store.first("car_models", m -> vin.startsWith(s(m, "vin_prefix"))
                    && (brand.isEmpty() || brand.equals(s(m, "brandCode"))));
            if (model == null) throw new StubServer.Fail("未查询到该车架号对应的车型");
            JsonObject car = store.first("car_brands", b -> s(b, "brandcode").equals(s(model, "brandCode")));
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
                if (!s(m, "brandCode").equals(brandCode)) continue;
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
