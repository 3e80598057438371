/*
 * Holds code, name and description strings and implements Serializable for standard Java
 * serialization.
 */
package com.bellabex.autopart.model.bean;

import java.io.Serializable;

public class FlightsBean implements Serializable {

    public String code;
    public String name;
    public String description;

}
