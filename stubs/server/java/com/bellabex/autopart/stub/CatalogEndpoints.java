package com.bellabex.autopart.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.imageio.ImageIO;

import net.lingala.zip4j.io.outputstream.ZipOutputStream;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

/**
 * The parts catalog's endpoints of MaintenanceApi ("/api/maintenance/<method>"), from data/catalog.json: a model's
 * exterior views with their anchor regions, the part names of the touched regions, the chassis and engine part
 * groups, part details, the chassis 3D model (a zip as the app extracts it) with its labels, and a subgroup's
 * diagram with hotspots and parts. The app fills the form fields by position, not by name (MaintenanceClient), so
 * each route says which field carries what; the model is found from whichever field holds its mcid or VIN.
 */
final class CatalogEndpoints {
    /** Password of the chassis model zip, as Chassis3DViewModel opens it. */
    private static final char[] ZIP_PASSWORD = "123456".toCharArray();
    /** The exterior views turn in 36 steps (the seek bar); anchor coordinates are on a 1920 px wide view. */
    private static final int VIEWS = 36;

    static void register(StubServer server) {
        Store store = server.store;
        // the pictures and model files are served from the stand-in's /files/, kept on first use
        StubServer.Call files = server.new Call();
        Map<String, String> served = new LinkedHashMap<>();
        Function<String, String> viewUrl = mcid -> served.computeIfAbsent("view",
                k -> files.keep("car_view.png", png(1920, 1080, new Color(0x99, 0xBB, 0xDD))));
        Function<JsonObject, String> diagramUrl = g -> served.computeIfAbsent(s(g, "mid") + "/" + s(g, "subgroup"),
                k -> files.keep("diagram_" + s(g, "subgroup") + ".png", png(g.get("width").getAsInt(), g.get("height").getAsInt(), new Color(0xEE, 0xEE, 0xEE))));
        Map<String, byte[]> zips = new LinkedHashMap<>();
        Function<JsonObject, String> modelUrl = m -> served.computeIfAbsent("3d/" + s(m, "mcid"),
                k -> files.keep(s(m, "chassis_file") + ".zip", zips.computeIfAbsent(s(m, "mcid"), x -> chassisZip(m))));

        // postCarModelImage: vin, car_model = mcid, car_year = brand code.
        server.route("/api/maintenance/postCarModelImage", call -> {
            JsonObject model = model(store, call, "car_model", "vin");
            JsonArray views = new JsonArray();
            for (int i = 0; i < VIEWS; i++) {
                JsonObject view = new JsonObject();
                view.addProperty("imgurl", viewUrl.apply(s(model, "mcid")) + "?view=" + i);
                view.addProperty("pnum", s(model, "mcid") + "-" + i);
                view.addProperty("sort", i);
                views.add(view);
            }
            return views;
        });
        // postCarModelImagePoint: vin = the view's pnum ("<mcid>-<view>"), car_model = vin, car_year = mcid.
        server.route("/api/maintenance/postCarModelImagePoint", call -> {
            String pnum = call.p("vin");
            String mcid = pnum.contains("-") ? pnum.substring(0, pnum.lastIndexOf('-')) : s(model(store, call, "car_year", "car_model"), "mcid");
            JsonArray out = new JsonArray();
            for (JsonObject a : store.find("catalog_anchors", a -> s(a, "mcid").equals(mcid))) {
                JsonObject point = new JsonObject();
                for (String key : new String[]{"label", "code", "tid"}) {
                    point.addProperty(key, s(a, key));
                }
                point.addProperty("img", "");
                point.add("sublabel", a.get("sublabel"));
                JsonArray spots = new JsonArray();
                for (JsonElement e : a.getAsJsonArray("spot")) {
                    JsonObject spot = e.getAsJsonObject();
                    JsonObject bean = new JsonObject();
                    bean.addProperty("label", s(spot, "label"));
                    JsonArray corners = new JsonArray();
                    corners.add(point(spot.get("x1").getAsFloat(), spot.get("y1").getAsFloat()));
                    corners.add(point(spot.get("x2").getAsFloat(), spot.get("y2").getAsFloat()));
                    bean.add("onespot", corners);
                    spots.add(bean);
                }
                point.add("spot", spots);
                out.add(point);
            }
            return out;
        });
        // postPartNameList: vin = the list's kind (body, chassis, engine or all), car_model = the touched
        // regions' tids (comma separated), keyword = vin, car_year = mcid.
        server.route("/api/maintenance/postPartNameList", call -> {
            String stype = call.p("vin");
            List<String> tids = Arrays.asList(call.p("car_model").split(","));
            JsonArray out = new JsonArray();
            for (JsonObject n : store.find("catalog_part_names",
                    n -> tids.contains(s(n, "tid")) && ("all".equals(stype) || s(n, "stype").equals(stype)))) {
                JsonObject bean = n.deepCopy();
                bean.remove("tid");
                bean.remove("stype");
                out.add(bean);
            }
            return out;
        });
        // postCarChassisPartList / postCarEnginePartList: vin, brand_id = mcid, type_id = brand code.
        server.route("/api/maintenance/postCarChassisPartList", call -> groups(store, model(store, call, "brand_id", "vin"), "chassis"));
        server.route("/api/maintenance/postCarEnginePartList", call -> groups(store, model(store, call, "brand_id", "vin"), "engine"));
        // postCarModelPartDetail: vin = stdid, car_model = vin, car_year = mcid, part_id = brand code.
        server.route("/api/maintenance/postCarModelPartDetail",
                call -> detail(store, model(store, call, "car_year", "car_model"), call.p("vin"), null));
        // postCarModelInfoPartDetail: as above, and part_id = the group entry's param.
        server.route("/api/maintenance/postCarModelInfoPartDetail",
                call -> detail(store, model(store, call, "car_year", "car_model"), call.p("vin"), call.p("part_id")));
        // postLabelsDetails: vin, brand_id = mcid, model_id = brand code, part_id = std_label_id, imgId = position.
        server.route("/api/maintenance/postLabelsDetails", call -> {
            JsonObject model = model(store, call, "brand_id", "vin");
            JsonObject label = store.first("catalog_labels", l -> s(l, "mcid").equals(s(model, "mcid"))
                    && s(l, "std_label_id").equals(call.p("part_id")) && s(l, "position").equals(call.p("imgId")));
            if (label == null) throw new StubServer.Fail("未找到该零件");
            return detail(store, model, s(label, "std_label_id"), null);
        });
        // postChassisCheck: vin = mcid, car_model = vin, car_year = brand code.
        server.route("/api/maintenance/postChassisCheck", call -> {
            JsonObject model = model(store, call, "vin", "car_model");
            if (!model.has("chassis_file")) throw new StubServer.Fail("该车型暂无三维底盘");
            String url = modelUrl.apply(model);
            JsonObject bean = new JsonObject();
            bean.addProperty("img", url);
            bean.addProperty("version", s(model, "chassis_version"));
            bean.addProperty("chassis_support", 1);
            bean.addProperty("size", String.valueOf(zips.get(s(model, "mcid")).length));
            bean.addProperty("filename", s(model, "chassis_file") + "_v" + s(model, "chassis_version"));
            return bean;
        });
        // postChassisLabels: vin, brand_id = mcid, type_id = brand code, model_id = the picked parts as JSON
        // [{gid, position}].
        server.route("/api/maintenance/postChassisLabels", call -> {
            JsonObject model = model(store, call, "brand_id", "vin");
            JsonArray out = new JsonArray();
            for (JsonElement e : JsonParser.parseString(call.p("model_id")).getAsJsonArray()) {
                JsonObject picked = e.getAsJsonObject();
                for (JsonObject l : store.find("catalog_labels", l -> s(l, "mcid").equals(s(model, "mcid"))
                        && s(l, "gid").equals(s(picked, "gid")) && s(l, "position").equals(s(picked, "position")))) {
                    JsonObject bean = l.deepCopy();
                    bean.remove("mcid");
                    out.add(bean);
                }
            }
            return out;
        });
        // vinParts: vin, brand_id = brand code, type_id = mcid, model_id = num, search_keyword = mid,
        // vehicle_id = subgroup, page = the filter switch (1: only the parts that fit the model).
        server.route("/api/maintenance/vinParts", call -> {
            JsonObject group = store.first("catalog_subgroups",
                    g -> s(g, "mid").equals(call.p("search_keyword")) && s(g, "subgroup").equals(call.p("vehicle_id")));
            if (group == null) throw new StubServer.Fail("未找到该零件图");
            boolean filter = call.i("page") == 1;
            String mcid = call.p("type_id");
            JsonArray parts = new JsonArray();
            for (JsonElement e : group.getAsJsonArray("parts")) {
                JsonObject p = e.getAsJsonObject();
                boolean fits = fits(p, mcid);
                if (filter && !fits) {
                    continue;
                }
                JsonObject bean = p.deepCopy();
                bean.remove("mcids");
                bean.addProperty("is_filter", fits ? 1 : 0);
                bean.addProperty("isreplace", "0");
                bean.addProperty("itid", s(group, "mid") + "-" + s(group, "subgroup") + "-" + s(p, "pnum"));
                parts.add(bean);
            }
            JsonObject img = new JsonObject();
            img.addProperty("imagePath", diagramUrl.apply(group));
            img.addProperty("name", s(group, "name"));
            JsonObject points = new JsonObject();
            points.add("hotspots", group.get("hotspots"));
            img.add("imgPoints", points);
            Map<String, Object> top = new LinkedHashMap<>();
            top.put("img", img);
            return new StubServer.Topped(parts, top);
        });
        // searchParts (the structure screen's part groups): vin = brand code, page = the filter switch, car_label =
        // mcid, car_model = vin, car_year = the pid looked for; one row a subgroup that holds the part.
        server.route("/api/maintenance/searchParts", call -> {
            String mcid = call.p("car_label");
            JsonArray out = new JsonArray();
            for (JsonObject g : store.find("catalog_subgroups", o -> true)) {
                for (JsonElement e : g.getAsJsonArray("parts")) {
                    JsonObject p = e.getAsJsonObject();
                    if (!s(p, "pid").equals(call.p("car_year")) || (call.i("page") == 1 && !fits(p, mcid))) {
                        continue;
                    }
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"pid", "pnum", "num", "label", "model", "remark"}) {
                        row.addProperty(key, s(p, key));
                    }
                    row.addProperty("mid", s(g, "mid"));
                    row.addProperty("subgroup", s(g, "subgroup"));
                    row.addProperty("subgroupname", s(g, "name"));
                    row.addProperty("name", s(p, "standard_label"));
                    row.addProperty("mcid", mcid);
                    row.addProperty("brandCode", call.p("vin"));
                    row.addProperty("imagePath", diagramUrl.apply(g));
                    out.add(row);
                }
            }
            return out;
        });
        // loadSubimg: brand_id = brand code, model_id = mcid, imgId = the subgroup's mid; the diagram as "img" beside data.
        server.route("/api/maintenance/loadSubimg", call -> {
            JsonObject g = store.first("catalog_subgroups", o -> s(o, "mid").equals(call.p("imgId")));
            if (g == null) throw new StubServer.Fail("未找到该零件图");
            JsonObject points = new JsonObject();
            points.addProperty("maxScaleFactor", 1);
            points.addProperty("imageWidth", g.get("width").getAsInt());
            points.addProperty("imageHeight", g.get("height").getAsInt());
            points.addProperty("imageFormat", "png");
            points.add("hotspots", g.get("hotspots"));
            JsonObject img = new JsonObject();
            img.addProperty("imagePath", diagramUrl.apply(g));
            img.addProperty("name", s(g, "name"));
            img.add("imgPoints", points);
            Map<String, Object> top = new LinkedHashMap<>();
            top.put("img", img);
            return new StubServer.Topped(null, top);
        });
        // loadParts: vin, brand_id = brand code, page = the filter switch, model_id = mcid, car_model = mid,
        // car_year = num, imgId = subgroup; a part's num is its hotspot key.
        server.route("/api/maintenance/loadParts", call -> {
            JsonObject g = store.first("catalog_subgroups",
                    o -> s(o, "mid").equals(call.p("car_model")) && s(o, "subgroup").equals(call.p("imgId")));
            if (g == null) throw new StubServer.Fail("未找到该零件图");
            String mcid = call.p("model_id");
            JsonArray parts = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("parts")) {
                JsonObject p = e.getAsJsonObject();
                if (call.i("page") == 1 && !fits(p, mcid)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                for (String key : new String[]{"pid", "real_pid", "label", "model", "remark", "quantity"}) {
                    row.addProperty(key, s(p, key));
                }
                row.addProperty("num", s(p, "pnum"));
                row.addProperty("detail", s(p, "standard_label"));
                row.addProperty("prices", s(p, "price").replace("¥", ""));
                row.addProperty("is_filter", fits(p, mcid) ? 1 : 0);
                row.addProperty("itid", s(g, "mid") + "-" + s(g, "subgroup") + "-" + s(p, "pnum"));
                parts.add(row);
            }
            Map<String, Object> top = new LinkedHashMap<>();
            top.put("flage", 1);
            top.put("label", s(g, "name"));
            return new StubServer.Topped(parts, top);
        });
    }

    private static boolean fits(JsonObject part, String mcid) {
        return part.getAsJsonArray("mcids").contains(new com.google.gson.JsonPrimitive(mcid));
    }

    /** The model whose mcid one of the fields holds, else the one whose VIN prefix a field's VIN has. */
    private static JsonObject model(Store store, StubServer.Call call, String... fields) throws StubServer.Fail {
        for (String field : fields) {
            String v = call.p(field);
            JsonObject m = store.first("catalog_models", o -> s(o, "mcid").equals(v));
            if (m == null && v.length() == 17) {
                m = store.first("catalog_models", o -> v.startsWith(s(o, "vin_prefix")));
            }
            if (m != null) return m;
        }
        throw new StubServer.Fail("未找到车型");
    }

    private static JsonArray groups(Store store, JsonObject model, String kind) {
        JsonArray out = new JsonArray();
        for (JsonObject g : store.find("catalog_groups", g -> s(g, "mcid").equals(s(model, "mcid")) && s(g, "kind").equals(kind))) {
            JsonObject bean = g.deepCopy();
            bean.remove("mcid");
            bean.remove("kind");
            for (JsonElement e : bean.getAsJsonArray("pids")) {
                stamp(e.getAsJsonObject(), model);
            }
            out.add(bean);
        }
        return out;
    }

    /** The parts of the group entry stdid (and param, when given) as data, the group's other parts as xgdata. */
    private static StubServer.Topped detail(Store store, JsonObject model, String stdid, String param) throws StubServer.Fail {
        for (JsonObject g : store.find("catalog_groups", g -> s(g, "mcid").equals(s(model, "mcid")))) {
            JsonObject entry = null;
            JsonArray related = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("pids")) {
                JsonObject bean = stamp(e.getAsJsonObject().deepCopy(), model);
                if (entry == null && s(bean, "stdid").equals(stdid) && (param == null || s(bean, "param").equals(param))) {
                    entry = bean;
                } else {
                    related.addAll(bean.getAsJsonArray("pids"));
                }
            }
            if (entry != null) {
                Map<String, Object> top = new LinkedHashMap<>();
                top.put("xgdata", related);
                return new StubServer.Topped(entry.getAsJsonArray("pids"), top);
            }
        }
        throw new StubServer.Fail("未找到该零件");
    }

    /** A group entry's parts carry the model and their standard label, as the detail screens show them. */
    private static JsonObject stamp(JsonObject entry, JsonObject model) {
        for (JsonElement e : entry.getAsJsonArray("pids")) {
            JsonObject part = e.getAsJsonObject();
            part.addProperty("mcid", s(model, "mcid"));
            part.addProperty("brandCode", s(model, "brandCode"));
            part.addProperty("std_label_id", s(entry, "stdid"));
        }
        return entry;
    }

    private static JsonObject point(float x, float y) {
        JsonObject p = new JsonObject();
        p.addProperty("x", x);
        p.addProperty("y", y);
        return p;
    }

    private static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static byte[] png(int width, int height, Color color) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The chassis model as the app downloads it: a zip (password as the app opens it) holding "<filename>.ser", which
     * the jPCT stand-in's Loader reads as one object a line, "name texture"; a name is "<gid>_<position>" with the
     * position's commas written as dashes, as Chassis3DFragment parses it back.
     */
    private static byte[] chassisZip(JsonObject model) {
        StringBuilder ser = new StringBuilder();
        for (JsonElement e : model.getAsJsonArray("chassis_objects")) {
            ser.append(e.getAsString()).append('\n');
        }
        ZipParameters params = new ZipParameters();
        params.setEncryptFiles(true);
        params.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
        params.setFileNameInZip(s(model, "chassis_file") + "_v" + s(model, "chassis_version") + ".ser");
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes, ZIP_PASSWORD)) {
                zip.putNextEntry(params);
                zip.write(ser.toString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
