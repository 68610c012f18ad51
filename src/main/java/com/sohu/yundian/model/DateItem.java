/*
 * Wraps a single java.util.Date, null until setDate. The setter and getter pass the same reference
 * without copying it.
 */
package com.sohu.yundian.model;

import java.util.Date;

public final class DateItem extends EntityModel {
    // 声明私有变量
    /** 时间 */
    private Date date;

    public DateItem() {

    }

    public final Date getDate() {
        return this.date;
    }

    public final void setDate(Date date) {
        this.date = date;
    }
}
