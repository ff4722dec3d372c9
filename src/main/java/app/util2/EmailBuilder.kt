package app.util2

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
    }
}
