package com.bellabex.autopart.model.bean.photo;

/**
 * 图片文件夹: a picture folder of the gallery, with its first picture as cover and its picture count.
 */
public class ImageFolder {

    private String dir;
    private String firstImagePath;
    private String name;
    private int count;

    public String getDir() {
        return dir;
    }

    /**
     * The name shown is the last part of the folder's path (the whole value when it has no "/").
     */
    public void setDir(String dir) {
        this.dir = dir;
        // "/sdcard/DCIM/Camera" gives "Camera", and "Camera" stays "Camera". A dir ending in "/"
        // gives "". A null dir throws NullPointerException.
        this.name = dir.substring(dir.lastIndexOf("/") + 1);
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
