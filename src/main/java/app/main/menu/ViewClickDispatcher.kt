/*
 * Routes clicks from many lists, dialogs and screens through one View.OnClickListener, whose
 * integer kind picks a branch in onClick. Each branch casts host and payload to the pair of types
 * it expects. It then passes the work to a view model, an adapter callback, a navigation
 * controller or a view holder's binding. Several chat attachment branches reveal option and
 * timestamp views with a ChangeBounds transition and post a runnable to run 3000 ms later. Other
 * branches toggle collapsed text, emit stream items, open date pickers or navigate. The instance
 * keeps no state beyond its three constructor values, so repeated clicks on one view go through
 * the same path each time.
 */
package app.main.menu

import android.app.Dialog
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import attachments.AttachmentUI as Attachment2
import com.branelor.attachments.provider.domain.Attachment
import app.chat.attachments.AttachmentGravity
import app.chat.attachments.AttachmentHideRunnable
import app.chat.attachments.AttachmentViewHolder
import app.chat.attachments.bOptions
import app.chat.attachments.bOptionsSent
import app.chat.attachments.AttachmentsAdapter
import app.chat.attachments.DocumentAttachmentViewHolder
import app.chat.attachments.ImageAttachmentViewHolder
import app.chat.attachments.SecondaryVisibilityRunnable
import app.chat.attachments.ViewVisibilityRunnable
import app.chat.thread.MessageType
import chatthread.MessageAttachmentViewHolder
import adapters.MessagesThreadAdapter as MessageAdapter
import ui.members.hideViewsDelayed
import ui.members.MessageViewHolder
import app.classwork.binding.AssignmentBindingBase
import app.model.AssignmentUI as AssignmentUI2
import app.model.SubmissionStatus
import nf.NewsAttachment
import com.branelor.auth.login.ui.adapters.CountryCode
import com.branelor.chat.ui.models.MessageUI
import com.branelor.core.ui.webview.WebViewFragment
import com.branelor.materials.documents.ui.models.DocumentFolder
import com.branelor.media.dining.ui.DiningFragment
import com.branelor.ruralvista.R
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import com.branelor.submit.assignment.AssignmentUI
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import app.auth.countrycode.CountryCodeViewHolder
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.menu.Disclaimer
import app.documents.actions.ShowDocumentOptionsAction
import app.sytalix.ui.DatePickerQuestionViewHolder
import app.sytalix.ui.DateTimeQuestionViewHolder
import app.sytalix.ui.FileUploadQuestionViewHolder
import app.sytalix.ui.FormV2DetailsAdapter2
import kotlinx.coroutines.launch
import app.velvorio.ClassAdapter
import app.velvorio.FeatureAdapter
import app.ui.menu.ItemMenuClassUI
import app.ui.menu.ItemMenuFeatureUI
import app.school.model.School
import app.school.model.Section
import app.sections.forms.SectionsMenuAdapter
import stream.ItemsAdapter
import app.ui.viewholders.SecondaryItemViewHolder
import app.ui.viewholders.SimpleItemViewHolder
import app.ui.viewholders.TranslatableTextViewHolder
import nf.AnnouncementUI
import nf.AssessmentUI
import nf.AssignmentUI as StreamAssignmentUI
import app.submit.assignment.PreviewGoogleClassroomAction
import app.submit.assignment.AttachmentViewHolder as SubmissionAttachmentViewHolder
import app.submit.assignment.SubmitAssignment as SubmitAssignmentAction
import app.submit.assignment.ViewAssignmentAction
import app.ui.formatCalendar
import app.ui.formatCalendarDefault
import app.ui.showAcceptDeclineDialog

// One click listener for many views: kind picks the handler, host and payload are the values it works on.
class ViewClickDispatcher(@JvmField val kind: Int,
                          @JvmField val host: Any,
                          @JvmField val payload: Any) : View.OnClickListener {

    /**
     * The pair of types each branch casts to is fixed by kind, so host and payload must be built
     * to match. A mismatch shows up only when the view is clicked, as a ClassCastException, not
     * when the listener is created.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = host as MyOrganizationsAdapter
                val school = payload as School
                // The school is handed to the view model unchanged; this branch does no filtering
                // or dialog handling.
                adapter.organizationViewModel.selectSchool(school)
            }

            1 -> {
                val adapter = host as SchoolsAdapter
                val school = payload as School
                // The selection is made before the dialog is dismissed, so the view model already
                // holds the new school when the dialog closes.
                adapter.viewModel.selectSchool(school)
                adapter.dialog.dismiss()
            }

            2 -> {
                val holder = host as SubscribeViewHolder
                val school = payload as School
                // If the binding has no view model or changedSchools is null, the click does
                // nothing. Duplicates are checked by id, not by equality: a school whose id is
                // already in the collection is not added a second time.
                holder.binding.viewModel?.changedSchools?.let { collection ->
                    val index = collection.indexOfFirst { it.id == school.id }
                    if (index < 0) collection.add(school)
                }
            }

            3 -> {
                val adapter = host as SectionsMenuAdapter
                val section = payload as Section
                // The whole Section goes to openForm; no position or id is taken from the holder.
                adapter.viewModel.openForm(section)
            }

            4 -> {
                val holder = host as CountryCodeViewHolder
                val countryCode = payload as CountryCode
                // Selection is left to the holder itself, which receives the tapped country code.
                holder.selectCountryCode(countryCode)
            }

            5 -> {
                val adapter = host as MessageAdapter
                val holder = payload as MessageViewHolder
                // The item is looked up from the holder's current binding position at click time,
                // so a row that moved since binding still resolves to its present message. The
                // cast is to a nullable type, so a null item skips the branch.
                val message = adapter.getItem(holder.bindingAdapterPosition) as MessageUI?
                if (message != null && (holder.binding.timestamp.visibility != View.VISIBLE) && message.status != 2) {
                    // The transition is started before any visibility changes so that ChangeBounds
                    // animates the row's resize instead of jumping.
                    TransitionManager.beginDelayedTransition(holder.binding.root as ViewGroup, ChangeBounds())
                    holder.binding.timestamp.visibility = View.VISIBLE
                    // The divider appears only for broadcast messages, and every other message
                    // type has it set to GONE.
                    holder.binding.broadcastDivider.visibility = if (message.messageType == MessageType.MESSAGE_TYPE_BROADCAST) View.VISIBLE else View.GONE
                    holder.binding.bOptions.visibility = View.VISIBLE
                    holder.binding.executePendingBindings()
                    // The delayed call runs in the view model's scope, so it is cancelled with
                    // that view model rather than with the row.
                    holder.owner.viewModel.viewModelScope.launch { hideViewsDelayed(holder) }
                }
            }

            6 -> {
                val attachment = host as Attachment2
                val holder = payload as MessageAttachmentViewHolder
                // A click on an attachment that is already downloaded does nothing; only one that
                // is not yet downloaded triggers the listener.
                if (!attachment.downloaded) holder.listener.onAttachmentDownload(attachment)
            }

            7 -> {
                val adapter = host as AttachmentsAdapter
                val holder = payload as AttachmentViewHolder
                val position = holder.bindingAdapterPosition
                if (adapter.currentList[position] != null) {
                    // Options are revealed only for attachments whose gravity is not END, and only
                    // when they are hidden. Each reveal posts a ViewVisibilityRunnable with flag 1
                    // for options and flag 0 for the timestamp, to run 3000 ms later on the view's
                    // queue.
                    if (adapter.gravity != AttachmentGravity.END && holder.binding.bOptions.visibility != View.VISIBLE) {
                        TransitionManager.beginDelayedTransition(holder.binding.root as ViewGroup, ChangeBounds())
                        holder.binding.bOptions.visibility = View.VISIBLE
                        holder.binding.bOptions.postDelayed(ViewVisibilityRunnable(holder, 1), 3000)
                    }
                    // The timestamp check is independent of the options check above, so one click
                    // can reveal both views, each with its own transition and delayed runnable.
                    if (holder.binding.timestamp.visibility != View.VISIBLE) {
                        TransitionManager.beginDelayedTransition(holder.binding.root as ViewGroup, ChangeBounds())
                        holder.binding.timestamp.visibility = View.VISIBLE
                        holder.binding.executePendingBindings()
                        holder.binding.timestamp.postDelayed(ViewVisibilityRunnable(holder, 0), 3000)
                    }
                }
            }

            8 -> {
                val adapter = host as AttachmentsAdapter
                val holder = payload as DocumentAttachmentViewHolder
                val position = holder.bindingAdapterPosition
                if (adapter.currentList[position] != null) {
                    // Same flow as the previous branch, for document rows, using
                    // SecondaryVisibilityRunnable with the same flags: 1 after revealing options,
                    // 0 after revealing the timestamp.
                    if (adapter.gravity != AttachmentGravity.END && holder.binding.bOptions.visibility != View.VISIBLE) {
                        TransitionManager.beginDelayedTransition(holder.binding.root as ViewGroup, ChangeBounds())
                        holder.binding.bOptions.visibility = View.VISIBLE
                        holder.binding.bOptions.postDelayed(SecondaryVisibilityRunnable(holder, 1), 3000)
                    }
                    if (holder.binding.timestamp.visibility != View.VISIBLE) {
                        TransitionManager.beginDelayedTransition(holder.binding.root as ViewGroup, ChangeBounds())
                        holder.binding.timestamp.visibility = View.VISIBLE
                        holder.binding.executePendingBindings()
                        holder.binding.timestamp.postDelayed(SecondaryVisibilityRunnable(holder, 0), 3000)
                    }
                }
            }

            9 -> {
                val adapter = host as AttachmentsAdapter
                val holder = payload as ImageAttachmentViewHolder
                val position = holder.bindingAdapterPosition
                if (adapter.currentList[position] != null) {
                    // For image rows, both option views are shown together unless both are already
                    // visible. For example, if bOptions is visible and bOptionsSent is hidden,
                    // both are set visible and a new runnable is posted. Unlike the two branches
                    // above, flag 0 goes with options and flag 1 with the timestamp.
                    if (!(holder.binding.bOptions.visibility == View.VISIBLE && holder.binding.bOptionsSent.visibility == View.VISIBLE)) {
                        val viewGroup = holder.binding.root as ViewGroup
                        TransitionManager.beginDelayedTransition(viewGroup, ChangeBounds())
                        holder.binding.bOptions.visibility = View.VISIBLE
                        holder.binding.bOptionsSent.visibility = View.VISIBLE
                        holder.binding.bOptions.postDelayed(AttachmentHideRunnable(holder, 0), 3000)
                    }
                    if (holder.binding.timestamp.visibility != View.VISIBLE) {
                        TransitionManager.beginDelayedTransition(holder.binding.root as ViewGroup, ChangeBounds())
                        holder.binding.timestamp.visibility = View.VISIBLE
                        holder.binding.executePendingBindings()
                        holder.binding.timestamp.postDelayed(AttachmentHideRunnable(holder, 1), 3000)
                    }
                }
            }

            10 -> {
                val adapter = host as FeatureAdapter
                val featureMenu = payload as ItemMenuFeatureUI
                // Only the feature's type reaches the callback, not the whole menu item.
                adapter.didClickFeature.invoke(featureMenu.type)
            }

            11 -> {
                val adapter = host as ClassAdapter
                val classMenu = payload as ItemMenuClassUI
                // The whole class menu item is passed to the callback.
                adapter.didClickClass.invoke(classMenu)
            }

            12 -> {
                val binding = host as AssignmentBindingBase
                val item = payload as AssignmentUI2
                // Without a navigation controller on the binding, the click is dropped before any
                // conversion work.
                val navigation = binding.navigation ?: return
                // A non-empty googleClassroomId selects the preview path. Otherwise the submission
                // status decides the destination.
                if (item.googleClassroomId.isNotEmpty()) {
                    val googleAssignmentDueIn = item.dueOn.formatCalendar()
                    val googleAssignmentDueOn = item.dueOn.formatCalendarDefault()
                    // Each link becomes an attachment whose id, file name and URL are all the
                    // link's string form, with mime type LINK. The links come first in the list.
                    // For example, 2 links plus 1 file attachment give a list of 3, with the file
                    // last.
                    val linksAttachments = item.links.map { link ->
                        Attachment(
                            id = "$link",
                            fileName = "$link",
                            public_url = "$link",
                            mime_type = "LINK",
                            isFlagged = false
                        )
                    }.toMutableList()
                    // Every entry of item.attachments is cast to NewsAttachment before its fields
                    // are copied across, so a different element type would throw here.
                    linksAttachments.addAll(item.attachments.map { it as NewsAttachment }.map { Attachment(id = it.id, public_url = it.fileUrl, fileName = it.fileName, mime_type = it.mimeType, isFlagged = it.isFlagged) })
                    val inAppAssignment = AssignmentUI(
                        title = item.title,
                        instructions = item.instructions,
                        attachments = linksAttachments,
                        dueDate = googleAssignmentDueIn,
                        dueTime = googleAssignmentDueOn,
                        alternateLink = item.alternateLink
                    )
                    navigation.navigate(PreviewGoogleClassroomAction(inAppAssignment))
                } else {
                    val status = item.submission.status
                    // NONE and TURNED_IN both open the submit screen, and GRADED opens the
                    // read-only view. RESUBMISSION_REQUIRED and any other status leave the screen
                    // unchanged.
                    when (status) {
                        SubmissionStatus.NONE,
                        SubmissionStatus.TURNED_IN -> {
                            navigation.navigate(SubmitAssignmentAction(item.id))
                        }
                        SubmissionStatus.RESUBMISSION_REQUIRED -> {
                        }
                        SubmissionStatus.GRADED -> {
                            navigation.navigate(ViewAssignmentAction(item.id))
                        }
                        else -> {
                        }
                    }
                }
            }

            13 -> {
                @Suppress("UNCHECKED_CAST")
                val listener = host as Function1<ShowDocumentOptionsAction, Unit>
                val folderUI = payload as DocumentFolder
                listener.invoke(ShowDocumentOptionsAction(folderUI))
            }

            14 -> {
                val fragment = host as DiningFragment
                val disclaimer = payload as Disclaimer
                val fdaStatement = disclaimer.fdaStatement
                // A non-empty statement from the disclaimer is used as the link. When it is empty,
                // a fixed link is used instead.
                val link =
                    when {
                        fdaStatement.isNotEmpty() -> fdaStatement
                        else -> "https://www.usda.gov/non-discrimination-statement"
                    }
                // The web view gets the chosen link and the disclaimer's link text as its
                // arguments, with no nav options or extras.
                fragment.findNavController().navigate(R.id.webview_fragment_nav_graph,
                    WebViewFragment.newInstance(link, disclaimer.mobileLinkText), null, null)
            }

            15 -> {
                val picker = host as MaterialDatePicker<*>
                val holder = payload as DatePickerQuestionViewHolder
                // The root view's context must be Hilt's FragmentContextWrapper whose base context
                // is a FragmentActivity. Any other context makes one of these casts throw before
                // the picker is shown.
                val activity = (holder.binding.root.context as ViewComponentManager.FragmentContextWrapper).baseContext as FragmentActivity
                // The picker is shown with a null tag on the activity's fragment manager, not a
                // fragment's child manager.
                picker.show(activity.supportFragmentManager, null)
            }

            16 -> {
                val picker = host as MaterialDatePicker<*>
                val holder = payload as DateTimeQuestionViewHolder
                // Same unwrapping as the date question, for date-time questions.
                val activity = (holder.binding.root.context as ViewComponentManager.FragmentContextWrapper).baseContext as FragmentActivity
                picker.show(activity.supportFragmentManager, null)
            }

            17 -> {
                val adapter = host as FormV2DetailsAdapter2
                val holder = payload as FileUploadQuestionViewHolder
                // The holder's current binding position is what identifies the question to the
                // view model when files are requested.
                adapter.viewModel.requestFiles(holder.bindingAdapterPosition)
            }

            18 -> {
                val adapter = host as ItemsAdapter
                val announcement = payload as AnnouncementUI
                // The result of tryEmit is not checked, so this branch does not learn whether the
                // click was delivered.
                adapter.itemClicks.tryEmit(announcement)
            }

            19 -> {
                val holder = host as TranslatableTextViewHolder
                val announcement = payload as AnnouncementUI
                with(holder.binding) {
                    descriptionText.toggle()
                    // The label is read after toggling, so it reflects the new state: collapsed
                    // text shows the see-more string, expanded text shows see-less.
                    moreText.text = holder.itemView.context.getString(if (descriptionText.collapsed) R.string.see_more else R.string.see_less)
                    // The attachment list is toggled only when the announcement has attachments,
                    // so an empty list never changes state.
                    if (announcement.attachments.isNotEmpty())
                        attachmentList.toggleExpanded()
                }
            }

            20 -> {
                val adapter = host as ItemsAdapter
                val assessment = payload as AssessmentUI
                adapter.itemClicks.tryEmit(assessment)
            }

            21 -> {
                val holder = host as SimpleItemViewHolder
                val assessment = payload as AssessmentUI
                with(holder.binding) {
                    // Summary and description are toggled together so that they stay in step, and
                    // the size label follows the description's collapsed state afterwards.
                    summaryText.toggle()
                    descriptionText.toggle()
                    sizeText.text = holder.itemView.context.getString(if (descriptionText.collapsed) R.string.see_more else R.string.see_less)
                    if (assessment.attachments.isNotEmpty())
                        attachmentList.toggleExpanded()
                }
            }

            22 -> {
                val adapter = host as ItemsAdapter
                val assignment = payload as StreamAssignmentUI
                // Same as the other stream emits: the assignment goes straight into itemClicks,
                // and the result is not checked.
                adapter.itemClicks.tryEmit(assignment)
            }

            23 -> {
                val holder = host as SecondaryItemViewHolder
                val assignment = payload as StreamAssignmentUI
                with(holder.binding) {
                    summaryText.toggle()
                    descriptionText.toggle()
                    // Same ordering as the assessment row: toggle first, then pick the label from
                    // the new collapsed state.
                    sizeText.text = holder.itemView.context.getString(if (descriptionText.collapsed) R.string.see_more else R.string.see_less)
                    if (assignment.attachments.isNotEmpty())
                        attachmentList.toggleExpanded()
                }
            }

            24 -> {
                val behavior = host as Dialog
                val dialog = payload as SelectionBottomSheetDialog
                with(behavior) {
                    // The sheet is forced to fully expanded, with the collapsed state skipped,
                    // only when the dialog is a BottomSheetDialog. Any other Dialog gets no state
                    // change.
                    if (this is BottomSheetDialog) {
                        getBehavior().skipCollapsed = true
                        getBehavior().state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
                // The title is hidden and the back button shown whether or not the sheet behaviour
                // was changed.
                with(dialog.binding) {
                    titleView.visibility = View.GONE
                    backButton.visibility = View.VISIBLE
                }
            }

            else -> {
                // This branch covers every kind outside 0 to 24, including negative values. The
                // attachment is deleted only from the callback passed to the accept/decline
                // dialog, not on the click itself.
                val holder = host as SubmissionAttachmentViewHolder
                val attachment = payload as Attachment2
                view.context.showAcceptDeclineDialog(R.string.alert, R.string.confirm_delete_attachment, { holder.listener.deleteAttachment(attachment) })
            }
        }
    }
}
