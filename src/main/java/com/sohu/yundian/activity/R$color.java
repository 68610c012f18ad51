package com.sohu.yundian.activity;

/**
 * Color IDs of type 0x07. They are not numbered in name order: black is 2131165184 = 0x7F070000
 * (entry 0), and bgcolor is entry 12.
 */
public final class R$color {
    public static final int bgcolor = 2131165196;
    public static final int bgcolor_touming = 2131165197;
    public static final int black = 2131165184;
    public static final int blue_color = 2131165199;
    public static final int color2 = 2131165201;
    public static final int color3 = 2131165202;
    public static final int color4 = 2131165203;
    public static final int color5 = 2131165204;
    public static final int color6 = 2131165205;
    public static final int color_lightblue = 2131165200;
    public static final int dark_pink = 2131165192;
    public static final int gray_color = 2131165198;
    public static final int lite_pink = 2131165191;
    public static final int myapp = 2131165187;
    public static final int pink = 2131165185;
    public static final int rizhi_beizhu_bg = 2131165193;
    public static final int setdate = 2131165188;
    public static final int touming = 2131165189;
    public static final int transparent = 2131165195;
    public static final int transparent_black = 2131165194;
    public static final int vifrification = 2131165190;
    /**
     * This is not drawable white. A name is unique only within its type, so the same name in
     * another type has a different ID.
     */
    public static final int white = 2131165186;
}
