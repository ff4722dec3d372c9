/*
 * A RelativeLayout that shows a football match card: date, competition, clock text with a progress
 * bar, and each side's crest, name and score. Setting match only hands it to a lazily created
 * ScorePresenter, while the ScoreContract.View methods here write the values they receive into
 * child views. Construction inflates the layout and then reads XML attributes, so colours and
 * override settings are in place before any match is set.
 */
package com.cysanix.opta.football.match.score

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.cysanix.opta.football.core.models.Match
import com.cysanix.opta.football.match.R
import com.cysanix.opta.football.match.applyOverrideStyleIfApplicable

import imageloader.loadImage

class ScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ScoreContract.View {

    /**
     * Set once from XML in customise and read by overrideStyleIfApplicable to restyle chosen
     * teams' names.
     */
    private var textStyleOverrideFont: String? = null
    private var textStyleOverrideTeams: List<String>? = null
    private var textStyleOverrideAllCaps: Boolean = false

    // The match is handed to the presenter only; the backing field is not updated.
    var match: Match? = null
        set(value) {
            presenter.onMatchSet(value)
        }

    /**
     * Built on first use, normally the first match assignment, with this view as its target.
     */
    private val presenter: ScoreContract.Presenter by lazy { ScorePresenter(this) }

    override fun setDate(date: String) {
        findViewById<TextView>(R.id.opta__date_tv).text = date
    }

    override fun setCompetition(competition: String) {
        findViewById<TextView>(R.id.opta__competition_tv).text = competition
    }

    override fun setTime(time: String) {
        findViewById<AppCompatTextView>(R.id.opta__time_tv).text = time
    }

    /**
     * Makes the bar visible on each call; nothing in this class hides it again.
     */
    override fun setProgress(progress: Int) {
        findViewById<ProgressBar>(R.id.opta__time_pb).apply {
            visibility = View.VISIBLE
            this.progress = progress
        }
    }

    /**
     * A null name or score shows as empty text, so score 2 shows "2" and null shows "". The crest
     * URL is passed to loadImage unchanged, even when null.
     */
    override fun setHomeTeam(crestUrl: String?, teamName: String?, score: Int?) {
        findViewById<View>(R.id.opta__home_crest_layout).findViewById<ImageView>(R.id.opta__crest_iv).loadImage(crestUrl)
        findViewById<View>(R.id.opta__home_crest_layout).findViewById<TextView>(R.id.opta__team_tv).text = teamName ?: ""

        findViewById<TextView>(R.id.opta__home_score_tv).text = score?.toString() ?: ""
    }

    /**
     * The shared extension style is applied first, and then the local override can replace the
     * typeface and caps. For example, with teams ["12", "34"] and teamId "34", the font asset is
     * loaded on every call.
     */
    override fun overrideStyleIfApplicable(teamId: String?, isHome: Boolean) {
        val layout = if (isHome) {
            R.id.opta__home_crest_layout
        } else {
            R.id.opta__away_crest_layout
        }

        val textView = findViewById<View>(layout).findViewById<TextView>(R.id.opta__team_tv)
        textView.applyOverrideStyleIfApplicable(teamId)
        if (teamId != null && textStyleOverrideTeams?.contains(teamId) == true) {
            textStyleOverrideFont?.let { textView.typeface = Typeface.createFromAsset(context.assets, it) }
            textView.isAllCaps = textStyleOverrideAllCaps
        }
    }
    override fun setAwayTeam(crestUrl: String?, teamName: String?, score: Int?) {
        findViewById<View>(R.id.opta__away_crest_layout).findViewById<ImageView>(R.id.opta__crest_iv).loadImage(crestUrl)
        findViewById<View>(R.id.opta__away_crest_layout).findViewById<TextView>(R.id.opta__team_tv).text = teamName ?: ""

        findViewById<TextView>(R.id.opta__away_score_tv).text = score?.toString() ?: ""
    }

    /**
     * Reads only from attrs, with no default style. Missing values fall back to a white background
     * and black text and progress.
     */
    private fun customise(context: Context, attrs: AttributeSet?) {
        val ta = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ScoreView,
            0,
            0
        )

        val backgroundColor = ta.getColor(R.styleable.ScoreView_backgroundColor, Color.WHITE)
        val textColor = ta.getColor(R.styleable.ScoreView_textColor, Color.BLACK)
        val progressColor = ta.getColor(R.styleable.ScoreView_progressColor, Color.BLACK)
        // The split does not trim, so "12, 34" yields " 34", which does not equal the id "34".
        textStyleOverrideTeams = ta.getString(R.styleable.ScoreView_textStyleOverrideTeams)?.split(",")
        textStyleOverrideFont = ta.getString(R.styleable.ScoreView_textStyleOverrideFont)
        textStyleOverrideAllCaps = ta.getBoolean(R.styleable.ScoreView_textStyleOverrideAllCaps, false)

        setBackgroundColor(backgroundColor)
        findViewById<View>(R.id.opta__home_crest_layout).findViewById<TextView>(R.id.opta__team_tv).setTextColor(textColor)
        findViewById<View>(R.id.opta__away_crest_layout).findViewById<TextView>(R.id.opta__team_tv).setTextColor(textColor)
        findViewById<TextView>(R.id.opta__home_score_tv).setTextColor(textColor)
        findViewById<TextView>(R.id.opta__away_score_tv).setTextColor(textColor)
        findViewById<TextView>(R.id.opta__date_tv).setTextColor(textColor)
        findViewById<TextView>(R.id.opta__competition_tv).setTextColor(textColor)
        findViewById<AppCompatTextView>(R.id.opta__time_tv).setTextColor(textColor)
        // SRC_ATOP tints only the drawable's drawn pixels with progressColor.
        findViewById<ProgressBar>(R.id.opta__time_pb).progressDrawable.setColorFilter(progressColor, PorterDuff.Mode.SRC_ATOP)

        // Called after every value has been read, because the attributes can't be used after
        // recycling.
        ta.recycle()
    }

    /**
     * customise looks up child views, so the layout must be inflated before it runs.
     */
    init {
        inflate(context, R.layout.opta__score, this)
        customise(context, attrs)
    }
}
