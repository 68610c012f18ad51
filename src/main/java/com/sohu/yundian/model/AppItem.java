/*
 * Holds one list row: a name, a text value and an optional head image, icon and url, each null
 * until set. ResultBundle fills the fixed home rows with name and value and the header row with
 * headImage. It fills each server entry with icon, name, value and url.
 */
package com.sohu.yundian.model;

public final class AppItem extends EntityModel {
    // 声明私有变量
    /** 标签 */
    private String name;

    /* 头像 */
    private String headImage;

    /* 值 */
    private String value;
    private String icon;
    private String url;

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getHeadImage() {
        return this.headImage;
    }

    public final void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
