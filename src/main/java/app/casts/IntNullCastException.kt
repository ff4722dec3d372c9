/*
 * Exception thrown for a null value cast to a non-null Int.
 */
package app.casts

class IntNullCastException : ClassCastException("null cannot be cast to non-null type kotlin.Int")
