// Stand-in for room-ktx's RoomDatabase.queryDispatcher (a shrunk name; internal in the served
// library): the database's query executor as a coroutine dispatcher, made once per database.
package app.serialization

import database.LocalDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

object QueryDispatchers {
    @JvmStatic
    fun forDatabase(db: LocalDatabase): CoroutineDispatcher {
        return db.room.backingFieldMap.getOrPut("QueryDispatcher") {
            db.room.queryExecutor.asCoroutineDispatcher()
        } as CoroutineDispatcher
    }
}
