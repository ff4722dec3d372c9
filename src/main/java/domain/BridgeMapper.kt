package domain

/**
 * The outside ids a live stream carries (ApiLiveStreamExternalIds: the Opta fixture it covers).
 */
interface BridgeMapper
