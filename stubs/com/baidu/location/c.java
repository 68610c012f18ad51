package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK's listener (BDLocationListener), which the app's build names
 * com.baidu.location.c. a(location) receives a location.
 */
public interface c {

    void a(a location);
}
