/*
 * Entry for a typed-in part; num starts at "1" so a new entry defaults to quantity one.
 */
package com.bellabex.autopart.model.bean;

public class PartInputEntity {
    public String name;
    public String num = "1";
    public String id;
}
