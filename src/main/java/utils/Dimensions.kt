package utils

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * This many density-independent pixels in screen pixels.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()
