package com.bellabex.autopart.model.bean;

/**
 * A tab of a paged list screen: its title and the count shown in its badge.
 */
public class TitleBean {
    private String title;
    private int number;
    /**
     * Stored only. No getter reads it here.
     */
    private int type;

    public TitleBean(String title, int number, int type) {
        this.title = title;
        this.number = number;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getNumber() {
        return number;
    }

    /**
     * The badge count can change after creation. The title cannot.
     */
    public void setNumber(int number) {
        this.number = number;
    }
}
