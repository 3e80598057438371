package com.bellabex.autopart.util;

/**
 * Holds the license user ID constant.
 */
public class UserIdUtils {
    /**
     * License user ID; also names the .lic asset file.
     */
    public static final String UserID = "YOUR_USER_ID";

}
