package com.bellabex.autopart.model.bean;

/**
 * One glass-part name option; selected is only UI state for the picker.
 */
public class GlassNameBean {

    /**
     * name : 天窗玻璃      后视镜
     * sort : 1
     */

    public String name;
    public int sort;
    public boolean selected;
}
