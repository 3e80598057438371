/*
 * Holds an alias name, a standard label and a CharSequence s.
 */
package com.bellabex.autopart.model.bean;

public class SearchPartNameBean {

    public String alias_name;

    public String standard_label;

    public CharSequence s;
}
