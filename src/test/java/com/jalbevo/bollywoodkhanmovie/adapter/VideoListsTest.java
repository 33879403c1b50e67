/*
 * For each of the three lists, checkRows shows the list with its button and binds every position
 * by hand. It checks that ad rows fall exactly on multiples of the list's interval and collects
 * the "vidId" that each video row's play button sends. The collected ids must match the adapter's
 * VideoID array, with each id once. checkRebind binds one holder twice and checks that the first
 * thumbnail loader is released.
 */
package com.jalbevo.bollywoodkhanmovie.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.jalbevo.bollywoodkhanmovie.R;
import com.jalbevo.bollywoodkhanmovie.activity.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every video of each list shows in exactly one row, with the ad rows mixed in between. */
@RunWith(RobolectricTestRunner.class)
public class VideoListsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity and
     * list.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final RecyclerView list = activity.findViewById(R.id.recyclerView);

    /**
     * MainActivity swaps the adapter inside the click, so the new adapter can be read at once
     * without idling.
     */
    private RecyclerView.Adapter show(int button) {
        activity.findViewById(button).performClick();
        return list.getAdapter();
    }

    /**
     * Positions 0, adEvery, 2·adEvery and so on are ad rows; with adEvery 6, positions 0 and 6 are
     * ads and 1–5 and 7–11 are videos.
     */
    private void checkRows(RecyclerView.Adapter adapter, int adEvery, String[] videoIds) {
        List<String> opened = new ArrayList<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            // An ad row is recognised by having an admob_banner view, and a video row must have
            // none.
            assertEquals(position % adEvery == 0, holder.itemView.findViewById(R.id.admob_banner) != null);
            if (position % adEvery != 0) {
                holder.itemView.findViewById(R.id.btnYoutube_player).performClick();
                // getNextStartedActivity consumes the recorded intent, so each read returns the
                // intent from this row's click.
                opened.add(shadowOf(activity).getNextStartedActivity().getStringExtra("vidId"));
            }
        }
        // Runs the thumbnail callbacks posted by all the binds, so a failure in them surfaces in
        // this test.
        shadowOf(Looper.getMainLooper()).idle();
        // The last row must not be an ad: 12 rows with adEvery 6 end on position 11 (11 % 6 = 5)
        // and pass, while 13 rows would end on ad position 12 and fail.
        assertTrue((adapter.getItemCount() - 1) % adEvery != 0);
        assertEquals(videoIds.length, new HashSet<>(opened).size());
        assertEquals(new HashSet<>(Arrays.asList(videoIds)), new HashSet<>(opened));
        // Together these three checks mean each id was opened exactly once: duplicates would make
        // the set smaller than the list, and a missing or extra id would break the set equality.
        assertEquals(videoIds.length, opened.size());
    }

    @Test
    public void everyVideoOpensFromExactlyOneRowBetweenTheAdRows() {
        BollywoodQueensAdapter queens = (BollywoodQueensAdapter) show(R.id.btnBollywoodQueens);
        // The Queens list puts an ad every 6 rows; the other two lists put one every 5.
        checkRows(queens, 6, queens.VideoID);
        NewSongAdapter songs = (NewSongAdapter) show(R.id.btnNewSongs);
        checkRows(songs, 5, songs.VideoID);
        TopSpecialAdapter special = (TopSpecialAdapter) show(R.id.btnTopSpecial);
        checkRows(special, 5, special.VideoID);
    }

    /**
     * Binds positions 1 and 2 into the same holder, idling after each so the posted initialization
     * hands the holder its loader; loaderOf reads that loader.
     */
    private void checkRebind(RecyclerView.Adapter adapter, Function<RecyclerView.ViewHolder, YouTubeThumbnailLoader> loaderOf) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(holder, 1);
        shadowOf(Looper.getMainLooper()).idle();
        YouTubeThumbnailLoader first = loaderOf.apply(holder);
        adapter.bindViewHolder(holder, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // The second bind must give the holder a new loader, not reuse the first.
        assertNotSame(first, loaderOf.apply(holder));
        // The first loader must be released, and a released loader throws IllegalStateException on
        // setVideo.
        assertThrows(IllegalStateException.class, () -> first.setVideo("LmYWMB-u73M"));
    }

    @Test
    public void aRowBoundAgainReleasesTheThumbnailLoaderOfItsLastBind() {
        checkRebind(show(R.id.btnBollywoodQueens), holder -> ((BollywoodQueensAdapter.VideoInfoHolder) holder).youTubeThumbnailLoader);
        checkRebind(show(R.id.btnNewSongs), holder -> ((NewSongAdapter.VideoInfoHolder) holder).youTubeThumbnailLoader);
        checkRebind(show(R.id.btnTopSpecial), holder -> ((TopSpecialAdapter.VideoInfoHolder) holder).youTubeThumbnailLoader);
    }
}
