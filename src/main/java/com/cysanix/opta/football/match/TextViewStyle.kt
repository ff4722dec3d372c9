package com.cysanix.opta.football.match

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView

/**
 * Applies the theme's team text override (fixturesStyle: teams, font, all caps) when teamId is one
 * of the listed teams; the fixtures rows follow the same rule.
 */
fun TextView.applyOverrideStyleIfApplicable(teamId: String?) {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(R.attr.fixturesStyle, typedValue, true)
    // obtainStyledAttributes expects the attribute ids in ascending order
    val sortedAttrs = intArrayOf(
        R.attr.fixtureTextStyleOverrideTeams,
        R.attr.fixtureTextStyleOverrideFont,
        R.attr.fixtureTextStyleOverrideAllCaps
    ).sortedArray()
    val typedArray = context.theme.obtainStyledAttributes(typedValue.data, sortedAttrs)
    val teamsToOverride = typedArray.getString(sortedAttrs.indexOf(R.attr.fixtureTextStyleOverrideTeams))?.split(",")
    val font = typedArray.getString(sortedAttrs.indexOf(R.attr.fixtureTextStyleOverrideFont))
    val allCaps = typedArray.getBoolean(sortedAttrs.indexOf(R.attr.fixtureTextStyleOverrideAllCaps), false)
    typedArray.recycle()

    if (teamId == null || teamsToOverride?.contains(teamId) != true) return
    font?.let { typeface = Typeface.createFromAsset(context.assets, it) }
    isAllCaps = allCaps
}
