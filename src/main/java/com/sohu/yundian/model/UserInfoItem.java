/*
 * Holds one label and value row. ResultBundle.parseUserJson sets the label from a string resource
 * and the value from the user JSON.
 */
package com.sohu.yundian.model;

public final class UserInfoItem extends EntityModel {
    // 声明私有变量
    /** 标签 */
    private String label;
    /* 值 */
    private String value;

    public final String getLabel() {
        return this.label;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
