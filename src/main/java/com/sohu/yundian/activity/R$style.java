package com.sohu.yundian.activity;

/**
 * Style IDs of type 0x0A. AppBaseTheme is 0x7F0A0000, pop_anim_style is entry 1, and AppTheme is
 * entry 2.
 */
public final class R$style {
    public static final int AppBaseTheme = 2131361792;
    public static final int AppTheme = 2131361794;
    public static final int CustomDialog = 2131361797;
    public static final int CustomDialogOld = 2131361798;
    public static final int DialogAnimation = 2131361799;
    public static final int HKDialog = 2131361800;
    public static final int MMTabButton = 2131361801;
    public static final int ModePopupAnimation = 2131361796;
    public static final int ProgressHUD = 2131361802;
    public static final int loading_small = 2131361795;
    public static final int pop_anim_style = 2131361793;
}
