/*
 * Holds two string lists, alias and quality, with no other fields.
 */
package com.bellabex.autopart.model.bean;

import java.util.ArrayList;

public class QualityListBean {
    public ArrayList<String> alias;
    public ArrayList<String> quality;
}
