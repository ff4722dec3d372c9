// The Room database as room-ktx's CoroutinesRoom.execute reads it (a renamed name): RoomDatabase's
// Kotlin property isOpen can't be called as isOpen(), so this wraps the Room database.
package database

import androidx.room.RoomDatabase

class LocalDatabase(@JvmField val room: RoomDatabase) {
    fun isOpen(): Boolean = room.isOpen

    fun inTransaction(): Boolean = room.inTransaction()
}
