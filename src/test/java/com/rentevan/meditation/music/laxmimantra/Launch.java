/*
 * Runs under Robolectric as a printed walkthrough of the app. It starts the activity named by the
 * package's launch intent and prints the action bar title, each row's title with whether its image
 * drawable is set, and the banner container's child count. When the row property is given, it taps
 * that row, builds the player activity from the intent the tap started, and prints the player's
 * texts and playback state around one button press. The helpers idle the main looper after each
 * step, so that posted layout and click work has run before anything is read.
 */
package com.rentevan.meditation.music.laxmimantra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: Robolectric, the app's host here, starts the Application and the launcher activity
 * as the manifest says and this prints what the screen shows. With -Drow=N it taps row N and
 * prints the player screen before and after one press of its button.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // The host's part: Robolectric decodes no audio, so it is told each sound's length.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Printing the class shows which Application subclass the manifest made Robolectric
        // create.
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + context.getClass().getName());

        AppCompatActivity main = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        System.out.println("Action bar: " + ((TextView) main.getSupportActionBar().getCustomView().findViewById(R.id.tvTitle)).getText());
        RecyclerView rows = main.findViewById(R.id.rvMantra);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = showRow(rows, i);
            boolean image = ((ImageView) row.findViewById(R.id.imageView)).getDrawable() != null;
            System.out.println("Row " + i + ": " + ((TextView) row.findViewById(R.id.title)).getText() + (image ? " [image]" : " [no image]"));
        }
        System.out.println("Banner views: " + ((ViewGroup) main.findViewById(R.id.adBanner)).getChildCount());

        // The empty default means no row was asked for, and the run ends after the listing.
        String row = System.getProperty("row", "");
        if (row.isEmpty()) {
            return;
        }
        // Positions start at 0, so -Drow=8 taps the ninth row, "Laxmi Arti"; a value that is not a
        // number throws NumberFormatException.
        showRow(rows, Integer.parseInt(row)).performClick();
        // Idling lets the ad step and its callback run, so the started intent is there to read.
        shadowOf(Looper.getMainLooper()).idle();
        // The next started intent carries the row's extras, which the player reads in onCreate.
        Activity player = start(shadowOf(main).getNextStartedActivity());
        printPlayer(player);
        player.findViewById(R.id.btnPlay).performClick();
        System.out.println("-- pressed the button --");
        printPlayer(player);
    }

    private static AppCompatActivity start(Intent intent) throws ClassNotFoundException {
        // The class is found by name from the intent's component; asSubclass throws
        // ClassCastException if it is not an AppCompatActivity.
        Class<? extends AppCompatActivity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(AppCompatActivity.class);
        // setup runs the activity through create, start and resume, so its views exist and
        // onCreate's work is done.
        AppCompatActivity started = Robolectric.buildActivity(activity, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getSimpleName() + " ==");
        return started;
    }

    private static View showRow(RecyclerView rows, int position) {
        // A RecyclerView binds holders only for positions laid out on screen, so each row is
        // scrolled to first and the looper idled, or the holder lookup would find nothing.
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void printPlayer(Activity player) {
        for (int id : new int[] {R.id.tvTitle, R.id.tvShort, R.id.tvLong, R.id.btnPlay}) {
            System.out.println(player.getResources().getResourceEntryName(id) + ": " + ((TextView) player.findViewById(id)).getText());
        }
        // The cast holds only for the player activity, and it reaches the package-visible
        // mediaPlayer field directly.
        System.out.println("Sound playing: " + ((Play_Mnatra_Activity) player).mediaPlayer.isPlaying());
    }
}
