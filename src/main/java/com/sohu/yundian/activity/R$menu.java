package com.sohu.yundian.activity;

/**
 * Menu IDs of type 0x0B. main here is 2131427328 = 0x7F0B0000, which is not layout main.
 */
public final class R$menu {
    public static final int main = 2131427328;
}
