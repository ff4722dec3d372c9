package datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

// Copies the preferences into a mutable instance, applies the transform to it and returns it.
suspend inline fun Preferences.editLambda(crossinline transform: suspend (MutablePreferences) -> Unit)
        = toMutablePreferences().also { transform(it) }
