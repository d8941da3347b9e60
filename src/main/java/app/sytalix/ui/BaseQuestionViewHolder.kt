package app.sytalix.ui

import androidx.databinding.ViewDataBinding
import app.list.LifecycleViewHolder

/**
 * A row of the form screen ([FormV2DetailsAdapter2]) that shows one question: a lifecycle owner for its binding,
 * with the position the screen's error keys ([RequiredQuestion]) name it by.
 */
abstract class BaseQuestionViewHolder(
    private val formAdapter: FormV2DetailsAdapter2,
    private val questionViewBinding: ViewDataBinding
) : LifecycleViewHolder(questionViewBinding) {

    /** The row's position in the form, as the error keys and the view model's events name it. */
    val errorPosition: Int
        get() = bindingAdapterPosition

    val currentPosition: Int
        get() = bindingAdapterPosition

    /** Binds what every question shows before the holder binds its own views. */
    fun bindCommon() {
        questionViewBinding.lifecycleOwner = this
    }

    /** Drops the error border a previous bind of this row may have left; the bind sets it again if still missing. */
    fun reset() {
        bindCommon()
        questionViewBinding.root.background = null
    }

    fun clearErrors() = reset()

    fun resetErrorState() = reset()

    fun resetState() = reset()

    /** The screen's colour for errors and selected choices (the brand's, when it has one). */
    val formColor: String
        get() = formAdapter.errorColor
}

/** The activity the row shows in (its context may be a Hilt fragment's wrapper). */
fun BaseQuestionViewHolder.activity(): androidx.fragment.app.FragmentActivity = itemView.context.unwrap()
