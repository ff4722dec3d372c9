/*
 * Shows one head-to-head match stat as a title, two formatted numbers, two team crests, an
 * optional icon and a circular progress bar split between the sides. Callers set the public
 * properties and then call drawStat, which reads them all and writes them into the inflated child
 * views. Changing a property later has no visible effect until drawStat runs again. Each unset
 * styling value falls back to a dimension or colour resource, or to black for tints.
 */
package com.cysanix.opta.football.match.stats

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cysanix.opta.football.match.R
import imageloader.loadImage
import imageloader.ConsentSettings
import java.text.NumberFormat
import kotlin.math.roundToInt

class VsCircularStatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var title: String? = null

    var icon: Int? = null
    var statIconTintColor: Int? = null

    var textColour: Int? = null
    var homeTextColour: Int? = null
    var awayTextColour: Int? = null

    var homeColour: Int? = null
    var awayColour: Int? = null

    /**
     * Both sizes are applied in pixels, not scaled units, so callers must pass values that are
     * already converted.
     */
    var textSize: Float? = null
    var textHeaderSize: Float? = null

    var homeCrestUrl: String? = null
    var awayCrestUrl: String? = null

    var homeStat: Float = 0f
    var awayStat: Float = 0f

    /**
     * When set, the value is shown after the main stat in square brackets, followed by suffix.
     */
    var homeStatAlt: Float? = null
    var awayStatAlt: Float? = null

    var suffix: String? = null

    var formatStatAsInt: Boolean = false

    init {
        View.inflate(context, R.layout.opta__vs_circular_stat, this)
    }

    /**
     * Uses the default locale's number format, so separators and decimal marks follow the device
     * setting. Only the maximum number of fraction digits changes with integer.
     */
    private fun formatStat(stat: Float, integer: Boolean): String {
        val numberFormat = if (integer) {
            NumberFormat.getNumberInstance().apply { maximumFractionDigits = 0 }
        } else {
            NumberFormat.getNumberInstance().apply { maximumFractionDigits = 1 }
        }
        return numberFormat.format(stat)
    }

    private fun formatStatText(
        stat: Float,
        statAlt: Float?,
        integer: Boolean,
        suffix: String?
    ): String {
        val base = formatStat(stat, integer)
        // The suffix is attached only to the bracketed value, never to the main stat. In an
        // English locale, stat 60.4 with alt 12 and suffix "%" gives "60.4 [12%]". With no alt the
        // result is just "60.4".
        val alt = statAlt?.let { " [${formatStat(it, integer)}${suffix ?: ""}]" } ?: ""
        return base + alt
    }

    @SuppressLint("SetTextI18n")
    fun drawStat() {
        findViewById<TextView>(R.id.opta__stats_c_title)?.text = title
        findViewById<TextView>(R.id.opta__stats_c_title)?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            textHeaderSize ?: context.resources.getDimension(R.dimen.opta__stats_header_text_size)
        )

        findViewById<TextView>(R.id.opta__stats_c_title)?.setTextColor(
            textColour ?: ContextCompat.getColor(context, R.color.ic_opta_match_stats_text_color)
        )

        findViewById<TextView>(R.id.opta__stats_c_home_stat)?.text =
            formatStatText(homeStat, homeStatAlt, formatStatAsInt, suffix)
        findViewById<TextView>(R.id.opta__stats_c_away_stat)?.text =
            formatStatText(awayStat, awayStatAlt, formatStatAsInt, suffix)

        findViewById<TextView>(R.id.opta__stats_c_away_stat)?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, textSize ?: context.resources.getDimension(R.dimen.opta__stats_text_size)
        )
        findViewById<TextView>(R.id.opta__stats_c_home_stat)?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, textSize ?: context.resources.getDimension(R.dimen.opta__stats_text_size)
        )

        // Home and away text colours fall back first to the shared textColour and then to the
        // resource colour.
        findViewById<TextView>(R.id.opta__stats_c_home_stat).setTextColor(
            homeTextColour ?: textColour ?: ContextCompat.getColor(
                context,
                R.color.ic_opta_match_stats_text_color
            )
        )
        findViewById<TextView>(R.id.opta__stats_c_away_stat).setTextColor(
            awayTextColour ?: textColour ?: ContextCompat.getColor(
                context,
                R.color.ic_opta_match_stats_text_color
            )
        )

        // With no icon, or an ID of zero or less, the icon view is left untouched and keeps
        // whatever image it had.
        if (icon != null && icon!! > 0) {
            val drawable: Drawable? = icon?.let { ContextCompat.getDrawable(context, it) }?.apply {
                setColorFilter(statIconTintColor ?: Color.BLACK, PorterDuff.Mode.SRC_ATOP)
            }
            findViewById<ImageView>(R.id.opta__stats_c_icon).setImageDrawable(drawable)
        }

        // A crest is requested only when its URL is set, and the placeholder drawable is passed
        // along with it.
        homeCrestUrl?.let {
            findViewById<ImageView>(R.id.opta__stats_c_home_icon).loadImage(
                it,
                ConsentSettings.ImageSource.ResourceId(R.drawable.opta__crest_placeholder)
            )
        }

        awayCrestUrl?.let {
            findViewById<ImageView>(R.id.opta__stats_c_away_icon).loadImage(
                it,
                ConsentSettings.ImageSource.ResourceId(R.drawable.opta__crest_placeholder)
            )
        }

        findViewById<ProgressBar>(R.id.opta__stats_c_pb)?.scaleY = 2f
        findViewById<ProgressBar>(R.id.opta__stats_c_pb)?.scaleX = 2f
        // Values are scaled by 100 and rounded so that two decimal places survive the integer
        // progress range. Home 1.5 and away 0.5 give max 200 and progress 50, so the filled part
        // is a quarter of the circle.
        findViewById<ProgressBar>(R.id.opta__stats_c_pb)?.max = ((homeStat + awayStat) * 100).roundToInt()

        findViewById<ProgressBar>(R.id.opta__stats_c_pb)?.progress = (awayStat * 100).roundToInt()

        // The track behind the progress stands for the home side and the filled progress for the
        // away side. Each is tinted black when its colour is unset.
        findViewById<ProgressBar>(R.id.opta__stats_c_pb).background.setColorFilter(
            homeColour ?: Color.BLACK,
            PorterDuff.Mode.SRC_ATOP
        )

        findViewById<ProgressBar>(R.id.opta__stats_c_pb).progressDrawable.setColorFilter(
            awayColour ?: Color.BLACK,
            PorterDuff.Mode.SRC_ATOP
        )
    }
}
