package concurrent

import okhttp3.internal.concurrent.Task

/**
 * A named OkHttp task whose run is applySettings; its result is the delay in nanoseconds until the
 * next run, or -1 to run no more.
 */
abstract class NamedRunnable(name: String?, cancelable: Boolean) : Task(name ?: "", cancelable) {
    abstract fun applySettings(): Long

    override fun runOnce(): Long = applySettings()
}
