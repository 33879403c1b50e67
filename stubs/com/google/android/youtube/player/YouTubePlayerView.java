// Stand-in for the YouTube Android Player API's YouTubePlayerView, which is not served here: the
// real one plays through the YouTube app and its servers. This one plays nothing; it shows as text
// which video it holds and whether it plays or is paused.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {
    private String videoId;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        // Ignores the key and always succeeds with wasRestored false, unlike the real view.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, new Player(), false);
            }
        });
    }

    private class Player implements YouTubePlayer {
        @Override
        public void setPlayerStyle(PlayerStyle style) {
            // No controls of its own to hide.
        }

        @Override
        public void loadVideo(String id) {
            videoId = id;
            play();
        }

        @Override
        public void play() {
            setText(videoId + " playing");
        }

        @Override
        public void pause() {
            setText(videoId + " paused");
        }
    }
}
