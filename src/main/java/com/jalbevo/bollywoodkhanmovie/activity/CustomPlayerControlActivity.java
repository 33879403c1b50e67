/*
 * Sets up the player view with this activity as its listener and sends both buttons to onClick.
 * The player arrives later through onInitializationSuccess and is kept in the field. Only after
 * that do the buttons act, so the field is the state that the callback and the click handler
 * share.
 */
package com.jalbevo.bollywoodkhanmovie.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.jalbevo.bollywoodkhanmovie.R;

/**
 * Plays the video given as the "vidId" extra, with the app's own Play and Pause buttons in place
 * of YouTube's controls.
 */
public class CustomPlayerControlActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener, View.OnClickListener {
    /**
     * Set only in onInitializationSuccess and stays null until then, so a click before
     * initialization is ignored.
     */
    YouTubePlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_player_control);
        ((YouTubePlayerView) findViewById(R.id.youtube_player_view)).initialize("YOUR_YOUTUBE_API_KEY", this);
        findViewById(R.id.btnPlay).setOnClickListener(this);
        findViewById(R.id.btnPause).setOnClickListener(this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        player = youTubePlayer;
        player.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
        // A restored player already holds its video, so only a fresh initialization loads the
        // "vidId" extra.
        if (!wasRestored) {
            player.loadVideo(getIntent().getStringExtra("vidId"));
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        // On failure the player stays null, so both buttons do nothing after the toast.
        Toast.makeText(this, youTubeInitializationResult.toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View v) {
        if (player == null) {
            return;
        }
        // Only two buttons use this listener, so any view other than btnPlay pauses.
        if (v.getId() == R.id.btnPlay) {
            player.play();
        } else {
            player.pause();
        }
    }
}
