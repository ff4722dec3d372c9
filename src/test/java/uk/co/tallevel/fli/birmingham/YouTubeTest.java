/*
 * Dispatches a YouTube media event straight to the article event bus, without opening an article.
 * The started intent must target the YouTube activity and carry the video id in VIDEO_ID_KEY.
 * Building that activity from the intent must also succeed.
 */
package uk.co.tallevel.fli.birmingham;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.cysanix.video2.youtube.YouTubeVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.article.ArticleEvents;
import app.events.AppEvent;

/** YouTube: a YouTube video item (the event an article's video block sends) opens the YouTube screen. */
public class YouTubeTest extends LaunchedAppTest {

    @Test
    public void youTubeItemOpensTheYouTubeScreen() throws Exception {
        Activity activity = launch();
        ArticleEvents.INSTANCE.dispatch(new AppEvent.HeroMedia.YoutubeMedia("stubVideo01"));
        // Reuses StreamTest's polling helper, as the activity may start only after some idle
        // rounds.
        Intent intent = StreamTest.nextStarted(activity);
        assertEquals(YouTubeVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("stubVideo01", intent.getStringExtra("VIDEO_ID_KEY"));
        assertNotNull(Robolectric.buildActivity(YouTubeVideoActivity.class, intent).setup().get());
    }
}
