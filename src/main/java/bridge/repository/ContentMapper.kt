package bridge.repository

import db.BridgeMapper

/**
 * The repository's name for the API-to-domain mapper, db.BridgeMapper.
 */
internal val ContentMapper: BridgeMapper
    get() = BridgeMapper.INSTANCE
