/*
 * Carries a single VIN string in vinCode and nothing else.
 */
package com.bellabex.autopart.model.bean;

/***********************************
 * VIN 特征
 *
 */
public class PictureVinBean {

    public String vinCode;

}
