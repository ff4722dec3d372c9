/*
 * Abstract text value whose string form is whatever its describe implementation returns.
 */
package app.text

import kotlinx.serialization.Serializable

@Serializable(with = TextValueSerializer::class)
abstract class TextValue : TextBase() {
    abstract fun describe(): String

    override fun toString(): String = describe()
}
