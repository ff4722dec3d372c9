package com.cysanix.notification.tags.core

import app.reflect2.TypeToken
import com.cysanix.notification.tags.core.data.models.DeviceTag

/**
 * Subclassing keeps List<DeviceTag> as the type that Gson reads.
 */
class DeviceTagListToken : TypeToken<List<DeviceTag>>()
