/*
 * Fixed flags for saving thumbnail and area images, plus the external-cache folder where captured
 * crops go.
 */
package com.bellabex.autopart.widget.ocr;

import com.bellabex.autopart.util.UiUtil;

public class ConstantConfig {
    public static final   boolean isSaveThume= true;//是否保存缩略图
    public static final boolean isSaveArea= true;//是否保存识别区域图
    public static final String saveImgPath = UiUtil.getAppContext().getExternalCacheDir()+ "/alpha/VinCode/";
}
