/*
 * Pairs a company-type id with its classification label, both as strings.
 */
package com.bellabex.autopart.model.bean;

public class CompanyTypeBean {

    /**
     * id : 13510
     * classify : 维修
     */

    public String id;
    public String classify;
}
