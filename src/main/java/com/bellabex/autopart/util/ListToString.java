package com.bellabex.autopart.util;

import java.util.List;

/**
 * Joins a list of ids into the one comma-separated string a request field takes.
 */
public class ListToString {

    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(s);
        }
        return sb.toString();
    }
}
