// Stand-in for Google Maps' CameraUpdate (the real map needs the Google Play services app): the
// position that GoogleMap.moveCamera jumps to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
