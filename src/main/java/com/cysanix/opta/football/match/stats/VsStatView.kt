/*
 * Shows one head-to-head match stat as a title, two whole-number values and two horizontal bars
 * whose widths split a row in proportion to the values. Callers set the public properties and then
 * call drawStat, which writes them into the child views inflated in init. Bar tints and home and
 * away text colours are applied only when set, so unset ones keep the layout's look. Text sizes
 * and the title colour fall back to resources.
 */
package com.cysanix.opta.football.match.stats

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.percentlayout.widget.PercentRelativeLayout
import com.cysanix.opta.football.match.R

class VsStatView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0):RelativeLayout(context, attrs, defStyleAttr) {

    var title: String? = null

    var textColour: Int? = null
    var homeTextColour: Int? = null
    var awayTextColour: Int? = null

    var homeColour: Int? = null
    var awayColour: Int? = null

    /**
     * Applied in pixels, not scaled units.
     */
    var textSize: Float? = null
    var textHeaderSize: Float? = null

    var homeStat: Int = 0
    var awayStat: Int = 0

    init {
        View.inflate(context, R.layout.opta__vs_stat, this)
    }

    fun drawStat() {

        findViewById<TextView>(R.id.opta__stats_v_title)?.setText(title)

        tintHomeBar()

        tintAwayBar()

        // Unlike the title, stat text has no fallback colour here. An unset value leaves the
        // existing colour in place.
        if (homeTextColour != null) {
            findViewById<TextView>(R.id.opta__stats_v_home_stat)?.setTextColor(homeTextColour!!)
        }

        if (awayTextColour != null) {
            findViewById<TextView>(R.id.opta__stats_v_away_stat)?.setTextColor(awayTextColour!!)
        }

        findViewById<TextView>(R.id.opta__stats_v_home_stat)?.text = homeStat.toString()
        findViewById<TextView>(R.id.opta__stats_v_away_stat)?.text = awayStat.toString()

        findViewById<TextView>(R.id.opta__stats_v_away_stat)?.setTextSize(
            COMPLEX_UNIT_PX, textSize ?: context.resources.getDimension(R.dimen.opta__stats_text_size)
        )
        findViewById<TextView>(R.id.opta__stats_v_home_stat)?.setTextSize(
            COMPLEX_UNIT_PX, textSize ?: context.resources.getDimension(R.dimen.opta__stats_text_size)
        )

        findViewById<TextView>(R.id.opta__stats_v_title)?.setTextSize(
            COMPLEX_UNIT_PX, textHeaderSize ?: context.resources.getDimension(R.dimen.opta__stats_header_text_size)
        )

        findViewById<TextView>(R.id.opta__stats_v_title)?.setTextColor(
            textColour ?: ContextCompat.getColor(context, R.color.ic_opta_match_stats_text_color)
        )

        // Each bar's width is its share of the combined total. Home 3 and away 1 give 0.75 and
        // 0.25, so the two widths fill the row together. With a zero total the row is split evenly.
        val homePercentage=if (homeStat+awayStat == 0) 0.5f else homeStat.toFloat()/(homeStat+awayStat).toFloat()
        val awayPercentage=if (homeStat+awayStat == 0) 0.5f else awayStat.toFloat()/(homeStat+awayStat).toFloat()

        (findViewById<View>(R.id.opta__stats_v_home_stat_bar)?.layoutParams as PercentRelativeLayout.LayoutParams).percentLayoutInfo.widthPercent = homePercentage
        (findViewById<View>(R.id.opta__stats_v_away_stat_bar)?.layoutParams as PercentRelativeLayout.LayoutParams).percentLayoutInfo.widthPercent = awayPercentage

    }

    /**
     * Loads a fresh copy of the bar drawable on each call and tints it before setting it as the
     * home bar's background. With no home colour the current background stays.
     */
    private fun tintHomeBar() {
        if(homeColour != null) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.opta__stats_head_to_head_bar)
            drawable?.setColorFilter(homeColour!!, PorterDuff.Mode.SRC_ATOP)
            findViewById<View>(R.id.opta__stats_v_home_stat_bar)?.background = drawable
        }
    }

    /**
     * Works the same as tintHomeBar, for the away bar and the away colour.
     */
    private fun tintAwayBar() {
        if(awayColour != null) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.opta__stats_head_to_head_bar)
            drawable?.setColorFilter(awayColour!!, PorterDuff.Mode.SRC_ATOP)
            findViewById<View>(R.id.opta__stats_v_away_stat_bar)?.background = drawable
        }
    }

}
