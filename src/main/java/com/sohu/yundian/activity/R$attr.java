package com.sohu.yundian.activity;

/**
 * No custom attributes are declared, so this type holds no IDs.
 */
public final class R$attr {
}
