// Stand-in for Google Maps' BitmapDescriptor (the real map needs the Google Play services app): a
// default marker of one hue. getHue is the stand-in's own.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }

    public float getHue() {
        return hue;
    }
}
