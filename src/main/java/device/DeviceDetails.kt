package device

import android.os.Build

/** The device a feedback email is sent from. */
data class DeviceDetails(val manufacturer: String, val model: String, val osVersion: String, val sdkLevel: Int) {

    companion object {
        @JvmStatic
        fun current() = DeviceDetails(Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE, Build.VERSION.SDK_INT)
    }
}
