/*
 * Turns byte counts into readable size strings. The Context and short variants share one path: it
 * divides by 1024 while the value exceeds 900, up to GB, and picks the number of decimals by
 * magnitude. The long-only variant instead switches units at exact powers of 1024 and truncates to
 * two decimals.
 */
package com.bellabex.autopart.util;

import android.content.Context;

public class FileSizeUtil {

    public static String formatFileSize(Context context, long fileSize) {
        // Delegates with bShort false, so values under 100 keep two decimals.
        return formatFileSize(fileSize, false);
    }

    private static String formatFileSize(long fileSize, boolean bShort) {
        //保存2位小数
        String fileSizeString = "0B";
        float temp = (float) fileSize;
        String unit = "B";
        // The 900 threshold switches units early: 950 bytes becomes 950/1024 ≈ 0.93, printed as
        // 0.93KB rather than 950B.
        if (temp > 900) {
            temp = temp / 1024;
            unit = "KB";
        }
        if (temp > 900) {
            temp = temp / 1024;
            unit = "MB";
        }
        if (temp > 900) {
            temp = temp / 1024;
            unit = "GB";
        }
        // Example: 1536 bytes becomes 1.5 KB, printed as 1.50KB normally or 1.5KB when bShort.
        // Values of 100 or more in the chosen unit always print without decimals.
        if (temp < 1) {
            fileSizeString = String.format("%.2f", temp) + unit;
        } else if (temp < 10) {
            if (bShort)
                fileSizeString = String.format("%.1f", temp) + unit;
            else
                fileSizeString = String.format("%.2f", temp) + unit;
        } else if (temp < 100) {
            if (bShort)
                fileSizeString = String.format("%.0f", temp) + unit;
            else
                fileSizeString = String.format("%.2f", temp) + unit;
        } else {
            fileSizeString = String.format("%.0f", temp) + unit;
        }
        return fileSizeString;
    }

    public static String formatShortFileSize(long fileSize) {
        return formatFileSize(fileSize, true);
    }


    public static String formatFileSize(long fileS) {
        String fileSizeString = "";
        if (fileS >= 1024 * 1024 * 1024) {
            float result = fileS / (1024.0f * 1024 * 1024);
            String s = String.valueOf(result);
            int pointIndex = s.indexOf(".");
            // Padding with zeros guarantees at least two characters after the point. For 1536,
            // "1.5" becomes "1.5000", which is cut to "1.50" plus KB. The digits are truncated,
            // not rounded.
            s += "000";
            fileSizeString = s.substring(0, pointIndex + 3) + "GB";
        } else if (fileS >= 1024 * 1024) {
            float result = fileS / (1024.0f * 1024);
            String s = String.valueOf(result);
            int pointIndex = s.indexOf(".");
            s += "000";
            fileSizeString = s.substring(0, pointIndex + 3) + "MB";
        } else if (fileS >= 1024) {
            float result = fileS / 1024.0f;
            String s = String.valueOf(result);
            int pointIndex = s.indexOf(".");
            s += "000";
            fileSizeString = s.substring(0, pointIndex + 3) + "KB";
        } else if (fileS < 1024) {
            fileSizeString = Long.toString(fileS) + "B";
        }
        return fileSizeString;
    }
}
