/*
 * Flat record of one module-library entry: id, title, description, image, sequence and status,
 * with no logic.
 */
package com.bellabex.autopart.model.bean;

/**
 * 模块库模块详情
 */

public class InquiryModelBean {
    public String description;
    public String id;
    public String img_url;
    public String sequence;
    public int status;
    public int special_model;
    public String special_id;
    public String title;
}
