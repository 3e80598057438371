/*
 * Process-wide constants plus one shared mutable list of CarModelPartDetailEntity items.
 */
package com.bellabex.autopart.constant;

import com.bellabex.autopart.model.bean.CarModelPartDetailEntity;

import java.util.ArrayList;

public class GlobalVar {

    public static final String[] FLAVORS_MALL = new String[]{"Car","Yuan","Yun", "Baoma", "Zhen", "Etg" , "CarFh"};

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static final int PAGE_SIZE = 10;

    /**
     * Static, so every caller sees the same list for the life of the process, and its contents
     * stay until some code clears them.
     */
    public static ArrayList<CarModelPartDetailEntity> sAccuratePart = new ArrayList<>();
}
