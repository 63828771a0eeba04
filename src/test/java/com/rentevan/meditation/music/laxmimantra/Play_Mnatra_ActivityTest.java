/*
 * Robolectric tests for the player screen. Each test builds the activity from the intent that a
 * tap on row 9 of a fresh MainActivity starts, so the extras are the ones the list really sends.
 * Before each test, every media source gets a length of 1000 ms and no preparation delay, so the
 * player can start in onCreate.
 */
package com.rentevan.meditation.music.laxmimantra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class Play_Mnatra_ActivityTest {

    private ActivityController<Play_Mnatra_Activity> controller;
    private Play_Mnatra_Activity activity;

    @Before
    public void openRow() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Row 9 is the tenth mantra, "Lakshmi Gayatri Mantra", with resources i10 and lm10.
        controller = Robolectric.buildActivity(Play_Mnatra_Activity.class, MainActivityTest.tapRow(9)).setup();
        activity = controller.get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheRowAndPlaysItsSound() {
        assertEquals("Lakshmi Gayatri Mantra", text(R.id.tvTitle));
        // Only the start of the short text is compared, written as escaped characters.
        assertTrue(text(R.id.tvShort).startsWith("\u0950 \u0936\u094d\u0930\u0940 \u092e\u0939\u093e"));
        assertEquals("Lakshmi Gayatri Mantra is one of the famous Mantras of Goddess Lakshmi.", text(R.id.tvLong));
        // getCreatedFromResId recovers the drawable resource the image was set from.
        assertEquals(R.drawable.i10, shadowOf(((ImageView) activity.findViewById(R.id.ivImage)).getDrawable()).getCreatedFromResId());
        assertEquals(R.raw.lm10, shadowOf(activity.mediaPlayer).getSourceResId());
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void buttonPausesAndPlaysAgain() {
        // Playback runs from onCreate, so the first press pauses it and the label becomes "Play".
        activity.findViewById(R.id.btnPlay).performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals("Play", text(R.id.btnPlay));
        activity.findViewById(R.id.btnPlay).performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals("Pause", text(R.id.btnPlay));
    }

    @Test
    public void closingTheScreenReleasesThePlayer() {
        controller.destroy();
        // destroy runs onDestroy, whose stop and release leave the shadow player in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mediaPlayer).getState());
    }
}
