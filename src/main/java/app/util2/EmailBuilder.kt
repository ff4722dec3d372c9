package app.util2

import device.DeviceDetails
import java.io.File
import java.util.UUID

class EmailBuilder {

    companion object {
        private const val INSTALLATION_FILE = "INSTALLATION"

        /**
         * The installation id: made once as a random UUID, kept in a file under the app's files
         * directory and read back from it afterwards.
         */
        @JvmStatic
        fun deviceId(filesDir: File): String {
            val installation = File(filesDir, INSTALLATION_FILE)
            if (!installation.exists()) {
                installation.writeText(UUID.randomUUID().toString())
            }
            return installation.readText()
        }

        /** The feedback email's body: the device it is sent from. */
        @JvmStatic
        fun buildBody(details: DeviceDetails): String =
            "\n\n--\nDevice: ${details.manufacturer} ${details.model}\nAndroid: ${details.osVersion} (API ${details.sdkLevel})\n"

        /** The body with this installation's id, which support can look the device up by. */
        fun build(filesDir: File): String = buildBody(DeviceDetails.current()) + "Installation: ${deviceId(filesDir)}\n"
    }
}
