/*
 * Subclasses FileProvider with no changes, giving it its own class name.
 */
package com.cysanix.utils.sharing;

import androidx.core.content.FileProvider;

public final class SharingFileProvider extends FileProvider {
}
