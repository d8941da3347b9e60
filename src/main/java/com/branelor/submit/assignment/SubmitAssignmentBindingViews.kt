/*
 * Extension properties give the submit screen's binding views the names its code uses; each one
 * only returns the binding's own field. The `collect` helper drains a `ClassesContinuation`
 * channel as a flow and runs the action on each event in the order received. Since the channel
 * consumes each event once, an event read by one collector is not seen by another.
 */
package com.branelor.submit.assignment

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.submission.binding.SubmitAssignmentBinding
import app.ui.ClassesContinuation
import com.branelor.attachments.expandable.list.ExpandableAttachmentList
import com.branelor.core.ui.HaveQuestionView
import com.branelor.core.ui.customviews.ExpandableTextView
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

// The names the submit screen's code gives the views of its binding.

val SubmitAssignmentBinding.screenTitle: TextView get() = tvTitle

/**
 * Each property is a getter with no backing field, so every read returns the binding's current
 * view.
 */
val SubmitAssignmentBinding.descriptionText: ExpandableTextView get() = tvAssignmentText

val SubmitAssignmentBinding.attachmentsList: ExpandableAttachmentList get() = attachmentList

val SubmitAssignmentBinding.questionView: HaveQuestionView get() = haveQuestionView

val SubmitAssignmentBinding.recyclerView: RecyclerView get() = recyclerList

val SubmitAssignmentBinding.attachButton: MaterialButton get() = buttonAttach

val SubmitAssignmentBinding.submitButton: MaterialButton get() = buttonSubmit

/** Runs [action] on each event the view model sends its screen, in order. */
suspend fun Channel<ClassesContinuation>.collect(action: suspend (ClassesContinuation) -> Unit) =
    receiveAsFlow().collect { action(it) }
