/*
 * Holds a query string and a list of part search results, both assigned by the constructor into
 * public fields.
 */
package com.bellabex.autopart.model.bean.vo;

import com.bellabex.autopart.model.bean.PartSearchBean;

import java.util.ArrayList;

public class PartSearchVO {
    public String query;
    public ArrayList<PartSearchBean> list;

    public PartSearchVO(String query, ArrayList<PartSearchBean> list) {
        this.query = query;
        this.list = list;
    }
}
