/*
 * Gson type token that describes a list of associated IDs for deserialization.
 */
package com.cysanix.notification.tags.core

import com.google.gson.reflect.TypeToken
import com.cysanix.notification.tags.core.data.models.AssociatedId

class AssociatedIdListToken : TypeToken<List<AssociatedId>>()
