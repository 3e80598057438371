package com.bellabex.autopart.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device id sent with requests: a random UUID made on the first start and kept in its own
 * preferences file; init must run before getDeviceUuid.
 */
public class DevicesUtil {

    private static final String KEY_DEVICE_UUID = "device_uuid";

    private static UUID sDeviceUuid;

    private DevicesUtil() {
    }

    public static void init(Context context) {
        SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        String uuid = sp.getString(KEY_DEVICE_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString(KEY_DEVICE_UUID, uuid).commit();
        }
        sDeviceUuid = UUID.fromString(uuid);
    }

    public static UUID getDeviceUuid() {
        return sDeviceUuid;
    }
}
