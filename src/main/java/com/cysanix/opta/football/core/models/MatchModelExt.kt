package com.cysanix.opta.football.core.models

/**
 * Kotlin form of MatchModelKt.default_: the image URL under "DEFAULT", or null.
 */
fun Map<String, String>.default(): String? = MatchModelKt.default_(this)
