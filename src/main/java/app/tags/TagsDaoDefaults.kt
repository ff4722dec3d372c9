package app.tags

import com.cysanix.notification.tags.core.data.models.EntityTag
import tags.BridgeRepository

internal object TagsDaoDefaults {

    // Clears the stored tags through the DAO implementation, then inserts the new ones.
    suspend fun deleteAllAndInsertTags(dao: TagsDao, tags: List<EntityTag>) {
        // Requires the DAO to also be a BridgeRepository; otherwise this cast throws.
        val bridge = dao as BridgeRepository
        bridge.deleteAll()
        bridge.insertTags(tags)
    }
}
