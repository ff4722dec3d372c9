/*
 * Inflates a layout holding an empty-state view and a RecyclerView, then toggles between them each
 * time commentary is assigned. A non-empty list goes to a lazily built adapter, which is then
 * refreshed; null or an empty list shows the empty state. The adapter is attached to the
 * RecyclerView once, during construction.
 */
package com.cysanix.opta.football.match.commentary

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cysanix.opta.football.core.models.CommentaryEntry
import com.cysanix.opta.football.match.R
import com.cysanix.opta.football.match.common.EmptyStateView

/**
 * A view displaying a list of the match's commentary entries, or an empty state when there are none.
 */
class CommentaryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Although lazy, it is first touched in init via initRecyclerView, so it exists from
     * construction on.
     */
    private val adapter by lazy {
        CommentaryRecyclerViewAdapter()
    }

    var commentary: List<CommentaryEntry>? = null
        set(value) {
            field = value
            value?.let {
                if (it.isNotEmpty()) {
                    setNormalState(it)
                    // Returning here skips setEmptyState, so it only runs for null or an empty
                    // list.
                    return
                }
            }
            // The adapter keeps its previous entries; only visibility changes.
            setEmptyState()
        }

    init {
        // Must run before initRecyclerView, since findViewById needs the inflated children.
        View.inflate(context, R.layout.opta__commentary, this)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.opta__recycler).layoutManager = LinearLayoutManager(this.context)
        findViewById<RecyclerView>(R.id.opta__recycler).adapter = adapter
    }

    private fun setEmptyState() {
        findViewById<EmptyStateView>(R.id.commentary_empty_state_view).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.opta__recycler).visibility = View.GONE
    }

    private fun setNormalState(commentary: List<CommentaryEntry>) {
        findViewById<EmptyStateView>(R.id.commentary_empty_state_view).visibility = View.GONE
        findViewById<RecyclerView>(R.id.opta__recycler).visibility = View.VISIBLE
        adapter.setCommentary(commentary)
        // The whole list is replaced, so every row is rebound.
        adapter.notifyDataSetChanged()
    }
}
