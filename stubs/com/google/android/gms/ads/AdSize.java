// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a banner size by name.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize("SMART_BANNER");

    /**
     * Only a name; the SDK's size also has width and height.
     */
    private final String name;

    private AdSize(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
