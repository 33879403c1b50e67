// Stand-in for the YouTube Android Player API's YouTubeInitializationResult, which is not served here.
// The stand-ins never fail to initialize, so it has no values.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
