/*
 * A navigation event that carries a whole Player object, not an id.
 */
package navigation

import com.cysanix.opta.football.core.models.Player

data class PlayerRequest(@JvmField val player: Player) : NavigationEvent
