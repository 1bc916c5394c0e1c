/*
 * Runs every test inherited from com.example.test2.MapsActivityTest on this package's screen, with
 * the parent's layer ends unchanged.
 */
package com.example.Moscow;

import android.support.v4.app.FragmentActivity;

/** com.example.Moscow's screen does the same as com.example.test2's, on its own table. */
public class MapsActivityTest extends com.example.test2.MapsActivityTest {
    @Override
    protected Class<? extends FragmentActivity> screen() {
        return MapsActivity.class;
    }
}
