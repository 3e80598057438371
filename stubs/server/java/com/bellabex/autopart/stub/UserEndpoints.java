package com.bellabex.autopart.stub;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * The stand-in's endpoints of UserApi ("/api/user/<method>"): login against the seeded users, SMS codes kept in the
 * store's inbox, password reset, logout (ends the token), user info, avatar, register.
 */
final class UserEndpoints {
    private static final Random RANDOM = new Random();

    static void register(StubServer server) {
        Store store = server.store;
        server.route("/api/user/postLogin", call -> {
            JsonObject user = store.byId("users", "mobile", call.p("mobile"));
            if (user == null) throw new StubServer.Fail("账号不存在");
            if (!user.get("password").getAsString().equals(call.p("password"))) throw new StubServer.Fail("密码错误");
            user.addProperty("token", "tk" + store.nextId() + Long.toHexString(RANDOM.nextLong()));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("token", user.get("token").getAsString());
            bean.put("uid", user.get("uid").getAsString());
            bean.put("hash_id", user.get("hash_id").getAsString());
            bean.put("role_id", user.has("role_id") ? user.get("role_id").getAsInt() : 8);
            return bean;
        });
        server.route("/api/user/postSendSms", call -> {
            String mobile = call.p("mobile");
            if (mobile.isEmpty()) throw new StubServer.Fail("手机号不能为空");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            store.smsInbox.addProperty(mobile, code);
            return null;
        });
        server.route("/api/user/postSmsCheck", call -> {
            checkCode(store, call.p("mobile"), call.p("smsCode"));
            return null;
        });
        server.route("/api/user/postResetPassword", call -> {
            String mobile = call.p("mobile");
            JsonObject user = store.byId("users", "mobile", mobile);
            if (user == null) throw new StubServer.Fail("账号不存在");
            checkCode(store, mobile, call.p("smsCode"));
            String password = call.p("password");
            if (password.isEmpty()) throw new StubServer.Fail("密码不能为空");
            if (!password.equals(call.p("confirmPassword"))) throw new StubServer.Fail("两次密码不一致");
            user.addProperty("password", password);
            store.smsInbox.remove(mobile);
            return null;
        });
        server.route("/api/user/postRequest", call -> {
            String mobile = call.p("mobile");
            if (store.byId("users", "mobile", mobile) != null) throw new StubServer.Fail("该手机号已注册");
            checkCode(store, mobile, call.p("smsCode"));
            if (call.p("password").isEmpty()) throw new StubServer.Fail("密码不能为空");
            JsonObject user = new JsonObject();
            String uid = store.nextId();
            user.addProperty("uid", uid);
            user.addProperty("mobile", mobile);
            user.addProperty("password", call.p("password"));
            user.addProperty("user_name", call.p("userName"));
            user.addProperty("company", call.p("shopName"));
            user.addProperty("hash_id", "h" + uid);
            user.addProperty("balance", 0);
            user.addProperty("credit_line", 0);
            store.list("users").add(user);
            store.smsInbox.remove(mobile);
            return null;
        });
        server.route("/api/user/postLogout", call -> {
            call.user().remove("token");
            return null;
        });
        server.route("/api/user/getUserInfo", call -> info(store, call.user()));
        server.route("/api/user/uploadAvatar", call -> {
            call.user().addProperty("avatar", call.p("avatar"));
            return null;
        });
    }

    private static void checkCode(Store store, String mobile, String code) throws StubServer.Fail {
        if (code.isEmpty() || !store.smsInbox.has(mobile) || !store.smsInbox.get(mobile).getAsString().equals(code)) {
            throw new StubServer.Fail("验证码错误");
        }
    }

    /** The user in the shape of UserInfoBean. */
    static Map<String, Object> info(Store store, JsonObject user) {
        double line = number(user, "credit_line");
        double used = number(user, "credit_used");
        Map<String, Object> book = new LinkedHashMap<>();
        book.put("totalAmount", money(line));
        book.put("usedAmount", money(used));
        book.put("availableAmount", money(line - used));
        book.put("remainAmount", money(line - used));
        CreditEndpoints.book(store, user, book);
        Map<String, Object> im = new LinkedHashMap<>();
        im.put("accid", "im" + user.get("uid").getAsString());
        im.put("token", user.has("token") ? user.get("token").getAsString() : "");
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("username", user.get("user_name").getAsString());
        bean.put("account_amount", money(number(user, "balance")));
        bean.put("account_type", line > 0 ? 3 : 1);
        bean.put("avatar", user.has("avatar") ? user.get("avatar").getAsString() : "");
        bean.put("company", user.get("company").getAsString());
        bean.put("customer_phone", store.data.has("customer_phone") ? store.data.get("customer_phone").getAsString() : "");
        bean.put("phone", user.get("mobile").getAsString());
        bean.put("im_info", im);
        bean.put("book_amount", book);
        return bean;
    }

    private static double number(JsonObject o, String field) {
        return o.has(field) ? o.get(field).getAsDouble() : 0;
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }
}
