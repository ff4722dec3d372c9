/*
 * Shows an empty-state panel made of an image, a title and a description, filled from XML
 * attributes when the view is built. The init block inflates the layout first, so that the
 * findViewById calls in setup and setEmptyState can find the child views. setup reads the styled
 * attributes and supplies a default string when no description is given. It then passes the values
 * to setEmptyState and recycles the TypedArray.
 */
package com.cysanix.opta.football.match.common

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.cysanix.opta.football.match.R
import dotlayout.ViewUtils

class EmptyStateView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  init {
    inflate(context, R.layout.opta__match_empty_state_layout, this)
    setup(context, attrs, defStyleAttr)
  }

  private fun setEmptyState(@DrawableRes asset: Int, title: String?, description: String?) {
    // getResourceId returns 0 when the asset attribute is missing, so in that case the image the
    // layout declares stays in place.
    if (asset != 0) {
      findViewById<ImageView>(R.id.opta__empty_state_image_view).setImageResource(asset)
    }

    findViewById<TextView>(R.id.opta__empty_state_title_text_view).apply {
      // The visibility flag is false when the title is null or "", and true only when it has text.
      ViewUtils.setVisible(this, !title.isNullOrEmpty(), false)
      text = title
    }

    findViewById<TextView>(R.id.opta__empty_state_description_text_view).text = description
  }

  private fun setup(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    val customAttributesArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyStateView, defStyleAttr, 0)
    val asset = customAttributesArray.getResourceId(R.styleable.EmptyStateView_asset, 0)
    val title = customAttributesArray.getText(R.styleable.EmptyStateView_title)?.toString()
    // Only the description has a fallback string, so a missing title stays null and is passed on
    // as null.
    val description = customAttributesArray.getText(R.styleable.EmptyStateView_description)?.toString()
        ?: context.getString(R.string.opta__empty_state_match)
    setEmptyState(asset, title, description)
    // The TypedArray is recycled after every value is read; reading from it after this call is not
    // allowed.
    customAttributesArray.recycle()
  }
}
