package streamdata

import repository.SessionRepository
import session.BridgeMapper

/**
 * The stream-session source as the app's components hand it on: the session repository that also
 * turns a fetch into a SessionResult.
 */
interface BridgeDataSource : SessionRepository, BridgeMapper
