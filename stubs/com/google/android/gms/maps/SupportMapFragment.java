// Stand-in for Google Maps' SupportMapFragment: the real map is drawn by the Google Play services
// app, which cannot run here. It shows a plain map-coloured area and hands its one GoogleMap to
// each callback on the main looper, later than the caller's onCreate, as the real map does.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View area = new View(inflater.getContext());
        area.setBackgroundColor(0xFFE5E3DF);
        return area;
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        // Posts from any thread; the real getMapAsync must be called on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
