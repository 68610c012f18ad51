/*
 * Carries an article's title, date, content, author and url as plain strings. Nothing here parses
 * or checks them, so each field keeps whatever text the caller set and stays null until its setter
 * runs.
 */
package com.sohu.yundian.model;

public final class ArticleItem extends EntityModel {
    private String title;

    /**
     * Stored as text, not as a Date, so no format is enforced.
     */
    private String date;

    private String content;

    private String author;

    private String url;

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getAuthor() {

        return this.author;
    }

    public final void setAuthor(String author) {
        this.author = author;
    }

    public final String getContent() {
        return this.content;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final String getDate() {
        return this.date;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

}
