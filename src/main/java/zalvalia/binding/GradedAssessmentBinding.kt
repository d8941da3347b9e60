/*
 * Binds a graded assessment screen. The toolbar shows the assessment title and a subtitle of
 * points over maximum points plus the question count, a results container follows the view model's
 * loading LiveData, and the toolbar's navigation button reaches the view model. Each input owns a
 * dirty bit: 1 for a loading change, 2 for a new view model, 4 for a new assessment and 8 for
 * invalidateAll. Setters and the LiveData callback set their bit under this object's lock and
 * request a rebind. executeBindings then clears the flags and refreshes only the sections whose
 * mask overlaps them.
 */
package zalvalia.binding

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import assessment.AssessmentUInfo
import app.listeners.ClickCallback as ToolbarListener
import com.branelor.rooms.assessments.zalvalia.GradedAssessmentViewModel
import com.branelor.ruralvista.R
import adapters.ViewBindingAdapters
import com.google.android.material.appbar.MaterialToolbar
import app.callbacks.ClickHandler

/**
 * The RecyclerView at index 6 and the toolbar at index 1 go to the base class; the root layout is
 * index 0 and the results container index 2.
 */
class GradedAssessmentBinding private constructor(
    _root: View,
    bindings: Array<Any?>
) : ToolbarBindingBase(null, _root, bindings[6] as RecyclerView, bindings[1] as MaterialToolbar), ToolbarListener {

    /**
     * -1 sets every bit, so before the first pass every section counts as dirty.
     */
    var mDirtyFlags: Long = -1
    val resultsContainer: ConstraintLayout
    val navigationClickListener: ClickHandler?

    constructor(_root: View) : this(
        _root,
        ViewDataBinding.mapBindings(null, _root, 8, null, sViewsWithIds)
    ) {
    }

    init {
        (bindings[0] as LinearLayoutCompat).setTag(null as Any?)
        resultsContainer = bindings[2] as ConstraintLayout
        resultsContainer.tag = null
        toolbar.setTag(null as Any?)
        setRootTag(_root)
        // Built once with this binding as its callback; it is attached to the toolbar only when
        // bit 8 is dirty.
        navigationClickListener = ClickHandler(1 ?: 0, 14, this)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 8 is part of both masks 11 and 12 and alone gates the navigation listener, so
            // this refreshes every section.
            mDirtyFlags = 8
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local field 0 is the loading LiveData registered in executeBindings; any other id
        // reports no change.
        when (localFieldId) {
            0 -> return onChangeViewModelLoading(
                `object` as LiveData<Boolean?>,
                fieldId
            )
        }
        return false
    }

    private fun onChangeViewModelLoading(loadingLiveData: LiveData<Boolean?>?, fieldId: Int) =
        if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            true
        }

    public override fun executeBindings() {
        var viewModelLoading: Boolean? = null
        var assessmentTitle: String? = null
        var dirtyFlags: Long
        // Taken and cleared under the lock so updates made during binding survive for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: GradedAssessmentViewModel? =
            mViewModel
        val assessment: AssessmentUInfo? =
            mAssessment
        // Mask 11 covers bits 1, 2 and 8: a loading change, a new view model or a full
        // invalidation. Registering again moves observation to the current view model's LiveData,
        // or drops it when there is none.
        if (dirtyFlags and 11L != 0L) {
            val viewModelLoadingLiveData =
                viewModel?.loading
            updateLiveDataRegistration(0, viewModelLoadingLiveData)
            if (viewModelLoadingLiveData != null) {
                // Without a LiveData, viewModelLoading stays null.
                viewModelLoading = viewModelLoadingLiveData.getValue()
            }
        }
        // Mask 12 covers bits 4 and 8: a new assessment or a full invalidation.
        if (dirtyFlags and 12L != 0L) {
            assessmentTitle = assessment?.title
        }
        if (dirtyFlags and 11L != 0L) {
            // Container visibility follows the loading value directly.
            ViewBindingAdapters.setVisible(resultsContainer, viewModelLoading)
        }
        // With no assessment the subtitle is cleared and the title becomes null, since
        // assessmentTitle was never filled.
        if (dirtyFlags and 12L != 0L && assessment == null) {
            toolbar.subtitle = null
            toolbar.title = assessmentTitle
        } else if (dirtyFlags and 12L != 0L) {
            val spacePointString: CharSequence
            val questionsString: CharSequence
            val toResources = toolbar.getResources()

            // questionCount and maxPoints are strings: toInt() picks the plural form and throws
            // NumberFormatException if they are not numeric. The bold span covers the first
            // questionCount.length characters, which is the count itself when the plural text
            // starts with it, e.g. "5" in "5 questions".
            questionsString = SpannableStringBuilder().append(
                toResources.getQuantityString(
                    R.plurals.questions,
                    assessment!!.questionCount.toInt(),
                    assessment.questionCount
                )
            ).also {
                it.setSpan(
                    StyleSpan(
                        Typeface.BOLD
                    ),
                    0,
                    assessment.questionCount.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Appending the spanned question text keeps its bold count. With points 8, a max of 10
            // rendered as "10 Points" and 5 questions, the result is "8/10 Points | 5 questions".
            spacePointString = SpannableStringBuilder().append(assessment.points)
                .append("/").append(
                    toolbar.getResources().getQuantityString(
                        R.plurals.points_capital_first_letter,
                        assessment.maxPoints.toInt(),
                        assessment.maxPoints
                    )
                ).append(" | ")
                .append(SpannedString.valueOf(questionsString)).also {
                    // Bold runs from the start to the first space, so in that example "8/10" is
                    // bold.
                    it.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        it.toString().indexOf(" "),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

            toolbar.subtitle = SpannedString.valueOf(spacePointString)
            toolbar.title = assessmentTitle
        }
        if (dirtyFlags and 8L != 0L) {
            // Attached only on full invalidation, because the handler never changes after init.
            toolbar.setNavigationOnClickListener(this.navigationClickListener)
        }
    }

    companion object {
        /**
         * Maps layout ids of views without binding expressions to array slots 3 to 7 so
         * mapBindings still stores them; slot 6 becomes the RecyclerView handed to the base class.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(
                R.id.include, 3
            )
            sViewsWithIds.put(
                R.id.include2, 4
            )
            sViewsWithIds.put(
                R.id.appBarLayout, 5
            )
            sViewsWithIds.put(
                R.id.rv_results, 6
            )
            sViewsWithIds.put(
                R.id.materialTextView, 7
            )
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Variables arrive through setViewModel and setAssessment; no id is accepted here.
        return false
    }

    override fun setViewModel(viewModel: GradedAssessmentViewModel?) {
        // Bit 2 makes the next pass register the new view model's loading LiveData.
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        requestRebind()
    }

    override fun setAssessment(assessment: AssessmentUInfo?) {
        // Bit 4 rebuilds the toolbar title and subtitle on the next pass.
        mAssessment = assessment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        requestRebind()
    }

    // The toolbar's navigation icon goes back
    override fun onClick(sourceId: Int) {
        // sourceId is not checked, and nothing happens until a view model has been set.
        mViewModel?.requestGroups()
    }
}
