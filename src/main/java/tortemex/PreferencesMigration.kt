/*
 * Migrates SharedPreferences values into DataStore Preferences without overwriting keys that
 * already exist. It gathers the view's entries and copies set values. It then drops every key
 * already present in the current preferences. Each remaining value goes under a typed key chosen
 * by its runtime type, and the function returns a read-only snapshot.
 */
package tortemex

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

internal fun migratePreferences(prefs: SharedPreferencesView, currentPrefs: Preferences): Preferences {
    // Only names are compared, so an existing key blocks a same-named value of any type; an
    // existing int "count" keeps a string "count" out.
    val currentKeys = currentPrefs.asMap().keys.map { it.name }
    val all: Map<String, *> = prefs.getAll()
    val linkedHashMap = LinkedHashMap<String, Any?>()
    for ((key, value) in all) {
        // A null key set means every key is migrated
        // getAll() has already kept only the view's keys.
        val keysToMigrate: Set<String>? = null
        if (if (keysToMigrate != null) keysToMigrate.contains(key) else true) {
            linkedHashMap[key] = value
        }
    }
    // Copy sets so the migrated values do not share the shared preferences' instances
    val linkedHashMap2 = linkedHashMap.mapValues { (_, value) ->
        if (value is Set<*>) value.toSet() else value
    }
    val linkedHashMap3 = LinkedHashMap<String, Any?>()
    for ((key, value) in linkedHashMap2) {
        // Values already in DataStore win; only names absent from currentPrefs pass through.
        if (!currentKeys.contains(key)) {
            linkedHashMap3[key] = value
        }
    }
    val mutablePreferences = currentPrefs.toMutablePreferences()
    // A value of any other type, such as null, matches no branch and is not migrated.
    for ((key, value2) in linkedHashMap3) {
        if (value2 is Boolean) {
            mutablePreferences[booleanPreferencesKey(key)] = value2
        } else if (value2 is Float) {
            mutablePreferences[floatPreferencesKey(key)] = value2
        } else if (value2 is Int) {
            mutablePreferences[intPreferencesKey(key)] = value2
        } else if (value2 is Long) {
            mutablePreferences[longPreferencesKey(key)] = value2
        } else if (value2 is String) {
            mutablePreferences[stringPreferencesKey(key)] = value2
        } else if (value2 is Set<*>) {
            @Suppress("UNCHECKED_CAST")
            mutablePreferences[stringSetPreferencesKey(key)] = value2 as Set<String>
        }
    }
    return mutablePreferences.toPreferences()
}
