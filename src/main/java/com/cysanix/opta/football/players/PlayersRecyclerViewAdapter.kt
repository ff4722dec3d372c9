/*
 * RecyclerView adapter for a flat squad list: setPlayers replaces the whole list and redraws every
 * row, and each bound row fills four views from a Player and installs a click listener built from
 * the adapter and that player. Companion a reads onPlayerClick from the adapter when it runs, so a
 * callback set after binding still applies.
 */
package com.cysanix.opta.football.players

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.match.MatchClickListener
import com.cysanix.opta.football.core.models.Player
import imageloader.loadImage

/**
 * One row per player: photo, shirt number, name and position. A tap goes to onPlayerClick.
 */
class PlayersRecyclerViewAdapter : RecyclerView.Adapter<PlayersRecyclerViewAdapter.PlayerViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 before the first setPlayers; the given list is held as
     * passed.
     */
    private var players: List<Player> = emptyList()

    var onPlayerClick: ((Player) -> Unit)? = null

    fun setPlayers(players: List<Player>) {
        this.players = players
        // Every row is redrawn because no diff is computed between the old and new lists.
        notifyDataSetChanged()
    }

    override fun getItemCount() = players.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.opta__player_item, parent, false)
        return PlayerViewHolder(view)
    }

    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        holder.bind(this, players[position])
    }

    class PlayerViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(adapter: PlayersRecyclerViewAdapter, player: Player) {
            view.findViewById<TextView>(R.id.opta__player_name_tv).text = player.formationName
            // A missing shirt number or position shows as empty text rather than the word null.
            view.findViewById<TextView>(R.id.opta__shirt_number_tv).text = player.shirtNumber?.toString() ?: ""
            view.findViewById<TextView>(R.id.opta__player_position_tv).text = player.position ?: ""
            view.findViewById<ImageView>(R.id.opta__player_iv).loadImage(player.playerImageUrl)
            // Set on each bind, replacing the listener from the row's previous player when the
            // view is recycled.
            view.setOnClickListener(MatchClickListener(adapter, player, 1))
        }

        companion object {
            @JvmStatic
            fun a(adapter: PlayersRecyclerViewAdapter, player: Player, view: View) {
                // With no callback set, a tap does nothing.
                adapter.onPlayerClick?.invoke(player)
            }
        }
    }
}
