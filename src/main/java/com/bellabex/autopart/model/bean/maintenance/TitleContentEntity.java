/*
 * Pairs a public title string with a public content string; it can be built empty or with both
 * values.
 */
package com.bellabex.autopart.model.bean.maintenance;

public class TitleContentEntity {
    public String title;
    public String content;

    public TitleContentEntity() {
    }

    public TitleContentEntity(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
