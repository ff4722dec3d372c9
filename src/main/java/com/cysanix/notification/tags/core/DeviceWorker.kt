/*
 * Gathers a snapshot of the device and hands it to the repository's upsertDevice, running on the
 * IO dispatcher. The snapshot holds the device ID, app version, SDK level, session count, duration
 * and last session, the uppercased language, and the most accurate last known location when
 * permitted. It also takes associated IDs, tags and a sync flag from the work input data.
 * Unreadable optional values become null instead of failing the run. Any throwable from the upsert
 * returns retry, and a run whose attempt count exceeds three returns failure.
 */
package com.cysanix.notification.tags.core

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.cysanix.notification.tags.core.data.models.AssociatedId
import com.cysanix.notification.tags.core.data.models.DeviceTag
import app.tags.upsertDevice
import app.util2.CoroutineDispatchers
import lc.NotificationTagsCore
import java.util.Locale
import kotlinx.coroutines.withContext

internal class DeviceWorker(
    private val appContext: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(appContext, workerParameters) {
    private val dispatchers: CoroutineDispatchers = CoroutineDispatchers()

    override suspend fun doWork(): Result = withContext(dispatchers.ioDispatcher) {
        // runAttemptCount starts at 0, so attempts 0 through 3 proceed and the fifth run, with a
        // count of 4, fails without calling the repository.
        if (runAttemptCount > 3) {
            return@withContext Result.failure()
        }

        // If the configured provider throws, the device ID becomes null and the run continues.
        val deviceId: String? = runCatching {
            NotificationTagsCore.Dependencies.config().deviceIdProvider()
        }.getOrNull()

        // The worker reads its own package's info, and versionName may be null.
        val versionName: String? = appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName

        val deviceVersionSDK: String = Build.VERSION.SDK_INT.toString()
        val sessionCount: Int = NotificationTagsCore.Dependencies.sessionHelper.getSessionCount()
        val sessionDuration: Int = NotificationTagsCore.Dependencies.sessionHelper.prefs
            .getInt("NOTIFICATION_TAGS_SESSION_DURATION", 0)
        val lastSession: String? = NotificationTagsCore.Dependencies.sessionHelper.prefs
            .getString("NOTIFICATION_TAGS_LAST_SESSION", null)
        // For example, "en" becomes "EN"; Locale.ROOT makes the case mapping independent of the
        // device locale.
        val language: String = Locale.getDefault().language.uppercase(Locale.ROOT)
        // Most accurate last known location over all providers, as (longitude, latitude)
        val location: Pair<Double?, Double?> = if ((ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            // Either fine or coarse permission is enough to look up a location; with neither, both
            // coordinates are null.
            Pair(null, null)
        } else {
            val locationManager: LocationManager = applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            var bestLocation: Location? = null

            // Passing false also lists disabled providers, so a cached fix from a disabled
            // provider can still win.
            for (provider in locationManager.getProviders(false)) {
                val providerLocation: Location? = locationManager.getLastKnownLocation(provider)
                // A smaller accuracy value is better, and only a strictly smaller one replaces the
                // best fix. If the best fix is 20 m, a new 20 m fix is skipped and a 15 m fix
                // replaces it, so on a tie the earlier provider wins.
                if ((providerLocation == null) || ((bestLocation != null) && !(providerLocation.accuracy < bestLocation.accuracy))) {
                    continue
                }

                bestLocation = providerLocation
            }

            Pair(bestLocation?.longitude, bestLocation?.latitude)
        }

        val longitude: Double? = location.first
        val latitude: Double? = location.second

        // A missing key throws inside runCatching, so both an absent key and malformed JSON give
        // null instead of failing the work.
        val associatedIds: List<AssociatedId>? = runCatching {
            val associatedIdsJson: String = inputData.getString("KEY_ASSOCIATED_IDS")
                ?: throw IllegalArgumentException("Required value was null.")
            Gson().fromJson(
                associatedIdsJson,
                AssociatedIdListToken().type
            ) as List<AssociatedId>
        }.getOrNull()

        val tags: List<DeviceTag>? = runCatching {
            val tagsJson: String = inputData.getString("KEY_TAGS")
                ?: throw IllegalArgumentException("Required value was null.")
            Gson().fromJson(
                tagsJson,
                DeviceTagListToken().type
            ) as List<DeviceTag>
        }.getOrNull()

        // The flag defaults to false when the input does not set it.
        val shouldSync: Boolean = inputData.getBoolean("KEY_SYNC_DATA", false)

        try {
            with(NotificationTagsCore.Dependencies.repository) {
                upsertDevice(deviceId, longitude, latitude, versionName, deviceVersionSDK, sessionCount, sessionDuration, language, lastSession, associatedIds, tags, shouldSync)
            }
            Result.success()
        } catch (e: Throwable) {
            // Every throwable leads to a retry, and the attempt check at the top ends the retries.
            Result.retry()
        }
    }
}
