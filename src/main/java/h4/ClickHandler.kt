/*
 * Routes clicks through one listener class: the type code fixed at construction decides how target
 * is cast and which branch runs, while argument is either forwarded to a callback or read as a
 * sub-action selector. Types 0, 1, 3 to 6, 12 and 16 to 18 just forward argument to a listener.
 * The other numbered types read a binding object's view model and sometimes its bound data, then
 * update the view model or navigate. Every unlisted type code falls into a year-grid branch that
 * treats argument as a year. A target of the wrong class for its type throws ClassCastException
 * when clicked.
 */
package h4

import android.view.View
import com.branelor.materials.documents.ui.DocumentsListViewModel
import com.branelor.materials.documents.ui.models.DocumentFolder
import com.branelor.media.athletics.ui.AthleticsViewModel
import com.branelor.media.dining.ui.DiningViewModel
import com.branelor.media.events.ui.EventsViewModel
import com.branelor.media.sytalix.ui.FormsV2ListViewModel
import com.branelor.media.staff.ui.model.StaffMemberUI
import com.branelor.rooms.assessments.zalvalia.GradedAssessmentViewModel
import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialCalendar
import com.google.android.material.datepicker.Month
import com.google.android.material.datepicker.YearGridAdapter
import staff.StaffDetailAction
import app.binding.layouts.ActionFormV2ListToFormV2Details
import app.core.isPositive
import app.ui.NavigationViewModel
import app.athletics3.AthleticsScoreSchedule

// Dispatches click callbacks to the target selected by [type], passing [argument] along.
class ClickHandler(val argument: Int, val type: Int, val target: Any) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View) {
        when (type) {
            0 -> (target as IntListener).onChanged(argument)
            1 -> (target as i4.ClickListener).onCallbackClick(argument)
            // Attachment viewer: argument 1 steps to the previous attachment and 2 to the next;
            // the list falls back to empty when it holds no value, and nothing happens without a
            // view model or a current attachment.
            2 -> {
                    val c = target as app.attachments.binding.AttachmentViewBindingImpl
                    val attachments = emptyList<Nothing>()
                   when (argument) {
                       1 -> {
                           val mViewModel = c.viewModel
                           if (mViewModel != null) {
                               val listAttachments = mViewModel.attachments.value ?: attachments
                               val currentAttachment = mViewModel.currentAttachment.value
                               currentAttachment?.let { attachment ->
                                   val currentIndex = listAttachments.indexOf(attachment)
                                   // Moves back only when isPositive accepts the current index,
                                   // posting the item at it - 1; hasPrevious is cleared once that
                                   // new index no longer passes isPositive.
                                   currentIndex.takeIf { currentIndex.isPositive() }?.let {
                                       mViewModel.currentAttachment.postValue(listAttachments[it - 1])
                                       if (!(it - 1).isPositive()) {
                                           mViewModel.hasPrevious.postValue(false)
                                       }
                                   }
                                   // hasNext is posted true whenever a current attachment exists,
                                   // whether or not the index moved.
                                   mViewModel.hasNext.postValue(true)
                               }
                           }
                       }
                       2 -> {
                            val mViewModel = c.viewModel
                            if (mViewModel != null) {
                                val listAttachments = mViewModel.attachments.value ?: attachments
                                val currentAttachment = mViewModel.currentAttachment.value
                                currentAttachment?.let { attachment ->
                                    val currentIndex = listAttachments.indexOf(attachment)
                                    // Moves forward only while a later item exists: with 5
                                    // attachments, index 2 posts index 3, and index 3 posts index
                                    // 4 and clears hasNext since 4 >= 4; a missing attachment's
                                    // index -1 moves to the first item.
                                    currentIndex.takeIf { it < listAttachments.size-1 }?.let {
                                        mViewModel.currentAttachment.postValue(listAttachments[it + 1])
                                        mViewModel.hasPrevious.postValue(true)
                                        if (it + 1 >= listAttachments.size - 1) {
                                            mViewModel.hasNext.postValue(false)
                                        }
                                    } ?: run {
                                        /* Already at the last attachment */
                                        mViewModel.hasNext.postValue(false)
                                    }
                                }
                            }
                        }
                       else -> false
                   }
            }
            // Types 3 to 6 and 12 forward the argument like 0 and 1.
            3 -> (target as app.listeners.ClickListener).onCallbackClick(argument)
            4 -> (target as callbacks.IndexListener).onIndexChanged(argument)
            5 -> (target as classwork.PageSelectionListener).onItemSelected(argument)
            6 -> (target as p8.ImageClickListener).onCallbackClick(argument)
            7 -> {
                    // Document folder: arguments 1 and 2 both open the bound folder by its id, and
                    // only when both folder and view model are bound.
                    val c = target as app.documents.databinding.DocumentFolderBindingImpl
                    when (argument) {
                       1, 2 ->{
                           val folder: DocumentFolder? = c.folder
                           val mViewModel: DocumentsListViewModel? = c.viewModel
                           if (mViewModel != null && folder != null) {
                               mViewModel.openFolder(folder.folderId)
                           }
                       }
                       else -> false
                   }
            }
            8 -> {
                          // Athletic score row: score is read before the argument is checked, then
                          // argument 1, 2 or 3 posts it to mutableScores, mutableGames or
                          // mutableEvents; any other argument does nothing.
                          val c = target as app.scores.binding.AthleticScoreItemBindingImpl
                          val mCore: AthleticsScoreSchedule = c.score
                          val mViewModel: AthleticsViewModel? = c.viewModel
                          when (argument) {
                             1 -> if (mViewModel != null) {
                                  mViewModel.mutableScores.postValue(mCore)
                              }
                             2 -> if (mViewModel != null) {
                                  mViewModel.mutableGames.postValue(mCore)
                              }
                             3 -> if (mViewModel != null) {
                                  mViewModel.mutableEvents.postValue(mCore)
                              }
                             else -> false
                         }
                     }
            9 -> {
                          // Dining details: the argument is ignored and the bound menu is assigned
                          // to mutableRefreshing directly instead of being posted as in the
                          // neighbouring branches.
                          val c = target as dining.DiningDetailsBindingImpl
                          val mCore: app.menu.Menu = c.menu
                          val mViewModel: DiningViewModel? = c.viewModel
                          if (mViewModel != null) {
                              mViewModel.mutableRefreshing.value = mCore
                          }
                     }
            10 -> {
                          // Event row: argument 1 posts the bound event to mutableDates, 2 to
                          // mutableError2 and 3 to mutableSelectedDate; other arguments and a
                          // missing view model do nothing.
                          val c = target as app.events.binding.EventItemBindingImpl
                          val mCore: app.events2.EventUi = c.event
                          val mViewModel: EventsViewModel? = c.viewModel
                          when (argument) {
                             1 -> if (mViewModel != null) {
                                  mViewModel.mutableDates.postValue(mCore)
                              }
                             2 -> if (mViewModel != null) {
                                  mViewModel.mutableError2.postValue(mCore)
                              }
                             3 -> if (mViewModel != null) {
                                  mViewModel.mutableSelectedDate.postValue(mCore)
                              }
                             else -> false
                         }
                     }
            11 -> {
                          // Form row: ignores the argument, maps the bound form through the view
                          // model's formUiMapper and navigates to its details with editing
                          // allowed.
                          val c = target as app.sytalix.binding.FormsItemBindingImpl
                          val mCore: forms.FormUi = c.handler
                          val mViewModel: FormsV2ListViewModel? = c.viewModel
                          if (mViewModel != null) {
                              val action = ActionFormV2ListToFormV2Details(form = mViewModel.formUiMapper.toFormV2(mCore), isEditable = true)
                              mViewModel.navigate(action)
                          }
                     }
            12 -> (target as app.ui.callbacks.PositionListener).onIndexSelected(argument)
            13 -> {
                          // Staff row: pairs the member with the binding's stateVersion in the
                          // detail action; with no view model or no member the click is ignored.
                          val c = target as app.staff.databinding.StaffItemBindingImpl
                          val mCore: Int = c.stateVersion
                          val mViewModel: NavigationViewModel? = c.viewModel
                          val mStaff: StaffMemberUI? = c.staffMember
                          if (mViewModel != null && mStaff != null) {
                              val action = StaffDetailAction(mStaff, mCore)
                              mViewModel.navigate(action)
                          }
                     }
            14 -> {
                          // Graded assessment: each click creates a new OnceValueHolder wrapping a
                          // fresh Any and assigns it directly, ignoring the argument.
                          val c = target as zalvalia.binding.GradedAssessmentBindingImpl
                          val mViewModel: GradedAssessmentViewModel? = c.viewModel
                          if (mViewModel != null) {
                              mViewModel.mutableAssessment.value = app.core.OnceValueHolder(Any())
                          }
                     }
            15 -> {
                          // Submit assessment: argument 1 asks the view model to exit; argument 2
                          // counts the answers accepted by hasAnyAnswer and emits that count with
                          // the total, so 7 of 10 answered yields AssessmentSubmission(7, 10).
                          val c = target as app.submit.binding.SubmitAssessmentFragmentBindingImpl
                          val mViewModel: SubmitAssessmentViewModel? = c.viewModel
                          when (argument) {
                             1 -> if (mViewModel != null) {
                                  mViewModel.onExitRequested()
                              }
                             2 -> if (mViewModel != null) {
                                  val completedQuestions = mViewModel.answersState.value.count { SubmitAssessmentViewModel.hasAnyAnswer(it) }
                                  mViewModel.saveAndExitEvent.value = app.core.OnceValueHolder(app.question.ui.AssessmentSubmission(completedQuestions, mViewModel.answersState.value.size))
                              }
                             else -> false
                         }
                     }
            16 -> (target as mf.ItemBindingCallback).onCallbackClick(argument)
            17 -> (target as wf.ItemActions).onCallbackClick(argument)
            18 -> (target as zf.ActionHandler).onCallbackClick(argument)
            else -> {
                          // Year grid: argument is a year, combined with the calendar's current
                          // month number, so picking 2021 while March is shown yields March 2021.
                          val c = target as YearGridAdapter
                          var day = Month.create(argument, c.materialCalendar.currentMonth!!.month)
                          // Both currentMonth and calendarConstraints must be set before a click;
                          // the !! assertions throw NullPointerException otherwise.
                          val dataSelector: CalendarConstraints = c.materialCalendar.calendarConstraints!!
                          // Keep the chosen month within the calendar's allowed range
                          if (day.compareTo(dataSelector.start) < 0) {
                              // For example, with constraints from January 2020 to December 2025,
                              // picking 2030 while June is shown builds June 2030, which is
                              // replaced by December 2025.
                              day = dataSelector.start
                          } else if (day.compareTo(dataSelector.end) > 0) {
                              day = dataSelector.end
                          }
                         // Shows the chosen month, then switches the selector back to day mode so
                         // the day grid replaces the year grid.
                         c.materialCalendar.setCurrentMonth(day)
                         c.materialCalendar.setSelector(MaterialCalendar.CalendarSelector.DAY)
                     }
        }
    }
}
