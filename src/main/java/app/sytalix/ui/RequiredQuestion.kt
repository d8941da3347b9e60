/*
 * Pairs a form answer item with an adapter position; data-class equality lets the missing-required
 * collection be searched by both values together.
 */
package app.sytalix.ui

import app.form.FormAnswerItem

data class RequiredQuestion(
    val questionUI: FormAnswerItem,
    val index: Int
) {
}
