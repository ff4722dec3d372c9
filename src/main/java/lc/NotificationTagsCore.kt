package lc

import android.content.Context
import androidx.room.Room
import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.tags.DeviceTagsRepository
import com.cysanix.notification.tags.core.DeviceWorker
import com.cysanix.notification.tags.core.SessionHelper
import com.cysanix.notification.tags.core.data.TagsDatabase
import com.cysanix.notification.tags.core.data.TagsService
import com.cysanix.notification.tags.core.data.models.AssociatedId
import com.cysanix.notification.tags.core.data.models.DeviceTag
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Device registration and notification tags: counts sessions, and syncs the device, its
 * associated ids and its tags with the tags server in a background worker.
 */
object NotificationTagsCore {
    /**
     * The tags server (base URL, client id as apiKey, server key for updates) and where the
     * device id comes from.
     */
    class Config(
        val baseUrl: String,
        val apiKey: String,
        val serverKey: String?,
        val deviceIdProvider: () -> String
    )

    object Dependencies {
        internal lateinit var config: () -> Config
        lateinit var sessionHelper: SessionHelper
        internal lateinit var repository: DeviceTagsRepository
        internal lateinit var appContext: Context
    }

    /**
     * Sets up session counting, the local tag store and the tags server; call once at app start.
     */
    @JvmStatic
    fun init(context: Context, config: Config) {
        val appContext = context.applicationContext
        val prefs = appContext.getSharedPreferences("NOTIFICATION_TAGS", Context.MODE_PRIVATE)
        val database = Room.databaseBuilder(appContext, TagsDatabase::class.java, "notification_tags.db").build()
        val service = Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(TagsService::class.java)
        Dependencies.appContext = appContext
        Dependencies.config = { config }
        Dependencies.sessionHelper = SessionHelper(prefs)
        Dependencies.repository = DeviceTagsRepository(
            config.deviceIdProvider(), prefs, service, config.apiKey, config.serverKey, database.tagDao()
        )
    }

    /**
     * Queues one sync of the device with the given associated ids and tags; sync also replaces
     * the local tags with the server's.
     */
    @JvmStatic
    fun scheduleSync(associatedIds: List<AssociatedId>?, tags: List<DeviceTag>?, sync: Boolean) {
        val gson = Gson()
        val request = OneTimeWorkRequestBuilder<DeviceWorker>()
            .setInputData(
                workDataOf(
                    "KEY_ASSOCIATED_IDS" to associatedIds?.let { gson.toJson(it) },
                    "KEY_TAGS" to tags?.let { gson.toJson(it) },
                    "KEY_SYNC_DATA" to sync
                )
            )
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
            .build()
        WorkManager.getInstance(Dependencies.appContext).enqueue(request)
    }
}
