/*
 * Holds img, version, size and filename strings, an int chassis_support and a java.io.File
 * reference in file.
 */
package com.bellabex.autopart.model.bean;

import java.io.File;

public class Chassis3DVersionEntity {
    public String img;
    public String version;
    public int chassis_support;
    public String size;
    public String filename;
    public File file;

}
