/*
 * Holds the harness every screen's tests share and the tests of com.example.test2's screen;
 * subclasses change screen() and layerEnds(), and every helper and inherited test follows. start
 * builds the activity, then mapReady asks the fragment for its GoogleMap and idles the main looper
 * so the posted map callbacks run and map is set. Tests then tap the drawer with pick, the map
 * through its click methods and dialogs with press, and answer permission requests with
 * answerPermission. grantLocation and refusedBefore change application-wide state and are called
 * before start. Robolectric's toast and dialog records build up across starts within one test.
 */
package com.example.test2;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** What com.example.test2's screen does; the other screens' tests extend it. */
@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {
    /**
     * Expected marker hue for each layer, indexed like LAYER_ITEMS and layerEnds(); compared
     * exactly, as BitmapDescriptor keeps the float it is given.
     */
    protected static final float[] LAYER_HUES = {0f, 140f, 50f, 270f, 300f, 180f, 240f};
    /**
     * Drawer item of each layer in table order: LAYER_ITEMS[3] flips rows layerStart(3) to
     * layerEnds()[3]-1.
     */
    protected static final int[] LAYER_ITEMS = {R.id.towers, R.id.parks, R.id.streets, R.id.museums, R.id.houses, R.id.religion, R.id.other};

    protected FragmentActivity activity;
    /**
     * Null until mapReady has idled; it is the same GoogleMap the screen holds, since the fragment
     * hands its one map to every callback.
     */
    protected GoogleMap map;

    protected Class<? extends FragmentActivity> screen() {
        return MapsActivity.class;
    }

    /** The exclusive end row of each layer in the screen's table. */
    protected int[] layerEnds() {
        // Layer 0 is rows 0-15, layer 1 rows 16-50, up to layer 6 at rows 241-339; the last end,
        // 340, is the marker count mapShowsEveryPlace expects.
        return new int[]{16, 51, 152, 193, 226, 241, 340};
    }

    protected void start() {
        activity = Robolectric.buildActivity(screen()).setup().get();
        mapReady();
    }

    /** Starts the screen up to onResume without idling, so its map is not ready yet. */
    protected void startBeforeTheMap() {
        activity = Robolectric.buildActivity(screen()).create().start().resume().get();
    }

    protected void mapReady() {
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map = m);
        // Runs the posted callbacks, the screen's and this one; until then map is null and
        // markers() would throw.
        idle();
    }

    protected static void idle() {
        // Advances the main looper's clock by a second and runs what falls due, so posts delayed
        // by up to a second run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected static void grantLocation() {
        // Granted on the application, so every activity started afterwards finds the permission
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
    }

    protected static void refusedBefore() {
        // Makes shouldShowRequestPermissionRationale return true, so the screen shows its
        // explanation dialog before asking.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true);
    }

    protected DrawerLayout openDrawer() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        idle();
        return drawer;
    }

    /** Taps a drawer item as the user would. */
    protected void pick(int itemId) {
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        // Goes through the menu to the NavigationView's listener, the path a tap takes, so the
        // screen's onNavigationItemSelected runs.
        navigationView.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    /** Lets the drawer's closing slide run to its end, as the screen's frames would. */
    protected static boolean closed(DrawerLayout drawer) {
        idle();
        // computeScroll moves the slide to where the advanced clock puts it, its end after a
        // second; the idles around it run the looper's pending work.
        drawer.computeScroll();
        idle();
        return !drawer.isDrawerOpen(GravityCompat.START);
    }

    protected List<Marker> markers() {
        // Live list in the order the screen added markers, so a list index is a row of the
        // screen's table.
        return map.getMarkers();
    }

    protected int layerStart(int layer) {
        // Layer 0 starts at row 0, any other where the previous one ends: layer 3 starts at 152.
        return layer == 0 ? 0 : layerEnds()[layer - 1];
    }

    protected void answerPermission(int... grantResults) {
        // Feeds an answer straight into the screen; an empty array is what Android sends when the
        // request is cancelled.
        activity.onRequestPermissionsResult(MapsActivity.MY_PERMISSIONS_REQUEST_LOCATION, new String[]{ACCESS_FINE_LOCATION}, grantResults);
    }

    /** Taps a button of the dialog with that title, which must have been shown. */
    protected static void press(String title, int button) {
        // Throws NullPointerException when no such dialog was shown; the idle lets the button's
        // message reach its listener.
        dialogTitled(title).getButton(button).performClick();
        idle();
    }

    protected static AlertDialog dialogTitled(String title) {
        // Looks through every dialog shown since the test began, earlier activities' included, and
        // returns the first with that title, or null.
        for (Dialog dialog : ShadowAlertDialog.getShownDialogs())
            if (dialog instanceof AlertDialog && title.contentEquals(shadowOf((AlertDialog) dialog).getTitle()))
                return (AlertDialog) dialog;
        return null;
    }

    @Test
    public void openShowsDrawerMapAndBannerAndAsksForLocation() {
        start();
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        assertEquals(8, navigationView.getMenu().size());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.map).getView().isShown());
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(MapsActivity.MY_PERMISSIONS_REQUEST_LOCATION, request.requestCode);
        assertEquals(ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
    }

    @Test
    public void mapShowsEveryPlace() {
        start();
        assertEquals(55.75222, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(37.6, map.getCameraPosition().target.longitude, 1e-9);
        assertEquals(9.9f, map.getCameraPosition().zoom, 1e-6);
        assertFalse(map.getUiSettings().isRotateGesturesEnabled());
        assertFalse(map.getUiSettings().isTiltGesturesEnabled());
        assertTrue(map.getUiSettings().isMapToolbarEnabled());
        assertFalse(map.isMyLocationEnabled());
        assertEquals(layerEnds()[6], markers().size());
        Marker first = markers().get(0);
        assertEquals("Телецентр", first.getTitle());
        assertEquals(55.8198017, first.getPosition().latitude, 1e-9);
        assertEquals(37.6111794, first.getPosition().longitude, 1e-9);
        assertEquals("ostankino.ru", first.getSnippet());
    }

    @Test
    public void markersAtLayerEdgesTakeTheirLayersHue() {
        start();
        for (int layer = 0; layer < 7; layer++) {
            // Checks only the first and last row of each layer, e.g. rows 16 and 50 for layer 1,
            // both with hue 140.
            assertEquals(LAYER_HUES[layer], markers().get(layerStart(layer)).getIcon().getHue(), 0f);
            assertEquals(LAYER_HUES[layer], markers().get(layerEnds()[layer] - 1).getIcon().getHue(), 0f);
        }
    }

    @Test
    public void infoWindowOpensTheSiteOrToastsTheTitle() {
        start();
        // Drops activities started during start, so only the click's is read.
        shadowOf(activity).clearNextStartedActivities();
        map.clickInfoWindow(markers().get(0));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://ostankino.ru/", intent.getDataString());

        map.clickInfoWindow(markers().get(1));
        assertEquals("Эйфелева башня", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void drawerItems() {
        start();
        DrawerLayout drawer = openDrawer();
        pick(R.id.museums);
        assertEquals("Музеи", ShadowToast.getTextOfLatestToast());
        assertFalse(markers().get(layerStart(3)).isVisible());
        assertTrue(closed(drawer));

        openDrawer();
        int toasts = ShadowToast.shownToastCount();
        // The header shows no toast, closes the drawer and leaves the layers as they were.
        pick(R.id.headerr);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertTrue(closed(drawer));
        assertFalse(markers().get(layerStart(3)).isVisible());
        assertTrue(markers().get(0).isVisible());
    }

    @Test
    public void layerItemsFlipExactlyTheirOwnRows() {
        start();
        for (int layer = 0; layer < 7; layer++) {
            pick(LAYER_ITEMS[layer]);
            // A row is visible unless it lies in the picked layer; the second pick of the same
            // item brings every row back.
            for (int row = 0; row < markers().size(); row++)
                assertEquals("row " + row, row < layerStart(layer) || row >= layerEnds()[layer], markers().get(row).isVisible());
            pick(LAYER_ITEMS[layer]);
            for (Marker marker : markers())
                assertTrue(marker.isVisible());
        }
    }

    @Test
    public void pickBeforeTheMapIsReadyOnlyClosesTheDrawer() {
        startBeforeTheMap();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // Before the map is ready a pick closes the drawer and changes nothing; had it flipped
        // towers off, the later pick would show row 0 instead of hiding it.
        pick(R.id.towers);
        assertTrue(closed(drawer));
        mapReady();
        pick(R.id.towers);
        assertFalse(markers().get(0).isVisible());
    }

    @Test
    public void backClosesTheDrawerFirstThenLeaves() {
        start();
        DrawerLayout drawer = openDrawer();
        activity.onBackPressed();
        assertTrue(closed(drawer));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void myLocationButton() {
        grantLocation();
        start();
        // False means the click is not consumed, so a real map would also centre on the user.
        assertFalse(map.clickMyLocationButton());
        assertEquals("Моё местоположение", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void heldPermissionIsNotAskedForAndShowsMyLocation() {
        grantLocation();
        start();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(map.isMyLocationEnabled());
    }

    @Test
    public void permissionRefusedBeforeIsExplainedThenAsked() {
        refusedBefore();
        start();
        // With a refusal on record nothing is asked until the explanation dialog's positive button
        // is pressed.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        press("Местоположение - это удобно!", DialogInterface.BUTTON_POSITIVE);
        assertEquals(MapsActivity.MY_PERMISSIONS_REQUEST_LOCATION, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void permissionAnswers() {
        start();
        // Denied and empty answers leave the screen running; a grant finishes it.
        answerPermission(PackageManager.PERMISSION_DENIED);
        answerPermission();
        assertFalse(activity.isFinishing());
        answerPermission(PackageManager.PERMISSION_GRANTED);
        assertTrue(activity.isFinishing());
    }
}
