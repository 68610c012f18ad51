package com.sohu.yundian.activity;

/**
 * Dimension IDs of type 0x08. activity_horizontal_margin is 0x7F080000 (entry 0), and
 * LargeTextSize is entry 3 (0x7F080003).
 */
public final class R$dimen {
    public static final int LargeTextSize = 2131230723;
    public static final int TitleTextSize = 2131230722;
    public static final int activity_horizontal_margin = 2131230720;
    public static final int activity_vertical_margin = 2131230721;
    public static final int title_button_height = 2131230725;
    public static final int title_button_width = 2131230724;
    public static final int title_height = 2131230727;
    public static final int title_text_size = 2131230728;
    public static final int toolbar_height = 2131230726;
}
