/*
 * Gson type token that describes a list of device tags for deserialization.
 */
package com.cysanix.notification.tags.core

import com.google.gson.reflect.TypeToken
import com.cysanix.notification.tags.core.data.models.DeviceTag

class DeviceTagListToken : TypeToken<List<DeviceTag>>()
