/*
 * Room DAO contract for stored tags: an observable list, bulk insert and replace-all.
 */
package app.tags

import androidx.room.Transaction
import com.cysanix.notification.tags.core.data.models.EntityTag
import kotlinx.coroutines.flow.Flow

interface TagsDao {

    val tags: Flow<List<EntityTag>>

    suspend fun insertTags(tags: List<EntityTag>)

    /**
     * Wraps the delegated delete-then-insert in one transaction, so a failed insert does not leave
     * the table cleared.
     */
    @Transaction
    suspend fun deleteAllAndInsertTags(tags: List<EntityTag>) = TagsDaoDefaults.deleteAllAndInsertTags(this, tags)

}
