package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK's location (BDLocation), which the app's build names
 * com.baidu.location.a. Field b is the address; its g is the street address text.
 */
public class a {

    /** Address of a location. */
    public static class Address {
        /** Street address. */
        public String g;
    }

    public double latitude;
    public double longitude;
    public Address b = new Address();
}
