/*
 * Picks a supported camera size whose short-to-long side ratio matches a target ratio. Every ratio
 * is folded to at most 1, so portrait and landscape figures compare alike. Among matching sizes, a
 * size replaces the current pick if either of its sides is larger. Preview sizes must be at least
 * 500 high and fall back to the narrowest ratio seen. Picture sizes need a much tighter match and
 * have no fallback.
 */
package com.bellabex.autopart.widget.ocr;

import android.hardware.Camera;

import java.util.List;

/**
 * 相机管理类
 */
public class CameraManager {

    /**
     * 屏幕的宽和高，此时是横向显示，所以宽大于高；竖屏显示时，宽小于高
     */
    public Camera.Size getAdapterPreviewSize(List<Camera.Size> sizes, int width, int height) {
        Camera.Size result = null;

        // E.g. width 1920 and height 1080 give 1.78, which is folded to 0.5625.
        double displayRadio = (double) width / height;
        if (displayRadio > 1) {
            displayRadio = (double) height / width;
        }

        /* 第一次遍历 */
        double miniSizeRadio = 1f;//宽比高的最小值
        for (Camera.Size size : sizes) {
            /*竖屏模式下，高度会大于宽度*/
            double currentRadio = (double) size.height / size.width;
            if (currentRadio > 1) {
                currentRadio = (double) size.width / size.height;
            }

            /*预览高度至少为500*/
            if(size.height < 500){
                continue;
            }

            if (currentRadio < miniSizeRadio) {
                miniSizeRadio = currentRadio;
            }

            /*计算的预览图像的宽高比，和屏幕像素的宽高比之差，比较接近，差距应该小于0.037*/
            if (Math.abs(currentRadio - displayRadio) < 0.037 && (displayRadio-currentRadio<0.037)) {
                // A 1280x720 size gives 0.5625, like that screen, and passes, while 1440x1080
                // gives 0.75 and fails. Ties keep list order: after 1920x1080, a later 1280x720 is
                // not taken, since neither side is larger.
                if (result == null || result.width < size.width || result.height < size.height) {
                    result = size;
                }
            }
        }
        // Otherwise, the second pass takes the largest size within 0.005 of the narrowest ratio.
        // It returns null if no size is 500 high.
        if (result != null) {
            return result;
        }

        /* 第二次遍历 */
        for (Camera.Size size : sizes) {
            /*竖屏模式下，高度会大于宽度*/
            double currentRatio = (double) size.height / size.width;
            if (currentRatio > 1) {
                currentRatio = (double) size.width / size.height;
            }

            /*预览高度至少为500*/
            if(size.height < 500){
                continue;
            }

            /*获取最接近最小宽高比的预览图像尺寸*/
            if (Math.abs(currentRatio - miniSizeRadio) < 0.005 ) {
                if (result == null || result.width < size.width || result.height < size.height) {
                    result = size;
                }
            }
        }

        return result;
    }

    /**
     * 图片大小根据横屏或在竖屏来判断长宽的对应关系
     */
    public Camera.Size getAdapterPictureSize(List<Camera.Size> sizes, int width, int height) {
        Camera.Size result = null;

        /*sizes中的宽和高是按照原图的横和竖来排列的*/
        double displayRadio = (double) height / width;
        if (displayRadio > 1) {
            displayRadio = (double) width / height;
        }

        for (Camera.Size size : sizes) {
            /*根据实际的图片宽高比判断相等*/
            double currentRadio = (double) size.height / size.width;
            if (currentRadio > 1) {
                currentRadio = (double) size.width / size.height;
            }

            /*拍照时图片和屏幕的宽高比要一致*/
            if (Math.abs(currentRadio - displayRadio) < 0.002) {
                // No height floor applies here, and if no size is this close, null is returned.
                if (result == null || result.width < size.width || result.height < size.height) {
                    result = size;
                }
            }
        }
        return result;
    }

}
