/*
 * Shows one player's profile: name, shirt number, position, and four labelled rows for date of
 * birth, nationality, height and weight, all inflated from one layout. Assigning player passes it
 * to a lazily created PlayerProfilePresenter through onPlayerSet and loads the player's image. The
 * presenter is built with this view as its IPlayerProfileView, whose properties are the ones
 * overridden here. Each text property's setter writes its value, or "-" when null, into its view
 * before storing it.
 */
package com.cysanix.opta.football.players.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cysanix.opta.football.core.models.Player
import com.cysanix.opta.football.players.R
import imageloader.loadImage

class PlayerProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IPlayerProfileView {
    override var name: String? = null
        set(name) {
            // The view is looked up again on every assignment instead of being cached.
            findViewById<AppCompatTextView>(R.id.opta__player_name_tv).text = name ?: "-"
            field = name
        }

    /**
     * Unlike the other overrides, playerId only stores its value and updates no view.
     */
    override var playerId: String? = null

    override var number: String? = null
        set(number) {
            findViewById<TextView>(R.id.opta__shirt_number_tv).text = number ?: "-"
            field = number
        }

    override var position: String? = null
        set(position) {
            findViewById<TextView>(R.id.opta__player_position_tv).text = position ?: "-"
            field = position
        }

    override var dob: String? = null
        set(dob) {
            // All four detail rows reuse one row layout, so the value id repeats and must be
            // searched inside this row's container.
            findViewById<View>(R.id.opta__player_dob_layout)
                .findViewById<TextView>(R.id.opta__player_profile_row_value).text = dob ?: "-"
            field = dob
        }

    override var nationality: String? = null
        set(nationality) {
            findViewById<View>(R.id.opta__player_nationality_layout)
                .findViewById<TextView>(R.id.opta__player_profile_row_value).text = nationality ?: "-"
            field = nationality
        }

    override var height: String? = null
        set(height) {
            findViewById<View>(R.id.opta__player_height_layout)
                .findViewById<TextView>(R.id.opta__player_profile_row_value).text = height ?: "-"
            field = height
        }

    override var weight: String? = null
        set(weight) {
            findViewById<View>(R.id.opta__player_weight_layout)
                .findViewById<TextView>(R.id.opta__player_profile_row_value).text = weight ?: "-"
            field = weight
        }

    var player: Player? = null
        set(player) {
            // The presenter runs before the backing field changes, so during onPlayerSet the
            // player getter still returns the previous player.
            presenter.onPlayerSet(player)
            findViewById<ImageView>(R.id.opta__player_iv)
                .loadImage(player?.playerImageUrl)
            field = player
        }

    /**
     * Created on the first player assignment, not at construction.
     */
    private val presenter by lazy {
        PlayerProfilePresenter(this)
    }

    init {
        // Inflates into this layout itself, so every later findViewById searches its children;
        // this must come before the label lookups below.
        inflate(context, R.layout.opta__player_profile, this)

        // Only the row labels are set here; each row's value stays as inflated until its property
        // is assigned.
        findViewById<View>(R.id.opta__player_dob_layout)
            .findViewById<TextView>(R.id.opta__player_profile_row_label).text =
            context.getString(R.string.ic_player_profile_dob)

        findViewById<View>(R.id.opta__player_nationality_layout)
            .findViewById<TextView>(R.id.opta__player_profile_row_label).text =
            context.getString(R.string.ic_player_profile_nationality)

        findViewById<View>(R.id.opta__player_height_layout)
            .findViewById<TextView>(R.id.opta__player_profile_row_label).text =
            context.getString(R.string.ic_player_profile_height)

        findViewById<View>(R.id.opta__player_weight_layout)
            .findViewById<TextView>(R.id.opta__player_profile_row_label).text =
            context.getString(R.string.ic_player_profile_weight)
    }
}
