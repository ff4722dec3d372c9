// Stand-in for androidx.core's AppOpsManagerCompat and its Api23Impl (shrunk names; the Api23Impl
// calls are package-private in the served library): permission-to-op mapping and the proxy op note.
package permissions

import android.app.AppOpsManager
import android.content.Context

object FeatureChecks {
    @JvmStatic
    fun permissionToOp(permission: String): String? {
        return AppOpsManager.permissionToOp(permission)
    }

    @JvmStatic
    fun <T> getSystemService(context: Context, serviceClass: Class<T>): T? {
        return context.getSystemService(serviceClass)
    }

    @JvmStatic
    fun noteProxyOpNoThrow(appOpsManager: AppOpsManager?, op: String, proxiedPackageName: String?): Int {
        return appOpsManager!!.noteProxyOpNoThrow(op, proxiedPackageName)
    }
}
