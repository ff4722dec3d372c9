// Stand-in for the YouTube Android Player API (a jar no registry serves): the base activity that
// hosts YouTubePlayerView.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
