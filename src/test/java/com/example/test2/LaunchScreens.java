/*
 * Builds each of the three screens fully, waits for its map, opens the drawer without animation,
 * prints marker and drawer-item counts and writes a picture of the window. GraphicsMode NATIVE
 * makes drawing into a Canvas produce real pixels. The qualifiers fix the screen at 360x640 dp at
 * xhdpi, so every picture is 720x1280 pixels.
 */
package com.example.test2;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * The start: launches the three screens as Android does, prints what each shows and saves a picture
 * of each with its drawer open to target/screens/<package>.png. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchScreens {

    @Test
    public void startEachScreen() throws Exception {
        List<Class<? extends FragmentActivity>> screens = Arrays.asList(com.example.test2.MapsActivity.class,
                com.example.Moscow.MapsActivity.class, com.LorraRio.MapsActivity.class);
        for (Class<? extends FragmentActivity> screen : screens) {
            FragmentActivity activity = Robolectric.buildActivity(screen).setup().get();
            // A one-element array, as the lambda cannot assign a local variable.
            GoogleMap[] map = new GoogleMap[1];
            ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
            DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
            drawer.openDrawer(GravityCompat.START, false);
            // Runs the map callbacks already posted, so map[0] is set before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            NavigationView navigationView = activity.findViewById(R.id.nav_view);
            System.out.println(screen.getName() + ": " + map[0].getMarkers().size() + " markers, "
                    + navigationView.getMenu().size() + " drawer items");

            View window = activity.getWindow().getDecorView();
            // Takes the decor view's size, 720x1280 pixels under these qualifiers.
            Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(picture));
            // E.g. target/screens/com.example.Moscow.png; the names never collide, as each screen
            // has its own package.
            File file = new File("target/screens/" + screen.getPackage().getName() + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality of 100 is ignored.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
