package com.sohu.yundian.activity;

/**
 * XML resource IDs of type 0x05. contents is 0x7F050000, entry 0.
 */
public final class R$xml {
    public static final int contents = 2131034112;
}
