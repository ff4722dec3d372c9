package com.cysanix.utils.sharing;

import app.callbacks.b_2;

/**
 * Adds nothing to its superclass; it exists as a separately named type.
 */
public final class SharingFileProvider extends b_2 {
}
