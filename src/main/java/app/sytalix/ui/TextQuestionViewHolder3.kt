/*
 * Binds a text question into an expandable text layout. The shared setup runs first through
 * bindCommon, and then the question is set on the binding for the layout to show.
 */
package app.sytalix.ui

import app.binding3.ExpandableTextBinding
import app.form.TextQuestion

class TextQuestionViewHolder3(
    adapter: FormV2DetailsAdapter2,
    binding: ExpandableTextBinding
) : BaseQuestionViewHolder(adapter, binding) {

    val questionBinding: ExpandableTextBinding = binding

    fun bindQuestion(question: TextQuestion) {
        bindCommon()
        questionBinding.question = question
    }
}
