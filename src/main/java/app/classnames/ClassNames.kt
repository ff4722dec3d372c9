/*
 * Caches the canonical names of FirstHolder and SecondHolder. Initialization throws if either name
 * is null.
 */
package app.classnames

import app.holder.FirstHolder
import app.holder.SecondHolder

object ClassNames {
    val canonicalNameA = FirstHolder::class.java.canonicalName as String
    val canonicalNameB = SecondHolder::class.java.canonicalName as String
}
