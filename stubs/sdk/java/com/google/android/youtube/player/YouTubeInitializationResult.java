// Stand-in for the YouTube Android Player API (a jar no registry serves): why a player could not
// be initialised.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    INVALID_APPLICATION_SIGNATURE
}
