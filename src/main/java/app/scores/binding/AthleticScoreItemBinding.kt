/*
 * Binds one athletic score into a list-item card: team names and scores, address, score lines, a
 * title, an expandable favorite area and a rotating arrow. The secondary constructor collects 16
 * view slots with mapBindings for the base class, and init marks everything dirty through
 * invalidateAll, which schedules executeBindings. That method takes and clears mDirtyFlags under
 * the lock, derives texts and visibilities from mAthleticScore, and writes to the views only when
 * bit 1 or bit 4 is set.
 */
package app.scores.binding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import adapters.TextBindingAdapter
import app.callbacks.ClickHandler
import app.listeners.BindingTarget
import app.tasks.PostAction
import app.ui.dpToPx
import com.branelor.ruralvista.R
import com.google.android.material.button.MaterialButton

/**
 * The index order follows the base constructor's parameters, so slot 0 is the ConstraintLayout
 * root and slots 13 and 14 are the views from viewIdMap; moving a cast binds the wrong view.
 */
class AthleticScoreItemBinding private constructor(
    view: View,
    bindings: Array<out Any?>,
) : AthleticsListItemBinding(null, view, bindings[11] as MaterialButton, bindings[12] as MaterialButton, bindings[10] as MaterialButton, bindings[0] as ConstraintLayout, bindings[9] as LinearLayout, bindings[2] as ImageView, bindings[1] as LinearLayout, bindings[8] as TextView, bindings[4] as TextView, bindings[5] as TextView, bindings[14] as TextView, bindings[6] as TextView, bindings[7] as TextView, bindings[13] as TextView, bindings[3] as TextView), BindingTarget {

    /**
     * Flags are copied and zeroed inside the lock, so bits set while the views are being written
     * stay in mDirtyFlags and cause another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val athleticScore = mAthleticScore
        // Mask 5 covers bit 1 and bit 4; bit 4 comes from invalidateAll, so a full rebind always
        // takes this path.
        val scoreDirty = dirtyFlags and 5L
        var awayName: String? = null
        var homeName: String? = null
        var homeScore: String? = null
        var address: String? = null
        var awayScore: String? = null
        var hasOpponents = false
        var favoriteVisibility = 0
        var addressVisibility = 0
        var arrowRotation = 0f
        if (scoreDirty != 0L) {
            var expanded = false
            if (athleticScore != null) {
                awayName = athleticScore.awayTeam
                expanded = athleticScore.expanded
                homeName = athleticScore.homeTeam
                homeScore = athleticScore.homeScore
                address = athleticScore.location
                awayScore = athleticScore.awayScore
                hasOpponents = athleticScore.hasOpponents
            }
            if (scoreDirty != 0L) {
                dirtyFlags = dirtyFlags or (if (expanded) 16L else 8L)
            }
            if ((dirtyFlags and 5L) != 0L) {
                dirtyFlags = dirtyFlags or (if (expanded) 4096L else 2048L)
            }
            if ((dirtyFlags and 5L) != 0L) {
                dirtyFlags = dirtyFlags or (if (hasOpponents) 256L else 128L)
            }
            arrowRotation = if (expanded) 180f else 0f
            favoriteVisibility = if (expanded) View.VISIBLE else View.GONE
            // A null address counts as non-empty, so it keeps the address button and text visible;
            // only an empty string hides them.
            val addressEmpty = address?.isEmpty() ?: false
            if ((dirtyFlags and 5L) != 0L) {
                dirtyFlags = dirtyFlags or (if (addressEmpty) 1024L else 512L)
            }
            addressVisibility = if (addressEmpty) View.GONE else View.VISIBLE
        }
        var showScores = false
        // Bit 256 is set above only when hasOpponents is true, so isUpcoming is read only for
        // scores with opponents.
        if ((dirtyFlags and 256L) != 0L) {
            showScores = !(athleticScore?.isUpcoming ?: false)
        }
        val scoresDirty = dirtyFlags and 5L
        var scoresVisibility = 0
        // Scores show only for a past match with opponents: hasOpponents true and isUpcoming false
        // gives VISIBLE, while an upcoming match or one without opponents gives GONE.
        if (scoresDirty != 0L) {
            if (!hasOpponents) {
                showScores = false
            }
            if (scoresDirty != 0L) {
                dirtyFlags = dirtyFlags or (if (showScores) 64L else 32L)
            }
            scoresVisibility = if (showScores) View.VISIBLE else View.GONE
        }
        // 0x4 is set by invalidateAll(), so the listeners are bound on a full rebind only
        if ((dirtyFlags and 4L) != 0L) {
            // The pairing follows the fields, not the name order: buttonTwo gets the handler built
            // with 3 and buttonThree the one built with 1.
            buttonOne.setOnClickListener(callbackOne)
            buttonTwo.setOnClickListener(callbackThree)
            buttonThree.setOnClickListener(callbackTwo)
        }
        if ((dirtyFlags and 5L) != 0L) {
            buttonTwo.visibility = addressVisibility
            favoriteLayout.visibility = favoriteVisibility
            val score = athleticScore!!
            // Lines from the previous bind are removed first; otherwise each rebind of a recycled
            // item would append another copy.
            scoreLinesLayout.removeAllViews()
            if (score.scoreLines.isNotEmpty()) {
                scoreLinesLayout.visibility = View.VISIBLE
                for (scoreLine in score.scoreLines) {
                    val t = TextView(scoreLinesLayout.context).apply {
                        text = scoreLine.text
                        maxLines = 1
                        setTextAppearance(R.style.TextAppearance_Branelor_Body1)
                        // A TextView not yet added to a parent has no layout params, so this is 0,
                        // and marginStart and marginEnd below resolve on the fresh LayoutParams,
                        // leaving only an 8 dp bottom margin.
                        val currentTopMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                        val lp = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(marginStart, currentTopMargin, marginEnd, dpToPx(8))
                        }
                        layoutParams = lp
                        textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    }
                    scoreLinesLayout.addView(t)
                }
            } else {
                scoreLinesLayout.visibility = View.GONE
            }
            TextBindingAdapter.setText(addressView, address)
            addressView.visibility = addressVisibility
            TextBindingAdapter.setText(awayTeamView, awayName)
            awayTeamView.visibility = scoresVisibility
            TextBindingAdapter.setText(awayScoreView, awayScore)
            awayScoreView.visibility = scoresVisibility
            TextBindingAdapter.setText(homeTeamView, homeName)
            homeTeamView.visibility = scoresVisibility
            TextBindingAdapter.setText(homeScoreView, homeScore)
            homeScoreView.visibility = scoresVisibility
            val scoreHasOpponents = score.hasOpponents
            // An upcoming match with opponents gets a centred title, e.g. homeTeam "Lions" and
            // awayTeam "Hawks" give "Lions  vs  Hawks"; if either name is null or empty the title
            // is hidden.
            if (scoreHasOpponents && score.isUpcoming) {
                val homeTeam = score.homeTeam
                if (!homeTeam.isNullOrEmpty()) {
                    val awayTeam = score.awayTeam
                    if (!awayTeam.isNullOrEmpty()) {
                        titleView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                        titleView.text = String.format("%s  vs  %s", homeTeam, awayTeam)
                        titleView.post(PostAction(15, titleView, score))
                        titleView.visibility = View.VISIBLE
                    } else {
                        titleView.visibility = View.GONE
                    }
                } else {
                    titleView.visibility = View.GONE
                }
            } else {
                // Otherwise the title shows only when there are no opponents and it is non-empty;
                // a past match with opponents hides it, since its teams already appear in the
                // score views.
                val title = score.title
                val titleVisibility: Int
                if (!scoreHasOpponents && !title.isNullOrEmpty()) {
                    titleView.text = title
                    titleView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    titleVisibility = View.VISIBLE
                } else {
                    titleVisibility = View.GONE
                }
                titleView.visibility = titleVisibility
                if (!score.hasOpponents && !title.isNullOrEmpty()) {
                    titleView.text = title
                    titleView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    titleView.visibility = View.VISIBLE
                } else {
                    titleView.visibility = View.GONE
                }
            }
            // View.setRotation exists from API 11, so the arrow turns 180 degrees when expanded
            // only on such builds.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                arrowView.rotation = arrowRotation
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces every bit with 4 rather than adding to them, then requestRebind lets the base class
     * schedule executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so this never reports a change that would trigger a
     * rebind.
     */
    override fun onFieldChange(index: Int, fieldObj: Any?, arg: Int): Boolean {
        return false
    }

    companion object {
        /**
         * Views with these ids land at the given slots of the array that mapBindings builds.
         */
        val viewIdMap = SparseIntArray().apply {
            put(R.id.tv_time, 13)
            put(R.id.tv_date, 14)
            put(R.id.view, 15)
        }
    }

    constructor(view: View) : this(view, mapBindings(null, view, 16, null, viewIdMap))

    /**
     * Declared before init, so it starts with all bits set and init's invalidateAll then narrows
     * it to 4.
     */
    var mDirtyFlags: Long = -1L

    val callbackOne = ClickHandler(2, 8, this)

    val callbackThree = ClickHandler(3, 8, this)

    val callbackTwo = ClickHandler(1, 8, this)

    /**
     * mapBindings has already located the views, so their tags are cleared, and the root is tagged
     * with this binding so it can be looked up from the view.
     */
    init {
        buttonOne.tag = null
        buttonTwo.tag = null
        buttonThree.tag = null
        container.tag = null
        favoriteLayout.tag = null
        arrowView.tag = null
        scoreLinesLayout.tag = null
        addressView.tag = null
        awayTeamView.tag = null
        awayScoreView.tag = null
        homeTeamView.tag = null
        homeScoreView.tag = null
        titleView.tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
