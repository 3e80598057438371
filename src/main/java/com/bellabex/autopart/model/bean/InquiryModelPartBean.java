/*
 * Pairs a part name with a selection flag. The flag starts false, because the constructor sets
 * only the name.
 */
package com.bellabex.autopart.model.bean;

/**
 * 模块库部分字段自定义
 */

public class InquiryModelPartBean {
    public String name;
    public boolean selected;

    public InquiryModelPartBean(String name) {
        this.name = name;
    }
}
