package com.sohu.yundian.activity;

/**
 * Raw resource IDs of type 0x06. newdatatoast is 0x7F060000 and notificationsound is entry 1.
 */
public final class R$raw {
    public static final int newdatatoast = 2131099648;
    public static final int notificationsound = 2131099649;
}
