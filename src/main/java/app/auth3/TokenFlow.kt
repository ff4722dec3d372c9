/*
 * Maps each Preferences snapshot from upstream to the auth token stored under one fixed name,
 * emitting null whenever that key is absent.
 */
package app.auth3

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TokenFlow(val upstream: Flow<Preferences>, val store: DataStoreTokenStore) : Flow<String?> {

    val prefKey: String = "FANSCORE_AUTH_TOKEN"
    val tokenKey: TokenType = TokenType.AUTH_TOKEN

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect {
            // The key is rebuilt for every snapshot, and an unchanged value is emitted again.
            collector.emit(it[stringPreferencesKey(store.buildKey(prefKey, tokenKey))])
        }
    }
}
