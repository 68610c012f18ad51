package com.sohu.yundian.activity;

public final class R {
}
