package datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class DelegatingDataStore(val delegate: DataStore<Preferences>) : DataStore<Preferences> by delegate {
    override suspend fun updateData(transform: suspend (Preferences) -> Preferences): Preferences {
        val result = delegate.updateData { prefs ->
            val result = transform(prefs).toPreferences()
            // toPreferences() returns a frozen copy, so the result can no longer be mutated
            result
        }
        return result
    }
}
