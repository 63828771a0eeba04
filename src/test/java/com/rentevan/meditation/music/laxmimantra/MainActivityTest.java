/*
 * Robolectric tests for the mantra list screen. Each test instance builds and sets up its own
 * MainActivity and reads rows by scrolling them into view. The tests check the title and row
 * order, the up arrow, the extras a row tap hands to the player, the callback count of the
 * interstitial step and the banner after repeated resumes. tapRow is static so that the player
 * test can get a launch intent from a real tap.
 */
package com.rentevan.meditation.music.laxmimantra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new instance for each test, so this field initializer gives every test a fresh
     * activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    @After
    public void loadAdsAgain() {
        // failLoads is static and outlives a test, so it is reset after each one; otherwise later
        // tests would find every load failing.
        MobileAds.failLoads = false;
    }

    private View row(int position) {
        RecyclerView rows = activity.findViewById(R.id.rvMantra);
        rows.scrollToPosition(position);
        // Idling lets the scroll's layout bind the row before its holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row and returns the intent that the ad step's callback started. */
    static Intent tapRow(int position) {
        // A new test instance brings a new MainActivity, so callers need no running test of this
        // class.
        MainActivityTest test = new MainActivityTest();
        test.row(position).performClick();
        // The tap runs the ad step, and its callback starts the player; idling lets both finish.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(test.activity).getNextStartedActivity();
    }

    @Test
    public void listsTheTwelveMantrasInOrderUnderTheAppTitle() {
        TextView title = activity.getSupportActionBar().getCustomView().findViewById(R.id.tvTitle);
        assertEquals(activity.getString(R.string.app_name), title.getText().toString());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            titles.add(((TextView) row(i).findViewById(R.id.title)).getText().toString());
        }
        assertEquals(Arrays.asList("Tripur Sundari Beej Mantra", "Mahalaxmi Purarnokta Mantra", "Mahalaxmi Beej Mantra",
                "Arti", "Devi Mantra", "Lakshmi Mantra Instrument", "Lakshmi-Ganesh Mantra", "Maha Laxmi Mantra",
                "Laxmi Arti", "Lakshmi Gayatri Mantra", "Mahalakshmi Mantra", "Lakshmi Beej Mantra"), titles);
        // The loop reads only positions 0 to 11, and this count check catches a thirteenth row
        // that the loop would miss.
        assertEquals(12, ((RecyclerView) activity.findViewById(R.id.rvMantra)).getAdapter().getItemCount());
    }

    @Test
    public void upArrowClosesTheScreen() {
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rowTapOpensThePlayerWithThatRowsExtras() {
        // Row 8 is the ninth mantra, so its resources are i9 and lm9, and its long text extra is
        // empty.
        Intent intent = tapRow(8);
        assertEquals(Play_Mnatra_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(R.drawable.i9, intent.getIntExtra("backgroundImage", 0));
        assertEquals(R.raw.lm9, intent.getIntExtra("sounds", 0));
        assertEquals("Laxmi Arti", intent.getStringExtra("title"));
        assertEquals("Arti", intent.getStringExtra("short"));
        assertEquals("", intent.getStringExtra("long"));
    }

    @Test
    public void adStepCallsBackOncePerTapWithAndWithoutAnAd() {
        int[] calls = {0};
        for (int tap = 1; tap <= 4; tap++) {
            // Tap 1 may show an ad an earlier test loaded; tap 2 finds none, tap 3 loads one and
            // tap 4 shows it.
            MobileAds.failLoads = tap < 3;
            // Here loads and shows answer before they return, so the callback has already run when
            // showInterstitialAds returns, and the count equals the tap number.
            AdMobLoadAds.getInstance().showInterstitialAds(activity, () -> calls[0]++);
            assertEquals(tap, calls[0]);
        }
    }

    @Test
    public void everyResumeLeavesOneBanner() {
        // setup already resumed once, so this makes three resumes, after which exactly one AdView
        // must be left in the container.
        controller.pause().resume().pause().resume();
        ViewGroup adBanner = activity.findViewById(R.id.adBanner);
        assertEquals(1, adBanner.getChildCount());
        assertTrue(adBanner.getChildAt(0) instanceof AdView);
    }
}
