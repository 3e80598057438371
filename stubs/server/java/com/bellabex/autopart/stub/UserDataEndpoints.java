package com.bellabex.autopart.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in's endpoints of the user's own data in UserApi ("/api/user/<method>": delivery addresses and the area
 * picker, invoice information, staff and roles, messages) and the coupon list of OrderApi ("/api/order/couponList"),
 * from the lists of data/user_data.json. Everything is kept per signed-in user.
 */
final class UserDataEndpoints {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * The address form's fields in the order the app sends them: AddAddressActivity passes name, phone, province,
     * province code, city, city code, area, area code, detail, shop, logistics and logistics code through
     * AddressViewModel and UserClient by position, so they arrive under UserApi's field names on the left.
     */
    private static final String[][] ADDRESS_FIELDS = {
            {"sign", "name"}, {"name", "mobile"}, {"mobile", "province"}, {"provinceId", "province_code"},
            {"cityId", "city"}, {"districtId", "city_code"}, {"streetId", "area"}, {"address", "area_code"},
            {"zipCode", "address"}, {"longitude", "shop_name"}, {"latitude", "logistics"}, {"tag", "logistics_code"}};

    static void register(StubServer server) {
        Store store = server.store;

        // addresses: the default one first, then the newest
        server.route("/api/user/postAddress", call -> {
            String uid = uid(call);
            List<JsonObject> mine = store.find("addresses", a -> a.get("uid").getAsString().equals(uid));
            mine.sort(Comparator.comparingInt((JsonObject a) -> -a.get("is_default").getAsInt())
                    .thenComparing(a -> -Long.parseLong(a.get("addr_id").getAsString())));
            return mine;
        });
        server.route("/api/user/addAddress", call -> {
            String uid = uid(call);
            JsonObject address = new JsonObject();
            address.addProperty("addr_id", store.nextId());
            address.addProperty("uid", uid);
            fillAddress(store, uid, address, call);
            address.addProperty("create_time", LocalDateTime.now().format(TIME));
            store.list("addresses").add(address);
            return null;
        });
        server.route("/api/user/updateAddress", call -> {
            String uid = uid(call);
            fillAddress(store, uid, ownAddress(store, uid, call.p("addressId")), call);
            return null;
        });
        server.route("/api/user/deleteAddress", call -> {
            store.list("addresses").remove(ownAddress(store, uid(call), call.p("addressId")));
            return null;
        });
        // The area picker asks level by level: the picked code in addressId and its level in goodsId ("0" with no
        // code for the provinces); the answer carries the next level's type ("1" provinces, "2" cities, "3" areas).
        server.route("/api/user/chooseAddress", call -> {
            int level = call.i("goodsId");
            JsonArray list = store.list("regions");
            if (level > 0) {
                JsonObject parent = region(list, call.p("addressId"), level);
                if (parent == null || !parent.has("children")) throw new StubServer.Fail("地区不存在");
                list = parent.getAsJsonArray("children");
            }
            JsonArray items = new JsonArray();
            for (JsonElement e : list) {
                JsonObject item = new JsonObject();
                item.add("code", e.getAsJsonObject().get("code"));
                item.add("name", e.getAsJsonObject().get("name"));
                items.add(item);
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("type", String.valueOf(level + 1));
            bean.add("list", items);
            return bean;
        });

        server.route("/api/user/invoiceInfo", call -> {
            JsonObject info = store.byId("invoice_infos", "uid", uid(call));
            if (info == null) throw new StubServer.Fail("暂无开票信息");
            return info;
        });

        // staff: kept under the shop owner's uid, shown by their name, signed in with their own account
        server.route("/api/user/getRoleList", call -> {
            uid(call);
            return store.list("roles");
        });
        server.route("/api/user/createEmployee", call -> {
            JsonObject owner = call.user();
            JsonObject staff = new JsonObject();
            staff.addProperty("employee_uid", store.nextId());
            staff.addProperty("owner_uid", owner.get("uid").getAsString());
            staff.addProperty("shop_name", owner.has("company") ? owner.get("company").getAsString() : "");
            staff.addProperty("avatar", "");
            staff.addProperty("gender", "");
            staff.addProperty("identity", "");
            fillStaff(store, staff, call);
            if (call.p("password").length() < 6) throw new StubServer.Fail("密码至少6位");
            staff.addProperty("password", call.p("password"));
            store.list("staff").add(staff);
            return null;
        });
        server.route("/api/user/updateEmployee", call -> {
            fillStaff(store, ownStaff(store, uid(call), call.p("id")), call);
            return null;
        });
        server.route("/api/user/getStaffList", call -> {
            String uid = uid(call);
            List<JsonObject> mine = store.find("staff", s -> s.get("owner_uid").getAsString().equals(uid));
            return page(mine, call.i("page"), call.i("pageSize"));
        });
        server.route("/api/user/getStaffDetail", call -> ownStaff(store, uid(call), call.p("id")));
        server.route("/api/user/deleteStaff", call -> {
            store.list("staff").remove(ownStaff(store, uid(call), call.p("id")));
            return null;
        });
        // the new password is the last six digits of the staff member's mobile
        server.route("/api/user/passwordStaff", call -> {
            JsonObject staff = ownStaff(store, uid(call), call.p("id"));
            String mobile = staff.get("mobile").getAsString();
            staff.addProperty("password", mobile.substring(Math.max(0, mobile.length() - 6)));
            return null;
        });

        // messages: per type the unread count and the newest message; a page that is listed is read
        server.route("/api/user/getMessage", call -> {
            String uid = uid(call);
            JsonArray types = new JsonArray();
            for (JsonElement e : store.list("message_types")) {
                JsonObject type = e.getAsJsonObject().deepCopy();
                List<JsonObject> messages = messages(store, uid, type.get("type").getAsInt());
                type.addProperty("num", messages.stream().filter(m -> m.get("is_read").getAsInt() == 0).count());
                type.addProperty("msg", messages.isEmpty() ? "" : messages.get(0).get("content").getAsString());
                type.addProperty("create_time", messages.isEmpty() ? "" : messages.get(0).get("create_time").getAsString());
                types.add(type);
            }
            return types;
        });
        server.route("/api/user/getMessageList", call -> {
            List<JsonObject> page = page(messages(store, uid(call), call.i("type")), call.i("page"), call.i("pageSize"));
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject message : page) {
                shown.add(message.deepCopy());
                message.addProperty("is_read", 1);
            }
            return shown;
        });

        // Coupons: unused and in date are usable, for an order only when its amount reaches the coupon's limit.
        server.route("/api/order/couponList", call -> {
            String uid = uid(call);
            JsonObject order = call.p("orderId").isEmpty() ? null : store.first("orders",
                    o -> o.get("uid").getAsString().equals(uid) && (call.p("orderId").equals(text(o, "order_sn"))
                            || call.p("orderId").equals(text(o, "order_id"))));
            String today = LocalDate.now().toString();
            JsonArray effective = new JsonArray();
            JsonArray invalid = new JsonArray();
            for (JsonObject c : store.find("coupons", c -> c.get("uid").getAsString().equals(uid))) {
                JsonObject coupon = c.deepCopy();
                String status;
                if (c.get("used").getAsInt() == 1) {
                    status = "已使用";
                } else if (c.get("end_time").getAsString().compareTo(today) < 0) {
                    status = "已过期";
                } else if (order != null && order.get("amount").getAsDouble() < c.get("limit_amount").getAsDouble()) {
                    status = "未满足使用条件";
                } else {
                    status = "可使用";
                }
                coupon.addProperty("status_str", status);
                coupon.addProperty("available", status.equals("可使用") ? "effective" : "invalid");
                coupon.addProperty("coupon_status", status.equals("可使用") ? 1 : 0);
                (status.equals("可使用") ? effective : invalid).add(coupon);
            }
            JsonObject bean = new JsonObject();
            bean.add("effective", effective);
            bean.add("invalid", invalid);
            return bean;
        });
    }

    private static String uid(StubServer.Call call) throws StubServer.Fail {
        return call.user().get("uid").getAsString();
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    private static void fillAddress(Store store, String uid, JsonObject address, StubServer.Call call)
            throws StubServer.Fail {
        for (String[] field : ADDRESS_FIELDS) {
            address.addProperty(field[1], call.p(field[0]));
        }
        if (address.get("name").getAsString().isEmpty()) throw new StubServer.Fail("请填写收货人");
        if (address.get("mobile").getAsString().isEmpty()) throw new StubServer.Fail("请填写手机号");
        if (address.get("area_code").getAsString().isEmpty()) throw new StubServer.Fail("请选择地区");
        address.addProperty("pca", address.get("province").getAsString() + address.get("city").getAsString()
                + address.get("area").getAsString());
        int isDefault = call.i("isDefault");
        // one default address a user: a new default takes the mark from the old one
        if (isDefault == 1) {
            for (JsonObject other : store.find("addresses", a -> a.get("uid").getAsString().equals(uid))) {
                other.addProperty("is_default", 0);
            }
        }
        address.addProperty("is_default", isDefault);
    }

    private static JsonObject ownAddress(Store store, String uid, String id) throws StubServer.Fail {
        JsonObject address = store.byId("addresses", "addr_id", id);
        if (address == null || !address.get("uid").getAsString().equals(uid)) throw new StubServer.Fail("地址不存在");
        return address;
    }

    /** The region of the given code at the given level (1 province, 2 city) of the nested region list. */
    private static JsonObject region(JsonArray list, String code, int level) {
        for (JsonElement e : list) {
            JsonObject region = e.getAsJsonObject();
            if (level == 1 && region.get("code").getAsString().equals(code)) return region;
            if (level > 1 && region.has("children")) {
                JsonObject found = region(region.getAsJsonArray("children"), code, level - 1);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void fillStaff(Store store, JsonObject staff, StubServer.Call call) throws StubServer.Fail {
        if (call.p("staffName").isEmpty()) throw new StubServer.Fail("请填写员工姓名");
        if (!call.p("mobile").matches("1\\d{10}")) throw new StubServer.Fail("手机号格式不正确");
        JsonObject role = store.byId("roles", "role_id", call.p("roleId"));
        if (role == null) throw new StubServer.Fail("请选择角色");
        if (call.p("username").isEmpty()) throw new StubServer.Fail("请填写登录账号");
        JsonObject taken = store.byId("staff", "account", call.p("username"));
        if (taken != null && taken != staff) throw new StubServer.Fail("登录账号已存在");
        staff.addProperty("username", call.p("staffName"));
        staff.addProperty("account", call.p("username"));
        staff.addProperty("mobile", call.p("mobile"));
        staff.addProperty("email", call.p("email"));
        staff.addProperty("role_id", role.get("role_id").getAsString());
        staff.addProperty("role", role.get("role_title").getAsString());
    }

    private static JsonObject ownStaff(Store store, String uid, String id) throws StubServer.Fail {
        JsonObject staff = store.byId("staff", "employee_uid", id);
        if (staff == null || !staff.get("owner_uid").getAsString().equals(uid)) throw new StubServer.Fail("员工不存在");
        return staff;
    }

    /** The user's messages of one type, newest first. */
    private static List<JsonObject> messages(Store store, String uid, int type) {
        List<JsonObject> messages = store.find("messages",
                m -> m.get("uid").getAsString().equals(uid) && m.get("type").getAsInt() == type);
        messages.sort(Comparator.comparing((JsonObject m) -> m.get("create_time").getAsString()).reversed());
        return messages;
    }

    /** Page n (from 1) of the given size; past the end it is empty. */
    private static List<JsonObject> page(List<JsonObject> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
