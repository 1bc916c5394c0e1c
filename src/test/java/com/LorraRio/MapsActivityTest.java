/*
 * Reuses the parent's harness and tests on com.LorraRio's MapsActivity: screen() picks the
 * activity and layerEnds() the table, and every inherited test not overridden here runs on this
 * screen too. Its drawer picks work differently. The first layer picked after a start shows that
 * layer alone, each later pick flips one layer on or off, and the header leaves every layer shown.
 * assertShown compares the whole marker list with a set of layers, and fixAt feeds the position
 * the nearby filter uses.
 */
package com.LorraRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * com.LorraRio's screen: what it shares with com.example.test2 runs from the parent class; its
 * own drawer, nearby filter, permission answer and tutorial are here.
 */
public class MapsActivityTest extends com.example.test2.MapsActivityTest {
    @Override
    protected Class<? extends FragmentActivity> screen() {
        return MapsActivity.class;
    }

    @Override
    protected int[] layerEnds() {
        // Layers 0 to 3 end where the parent's do; from layer 4 on they are longer, e.g. layer 4
        // is rows 193-233, 41 rows against 33, and the table ends at 350.
        return new int[]{16, 51, 152, 193, 234, 251, 350};
    }

    /** Checks that exactly the rows of the given layers are visible. */
    private void assertShown(int... layers) {
        for (int row = 0; row < markers().size(); row++) {
            // A row must be visible exactly when it lies in one of the given layers; with none
            // given, every row must be hidden.
            boolean shown = false;
            for (int layer : layers)
                shown |= row >= layerStart(layer) && row < layerEnds()[layer];
            assertEquals("row " + row, shown, markers().get(row).isVisible());
        }
    }

    private void fixAt(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Robolectric's LocationManager shadow passes the fix on as GPS data; activity must
        // already exist, so this comes after start.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    @Override
    @Test
    public void drawerItems() {
        start();
        shadowOf(activity).clearNextStartedActivities();
        int toasts = ShadowToast.shownToastCount();
        // The header opens the store page without a toast and leaves all seven layers shown.
        pick(R.id.headerr);
        assertEquals("https://play.google.com/store/apps/details?id=com.LorraRio", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertShown(0, 1, 2, 3, 4, 5, 6);

        // As the first pick, parks hides every other layer; museums after it is added rather than
        // flipped.
        pick(R.id.parks);
        assertEquals("Парки", ShadowToast.getTextOfLatestToast());
        assertShown(1);
        pick(R.id.museums);
        assertShown(1, 3);
    }

    @Override
    @Test
    public void layerItemsFlipExactlyTheirOwnRows() {
        start();
        pick(LAYER_ITEMS[0]);
        assertShown(0);
        for (int layer = 1; layer < 7; layer++) {
            pick(LAYER_ITEMS[layer]);
            assertShown(0, layer);
            pick(LAYER_ITEMS[layer]);
            assertShown(0);
        }
        pick(LAYER_ITEMS[0]);
        assertShown();
        // An item built here rather than taken from the drawer, passed straight to
        // onNavigationItemSelected, ends with exactly layer 1's rows shown.
        RoboMenuItem unknown = new RoboMenuItem(0x7f0fffff);
        unknown.setTitle("Новое");
        ((MapsActivity) activity).onNavigationItemSelected(unknown);
        assertShown(1);
    }

    @Override
    @Test
    public void pickBeforeTheMapIsReadyOnlyClosesTheDrawer() {
        startBeforeTheMap();
        // Picked before the map exists, towers counts for nothing: all layers stay shown and parks
        // later still acts as the first pick.
        pick(R.id.towers);
        mapReady();
        assertShown(0, 1, 2, 3, 4, 5, 6);
        pick(R.id.parks);
        assertShown(1);
    }

    @Override
    @Test
    public void myLocationButton() {
        grantLocation();
        start();
        // About 77 m from row 0, whose position the inherited mapShowsEveryPlace checks (0.0002
        // degrees of latitude and 0.0012 of longitude apart), so row 0 stays shown and row 1 is
        // hidden.
        fixAt(55.82, 37.61);
        assertFalse(map.clickMyLocationButton());
        assertEquals("Места рядом", ShadowToast.getTextOfLatestToast());
        assertTrue(markers().get(0).isVisible());
        assertFalse(markers().get(1).isVisible());
    }

    @Test
    public void nearbyWithoutFixChangesNothing() {
        grantLocation();
        start();
        pick(R.id.towers);
        map.clickMyLocationButton();
        assertEquals("Ошибка. Попробуйте перезапустить приложение", ShadowToast.getTextOfLatestToast());
        assertShown(0);
        pick(R.id.parks);
        assertShown(0, 1);
    }

    @Test
    public void nearbyWithMyLocationOffFiltersNothingAndRestartsThePicks() {
        start();
        pick(R.id.towers);
        pick(R.id.parks);
        // Location is not granted, yet clickMyLocationButton still reaches the listener; layers 0
        // and 1 stay shown.
        map.clickMyLocationButton();
        assertShown(0, 1);
        // Museums is a first pick again and shows layer 3 alone.
        pick(R.id.museums);
        assertShown(3);
    }

    @Override
    @Test
    public void permissionAnswers() {
        start();
        // Granted after the plain first request, this screen keeps running, where the parent's
        // finishes.
        answerPermission(PackageManager.PERMISSION_GRANTED);
        assertFalse(activity.isFinishing());

        refusedBefore();
        start();
        press("Местоположение - это удобно!", DialogInterface.BUTTON_POSITIVE);
        // Only a grant after the rationale path finishes the activity; denied and empty answers do
        // not.
        answerPermission(PackageManager.PERMISSION_DENIED);
        answerPermission();
        assertFalse(activity.isFinishing());
        answerPermission(PackageManager.PERMISSION_GRANTED);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tutorialShowsOnTheFirstStartOnly() {
        start();
        press("Выбор слоёв", DialogInterface.BUTTON_POSITIVE);
        press("Информация", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Готово", dialogTitled("Маршруты").getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        press("Маршруты", DialogInterface.BUTTON_POSITIVE);
        assertNull(dialogTitled("Моё местоположение"));

        // A second start in the same test shows no new dialog, so the screen keeps across
        // activities that the tutorial was seen.
        int dialogs = ShadowAlertDialog.getShownDialogs().size();
        start();
        assertEquals(dialogs, ShadowAlertDialog.getShownDialogs().size());
    }

    @Test
    public void tutorialWithLocationEndsInARestart() {
        grantLocation();
        start();
        press("Выбор слоёв", DialogInterface.BUTTON_POSITIVE);
        press("Информация", DialogInterface.BUTTON_POSITIVE);
        press("Маршруты", DialogInterface.BUTTON_POSITIVE);
        press("Моё местоположение", DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }
}
