package com.bellabex.autopart.stub;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in's endpoints of ConfigApi ("/api/config/<method>"), from the lists of data/config.json: banners,
 * inquiry types, qualities, logistics companies and their runs, after-sale reasons, recharge amounts, protocol pages,
 * picture uploads and the app release that the version check compares with.
 */
final class ConfigEndpoints {
    /** A VIN: 17 capital letters and digits, never I, O or Q. */
    private static final Pattern VIN = Pattern.compile("[A-HJ-NPR-Z0-9]{17}");

    static void register(StubServer server) {
        Store store = server.store;
        server.route("/api/config/getBanner", call -> store.list("banners"));
        // only the types switched on (status 1), in their sequence
        server.route("/api/config/getInquiryTypeList", call -> {
            List<JsonObject> types = store.find("inquiry_types", t -> t.get("status").getAsInt() == 1);
            types.sort(Comparator.comparingInt(t -> Integer.parseInt(t.get("sequence").getAsString())));
            return types;
        });
        server.route("/api/config/getQuality", call -> store.list("qualities"));
        server.route("/api/config/getLogistics", call -> store.list("logistics_companies"));
        // the confirm-order screen sends the chosen logistics company's code in from_city
        server.route("/api/config/getFlights", call -> store.find("flights",
                f -> f.get("logistics_code").getAsString().equals(call.p("from_city"))));
        server.route("/api/config/getReasonList", call -> store.list("after_sale_reasons"));
        server.route("/api/config/getRechargeAmountList", call -> store.find("recharge_amounts",
                r -> r.get("user_type").getAsString().equals(call.p("user_type"))));
        server.route("/api/config/getProtocol", call -> {
            JsonObject protocol = store.byId("protocols", "scene", call.p("type"));
            if (protocol == null) throw new StubServer.Fail("协议不存在");
            JsonObject bean = new JsonObject();
            bean.addProperty("scene", protocol.get("scene").getAsString());
            bean.addProperty("description", protocol.get("description").getAsString());
            bean.addProperty("protocol", server.baseUrl() + "pages/" + protocol.get("page").getAsString());
            return bean;
        });
        server.route("/api/config/uploadingPic", call -> {
            call.user();
            byte[] picture = call.uploads.get("uploadname");
            if (picture == null || picture.length == 0) throw new StubServer.Fail("请选择图片");
            JsonObject bean = new JsonObject();
            bean.addProperty("url", call.keep("picture", picture));
            return bean;
        });
        // The stand-in has no OCR: it reads a VIN written as text into the picture's bytes.
        server.route("/api/config/upLoadPicVin", call -> {
            call.user();
            byte[] picture = call.uploads.get("filedata");
            if (picture == null || picture.length == 0) throw new StubServer.Fail("请选择图片");
            Matcher vin = VIN.matcher(new String(picture, StandardCharsets.ISO_8859_1));
            if (!vin.find()) throw new StubServer.Fail("未识别到VIN码，请重新拍摄");
            return vin.group();
        });
        // upgrade = 1 when the release is newer than the version the app sends (CommonInterceptor's "version")
        server.route("/api/config/versionCheck", call -> {
            JsonObject release = store.data.getAsJsonObject("app_release");
            String latest = release.get("version").getAsString();
            String file = release.get("file").getAsString();
            JsonObject bean = new JsonObject();
            bean.addProperty("version", latest);
            bean.addProperty("upgrade", compare(latest, call.p("version")) > 0 ? 1 : 0);
            bean.addProperty("force_update", release.get("force_update").getAsInt());
            bean.addProperty("msg", release.get("msg").getAsString());
            bean.addProperty("download_url", server.baseUrl() + "pages/" + file);
            bean.addProperty("md5_verify", md5(store.page(file)));
            return bean;
        });
    }

    /** Compares dotted version numbers part by part ("2.0.10" > "2.0.9"); a missing part counts as 0. */
    static int compare(String a, String b) {
        String[] x = a.isEmpty() ? new String[0] : a.split("\\.");
        String[] y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
