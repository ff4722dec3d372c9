package com.cysanix.opta.football.core

/**
 * What a list screen shows: its progress, its items, its empty text or its error.
 */
enum class ViewStatus {
    LOADING, SUCCESS, EMPTY, ERROR
}
