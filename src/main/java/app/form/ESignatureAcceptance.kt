/*
 * Records whether a question's e-signature was accepted, and when.
 */
package app.form

data class ESignatureAcceptance(val questionId:Int=0,val accepted:Boolean = false, val acceptedAt: String="",var questionPosition:Int=0)
