/*
 * Checks SetBackGround's click handling. A thumbnail click saves that thumbnail's number as the
 * "bg" string in the "PhotoFrame" preferences, shows a toast and finishes the screen. A click from
 * any other view leaves the preference unset and the screen open.
 */
package com.dranevex.multi3dcube.livewallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.dranevex.multi3dcube.livewallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetBackGroundTest {

    @Test
    public void tappingThumbnailStoresItsNumberAndCloses() {
        SetBackGround screen = Robolectric.buildActivity(SetBackGround.class).setup().get();
        screen.findViewById(R.id.img12).performClick();
        // The number is stored as text, so clicking img12 yields the string "12" and not an int.
        assertEquals("12", screen.getSharedPreferences("PhotoFrame", Context.MODE_PRIVATE).getString("bg", null));
        assertEquals("Background is set", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unknownClickStoresNothing() {
        SetBackGround screen = Robolectric.buildActivity(SetBackGround.class).setup().get();
        // A freshly made View has no id from the layout, so it matches none of the thumbnail
        // cases.
        screen.onClick(new View(screen));
        assertNull(screen.getSharedPreferences("PhotoFrame", Context.MODE_PRIVATE).getString("bg", null));
        assertFalse(screen.isFinishing());
    }
}
