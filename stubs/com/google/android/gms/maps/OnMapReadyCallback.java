// Stand-in for Google Maps' OnMapReadyCallback (the real map needs the Google Play services app).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
