package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK's client options (LocationClientOption), which the app's
 * build names com.baidu.location.k. a() = open GPS, a(String) = coordinate type,
 * b(String) = address type, b() = one more switch. The stand-in only keeps the values.
 */
public final class k {

    /**
     * Kept but never read here, unlike the Baidu SDK's options.
     */
    boolean openGps;
    String coorType;
    String addrType;
    boolean option;

    public void a() {
        openGps = true;
    }

    public void a(String coorType) {
        this.coorType = coorType;
    }

    public void b(String addrType) {
        this.addrType = addrType;
    }

    public void b() {
        option = true;
    }
}
