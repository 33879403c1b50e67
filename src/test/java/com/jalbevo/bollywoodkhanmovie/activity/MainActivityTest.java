/*
 * Launches MainActivity through the package's launch intent. Three tests check the first rows of
 * the opening list, the switch between lists by button, and the intent that a row's play button
 * sends. Every action is followed by draining the main looper, because list layout and thumbnail
 * callbacks run as posted work. The helpers launch() and row() are shared by all three tests.
 */
package com.jalbevo.bollywoodkhanmovie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.jalbevo.bollywoodkhanmovie.R;
import com.jalbevo.bollywoodkhanmovie.adapter.BollywoodQueensAdapter;
import com.jalbevo.bollywoodkhanmovie.adapter.NewSongAdapter;
import com.jalbevo.bollywoodkhanmovie.adapter.TopSpecialAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Asserts that the launcher is MainActivity before building it, so a change of launcher fails
     * here instead of testing the wrong activity.
     */
    private MainActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jalbevo.bollywoodkhanmovie");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position the list has not laid out, and
     * the caller's cast or call then fails.
     */
    private RecyclerView.ViewHolder row(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void opensOnBollywoodQueensWithAnAdRowThenVideoRowsThatShowOnceLoaded() {
        MainActivity activity = launch();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(list.getAdapter() instanceof BollywoodQueensAdapter);
        // Position 0 must be the ad row; a different holder type fails the cast with
        // ClassCastException.
        assertTrue(((BollywoodQueensAdapter.ViewHolderAdMob) row(activity, 0)).adv instanceof AdView);

        RecyclerView.Adapter adapter = list.getAdapter();
        // Row 1 is built and bound by hand so its views can be checked before the posted thumbnail
        // callbacks run.
        RecyclerView.ViewHolder video = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(video, 1);
        View thumbnail = video.itemView.findViewById(R.id.youtube_thumbnail);
        View overlay = video.itemView.findViewById(R.id.relativeLayout_over_youtube_thumbnail);
        // Right after binding, the thumbnail and its overlay are hidden; they only become visible
        // once the posted initialization and load have run in the idle below.
        assertEquals(View.INVISIBLE, thumbnail.getVisibility());
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, thumbnail.getVisibility());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Repeats the check on the row that the list laid out itself, not only the one built by
        // hand.
        assertEquals(View.VISIBLE, row(activity, 1).itemView.findViewById(R.id.youtube_thumbnail).getVisibility());
    }

    @Test
    public void buttonsPutEachListOnTheScreen() {
        MainActivity activity = launch();
        activity.findViewById(R.id.btnNewSongs).performClick();
        // The click replaces the adapter; idling lets the list lay out the new rows before row()
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(row(activity, 0) instanceof NewSongAdapter.ViewHolderAdMob);
        assertTrue(row(activity, 1) instanceof NewSongAdapter.VideoInfoHolder);

        activity.findViewById(R.id.btnTopSpecial).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(row(activity, 0) instanceof TopSpecialAdapter.ViewHolderAdMob);
        assertTrue(row(activity, 1) instanceof TopSpecialAdapter.VideoInfoHolder);

        // Returning to the opening list last checks that it can be shown again after the other
        // two.
        activity.findViewById(R.id.btnBollywoodQueens).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(row(activity, 0) instanceof BollywoodQueensAdapter.ViewHolderAdMob);
        assertTrue(row(activity, 1) instanceof BollywoodQueensAdapter.VideoInfoHolder);
    }

    @Test
    public void playButtonStartsThePlayerWithThatRowsVideo() {
        MainActivity activity = launch();
        // Row 1 is the first video row of the opening list; its play button is expected to send
        // the id bound at that position.
        row(activity, 1).itemView.findViewById(R.id.btnYoutube_player).performClick();
        // Robolectric records the intent instead of starting the activity, so the test reads it
        // back here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomPlayerControlActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("LmYWMB-u73M", started.getStringExtra("vidId"));
    }
}
