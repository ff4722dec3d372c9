package app.tags

import com.cysanix.notification.tags.core.data.models.EntityTag
import tags.BridgeMapper

// Server and request tags are stored locally as they are.
internal fun BridgeMapper.toEntityTag(): EntityTag = EntityTag(name, value, expiry)
