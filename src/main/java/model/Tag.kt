package model

/**
 * A device tag together with what it is about.
 */
data class Tag(
    val name: String,
    val value: Any,
    val expiry: String?,
    val type: TagType
)
