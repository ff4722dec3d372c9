/*
 * Switches between an EmptyStateView and a RecyclerView of match events, depending on the match
 * assigned. All of the work happens in the match setter. A null match, or one whose events are
 * null or empty, shows the empty state. Otherwise the list is shown with a new layout manager and
 * adapter. The layout is inflated in init, so the setter's findViewById lookups only work after
 * construction.
 */
package com.cysanix.opta.football.match.events

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysanix.opta.football.core.models.Match
import com.cysanix.opta.football.match.R
import com.cysanix.opta.football.match.common.EmptyStateView

class EventsView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

  var match: Match? = null
    set(value) {
      field = value

      if (value?.events.isNullOrEmpty()) {
        setEmptyState()
      } else {
        // The !! holds because isNullOrEmpty on a null match's events gives true, so this branch
        // runs only for a non-null value.
        setNormalState(value!!)
      }
    }

  init {
    inflate(context, R.layout.opta__events, this)
  }

  private fun setEmptyState() {
    findViewById<EmptyStateView>(R.id.events_empty_state_view).visibility = View.VISIBLE
    findViewById<RecyclerView>(R.id.opta__recycler).visibility = View.GONE
  }

  private fun setNormalState(match: Match) {
    findViewById<EmptyStateView>(R.id.events_empty_state_view).visibility = View.GONE
    findViewById<RecyclerView>(R.id.opta__recycler).apply {
      visibility = View.VISIBLE
      // Each call replaces both the layout manager and the adapter. Because the adapter copies the
      // events when it is built, assigning match again is what shows new events.
      layoutManager = LinearLayoutManager(context)
      adapter = EventsRecyclerViewAdapter(match)
    }
  }
}
