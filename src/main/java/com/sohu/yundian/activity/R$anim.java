package com.sohu.yundian.activity;

/**
 * Animation IDs. fade_in is 2130968576 = 0x7F040000, which is entry 0 of type 0x04.
 */
public final class R$anim {
    public static final int fade_in = 2130968576;
    public static final int fade_out = 2130968577;
    public static final int loading = 2130968578;
    public static final int push_up_in = 2130968579;
    public static final int push_up_out = 2130968580;
    public static final int rotate_repeat = 2130968581;
    public static final int spinner = 2130968582;
}
