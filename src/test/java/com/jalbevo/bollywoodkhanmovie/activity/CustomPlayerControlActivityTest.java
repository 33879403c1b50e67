/*
 * Starts the player activity with a video id extra and idles the main looper so the posted
 * initialization reaches the activity. It then reads the player view's text to check loading,
 * pause and play in turn.
 */
package com.jalbevo.bollywoodkhanmovie.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jalbevo.bollywoodkhanmovie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomPlayerControlActivityTest {
    @Test
    public void loadsTheGivenVideoAndPausesAndPlaysIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomPlayerControlActivity.class)
                .putExtra("vidId", "DcPoAXjUvUg");
        CustomPlayerControlActivity activity = Robolectric.buildActivity(CustomPlayerControlActivity.class, intent).setup().get();
        // Without this idle, onInitializationSuccess has not run, the player field is still null
        // and the view has no text.
        shadowOf(Looper.getMainLooper()).idle();
        // Read as a TextView because the player view writes the video id and its state as text.
        TextView player = activity.findViewById(R.id.youtube_player_view);
        assertEquals("DcPoAXjUvUg playing", player.getText().toString());

        // Pausing and then playing checks both branches of onClick.
        activity.findViewById(R.id.btnPause).performClick();
        assertEquals("DcPoAXjUvUg paused", player.getText().toString());
        activity.findViewById(R.id.btnPlay).performClick();
        assertEquals("DcPoAXjUvUg playing", player.getText().toString());
    }
}
