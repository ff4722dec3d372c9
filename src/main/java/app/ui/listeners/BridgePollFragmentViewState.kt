package app.ui.listeners

import com.belralin.icutils.utils.ui.UIEvent
import com.cysanix.bridge.core.domain.models.ContentBlock

/**
 * What the poll sheet shows. pollState is a PollTimeFormatter state (ordinal + 1, 1 = nothing
 * loaded yet); showEvent asks the sheet to reveal a freshly loaded poll, errorEvent reports a
 * failed vote.
 */
data class BridgePollFragmentViewState(
    @JvmField val pollBlock: ContentBlock.PollBlock? = null,
    @JvmField val pollState: Int = 1,
    @JvmField val selectedOption: ContentBlock.PollOption? = null,
    @JvmField val showEvent: UIEvent<Boolean>? = null,
    @JvmField val errorEvent: UIEvent<Boolean>? = null,
)
