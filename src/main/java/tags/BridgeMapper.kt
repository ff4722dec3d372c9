package tags

/**
 * A device tag as the server and the local store keep it: its name, its value and when it
 * expires (null: never).
 */
interface BridgeMapper {
    val name: String
    val value: Any
    val expiry: String?
}
