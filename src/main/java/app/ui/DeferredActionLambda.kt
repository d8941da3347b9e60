/*
 * When invoked, returns a value built from owner, chosen by kind: 0 converts flowSource() with
 * FlowUtils.toFlow, and any other kind passes mutableFlow() to h1_2.
 */
package app.ui

import app.database.queries.FlowUtils
import mu.h1_2

class DeferredActionLambda(
    val owner: FormQuestionDialogFragment,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> FlowUtils.toFlow(owner.flowSource())
            else -> h1_2(owner.mutableFlow())
        }
}
