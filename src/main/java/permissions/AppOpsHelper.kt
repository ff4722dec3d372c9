// Stand-in for androidx.core's AppOpsManagerCompat.Api29Impl (a shrunk name; package-private in the
// served library): the API 29 app-op calls.
package permissions

import android.app.AppOpsManager
import android.content.Context

object AppOpsHelper {
    @JvmStatic
    fun getAppOpsManager(context: Context): AppOpsManager? {
        return context.getSystemService(AppOpsManager::class.java)
    }

    /** An absent AppOpsManager gives MODE_IGNORED. */
    @JvmStatic
    fun checkOpNoThrow(appOpsManager: AppOpsManager?, op: String, uid: Int, packageName: String?): Int {
        if (appOpsManager == null) {
            return AppOpsManager.MODE_IGNORED
        }
        return appOpsManager.checkOpNoThrow(op, uid, packageName)
    }

    @JvmStatic
    fun getOpPackageName(context: Context): String {
        return context.opPackageName
    }
}
