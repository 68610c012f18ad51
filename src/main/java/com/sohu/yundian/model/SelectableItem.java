/*
 * Holds a title and summary with a selected flag that starts false. setSelected and isSelected
 * only store and read the flag, so nothing here keeps other items in step.
 */
package com.sohu.yundian.model;

public final class SelectableItem extends EntityModel {
    private boolean selected;
    private String summary;
    private String title;

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final void setSummary(String summary) {
        this.summary = summary;
    }

    public final boolean isSelected() {
        return this.selected;
    }

}
