/*
 * Builds the media-style notification for StreamPlayerService and feeds the same title, artist and
 * art into the MediaSessionCompat metadata. The play, pause and stop PendingIntents are created
 * once, when the helper is constructed. Each build then shows either pause or play, followed by
 * stop. loadNotification is the suspend entry point: it records title and artist, fetches album
 * art on the IO dispatcher when none is cached yet, and passes the result to buildNotification.
 * buildNotification also creates the notification channel on Android O and later if it is missing.
 */
package app.stream

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat

import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle

import com.cysanix.video2.stream.player.StreamPlayerService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import uk.co.tallevel.fli.birmingham.R

class NotificationHelper(private val context: Context, private val mediaSession: MediaSessionCompat) {
    /**
     * All three actions use request code 0 on the same service but stay separate PendingIntents
     * because their Intent actions differ. FLAG_UPDATE_CURRENT reuses the existing one for each
     * action.
     */
    private val playAction = NotificationCompat.Action(
        R.drawable.stream_player_notification_play,
        context.getString(R.string.stream_player_notification_play),
        PendingIntent.getService(
            context,
            0,
            Intent(
                context,
                StreamPlayerService::class.java
            ).apply {
                action = "ACTION_PLAY"
            },
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    )

    private val pauseAction = NotificationCompat.Action(
        R.drawable.stream_player_notification_pause,
        context.getString(R.string.stream_player_notification_pause),
        PendingIntent.getService(
            context,
            0,
            Intent(
                context,
                StreamPlayerService::class.java
            ).apply {
                action = "ACTION_PAUSE"
            },
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    )

    private val stopAction = NotificationCompat.Action(
        R.drawable.stream_player_notification_stop,
        context.getString(R.string.stream_player_notification_stop),
        PendingIntent.getService(
            context,
            0,
            Intent(
                context,
                StreamPlayerService::class.java
            ).apply {
                action = "ACTION_STOP"
            },
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    )

    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Hold the last values given to loadNotification; buildNotification reads its own parameters,
     * not these fields.
     */
    var title: String? = null
    var artist: String? = null
    /**
     * Cached bitmap that stays null until a load succeeds, so a load that returns null is tried
     * again on the next loadNotification call that has a non-null art string.
     */
    var albumArt: Bitmap? = null

    init {
        // Removes any notification left under id 666, the id StartForegroundCoroutine passes to
        // startForeground, before this helper builds new ones.
        notificationManager.cancel(666)
    }

    fun buildNotification(
        title: String?,
        artist: String?,
        albumArt: Bitmap?,
        isPlaying: Boolean
    ): Notification {
        // The channel is created only while getNotificationChannel returns null, so later builds
        // skip this block. Below Android O, NotificationCompat ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            notificationManager.getNotificationChannel("STREAM_PLAYER_NOTIFICATION_CHANNEL_ID") == null
        ) {
            val name = context.getString(R.string.stream_player_notification_channel_name)
            val description =
                context.getString(R.string.stream_player_notification_channel_description)
            val importance = NotificationManager.IMPORTANCE_HIGH

            val channel = NotificationChannel("STREAM_PLAYER_NOTIFICATION_CHANNEL_ID", name, importance)
            channel.description = description
            notificationManager.createNotificationChannel(channel)
        }

        val builder = NotificationCompat.Builder(context, "STREAM_PLAYER_NOTIFICATION_CHANNEL_ID").apply {
            // Swiping the notification away sends ACTION_STOP to the service, the same request the
            // stop button sends.
            setDeleteIntent(
                PendingIntent.getService(
                    context,
                    0,
                    Intent(
                        context,
                        StreamPlayerService::class.java
                    ).apply {
                        action = "ACTION_STOP"
                    },
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                ))
        }

        // Session controllers get the same title, artist and art as the notification text; null
        // values are stored as null.
        mediaSession.setMetadata(
            MediaMetadataCompat.Builder()
                .apply {
                    putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                    putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
                    putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, albumArt)
                }
                .build()
        )

        // The compact view shows only action index 0. That is pause or play, because it is added
        // before stop below. For example, while playing the actions are [pause, stop], and only
        // pause shows when collapsed.
        val mediaStyle = MediaStyle()
            .setMediaSession(mediaSession.sessionToken)
            .setShowActionsInCompactView(0)

        builder.run {
            setStyle(mediaStyle)
            setSmallIcon(R.drawable.stream_player_notification_small_icon)
            setContentTitle(title)
            setContentText(artist)
            setLargeIcon(albumArt)
            // Tapping opens the activity class from StreamConfigHolder.config. SINGLE_TOP reuses
            // that activity if it is already on top, and FLAG_CANCEL_CURRENT replaces the previous
            // tap intent on every build.
            setContentIntent(
                PendingIntent.getActivity(
                    context,
                    0,
                    Intent(context, StreamConfigHolder.config.notificationIntentClass).apply {
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    },
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                ))
            // Rebuilt on every play/pause change: alert only the first time.
            setOnlyAlertOnce(true)
            // The button shows the opposite of the current state: while playing it shows pause,
            // which reaches the service as ACTION_PAUSE.
            if (isPlaying) {
                addAction(pauseAction)
            } else {
                addAction(playAction)
            }
            addAction(stopAction)
        }

        return builder.build()
    }

    suspend fun loadNotification(
        title: String?,
        artist: String?,
        albumArt: String?,
        isPlaying: Boolean
    ): Notification {
        this.title = title
        this.artist = artist
        // The album art is fetched only once and reused for later notifications.
        if (albumArt != null && this.albumArt == null) {
            // The fetch runs on the IO dispatcher so the calling coroutine's thread is not blocked
            // while it loads.
            this.albumArt = withContext(Dispatchers.IO) {
                albumArt.loadThumbnail()
            }
        }
        // Passes the cached Bitmap rather than the art string; with no bitmap loaded, the
        // notification has no large icon.
        return buildNotification(title, artist, this.albumArt, isPlaying)
    }
}

// The decoding runs in LoadThumbnailContinuation, the body of this function's IO block.
@Suppress("UNCHECKED_CAST")
private suspend fun String.loadThumbnail(): Bitmap? =
    withContext(Dispatchers.IO, LoadThumbnailContinuation(this, null) as suspend CoroutineScope.() -> Bitmap?)
