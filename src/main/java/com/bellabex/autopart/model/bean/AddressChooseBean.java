/*
 * Pairs a type string with a list of code-and-name entries held in the nested static ListBean.
 */
package com.bellabex.autopart.model.bean;

import java.util.List;

public class AddressChooseBean {

    public String type;
    public List<ListBean> list;

    public static class ListBean {

        public String code;
        public String name;
    }
}
