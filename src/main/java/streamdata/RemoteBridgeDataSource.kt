package streamdata

import livestream.LiveStreamDataSource

/**
 * The live-streams source as the app's components hand it on.
 */
interface RemoteBridgeDataSource : LiveStreamDataSource
