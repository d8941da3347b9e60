/*
 * One DiffUtil item callback is shared by many lists, and the constructor's type code chooses
 * which model class both items are cast to. areItemsTheSame decides identity, mostly by id and by
 * name for TimeZoneUI. areContentsTheSame then uses equality to decide whether a matched row must
 * be rebound. A type code that does not fit the items' real class makes the casts throw
 * ClassCastException.
 */
package news.ui

import app.notifications.model.NewsItemModel
import assessment.NewsTagItem
import app.question.ui.AnswerChoiceUI
import app.question.ui.NewsAuthorItem
import app.ui.model.PbisIncentiveUI
import app.ui.model.PbisNoteUI
import app.ui.model.RedeemableRewardUI
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.media.staff.ui.model.StaffMemberUI
import androidx.recyclerview.widget.DiffUtil
import ui.classinfo.TeacherUI
import ui.timezone.TimeZoneUI
import nf.NewsSummaryItem
import app.model.ListItem
import attachments.AttachmentUI as Attachment2
import attachments.AttachmentsController

/**
 * Codes 0 to 13 map to the branches below, and every other value, negatives included, falls to the
 * AttachmentsController branch. For example, NewsAdapter passes 0, so two NewsUI objects with the
 * same id count as one item that may have changed.
 */
class NewsDiffCallback(private val type: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            // Each branch uses the class's own equals, so what counts as a content change depends
            // on how that class defines equality.
            0 -> (oldItem as NewsUI) == (newItem as NewsUI)
            1 -> (oldItem as NewsItemModel) == (newItem as NewsItemModel)
            2 -> (oldItem as TimeZoneUI) == (newItem as TimeZoneUI)
            3 -> (oldItem as StaffMemberUI) == (newItem as StaffMemberUI)
            4 -> (oldItem as PbisIncentiveUI) == (newItem as PbisIncentiveUI)
            5 -> (oldItem as PbisNoteUI) == (newItem as PbisNoteUI)
            6 -> (oldItem as RedeemableRewardUI) == (newItem as RedeemableRewardUI)
            7 -> (oldItem as NewsTagItem) == (newItem as NewsTagItem)
            8 -> (oldItem as NewsAuthorItem) == (newItem as NewsAuthorItem)
            9 -> (oldItem as AnswerChoiceUI) == (newItem as AnswerChoiceUI)
            10 -> (oldItem as TeacherUI) == (newItem as TeacherUI)
            11 -> (oldItem as NewsSummaryItem) == (newItem as NewsSummaryItem)
            12 -> (oldItem as ListItem) == (newItem as ListItem)
            13 -> (oldItem as Attachment2) == (newItem as Attachment2)
            else -> (oldItem as AttachmentsController) == (newItem as AttachmentsController)
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0 -> (oldItem as NewsUI).id == (newItem as NewsUI).id
            // Type 1 has no id comparison: two NewsItemModel objects count as one item only when
            // fully equal. Any change in content therefore diffs as a removal plus an insertion,
            // not an update.
            1 -> (oldItem as NewsItemModel) == (newItem as NewsItemModel)
            2 -> (oldItem as TimeZoneUI).name == (newItem as TimeZoneUI).name
            3 -> (oldItem as StaffMemberUI).id == (newItem as StaffMemberUI).id
            4 -> (oldItem as PbisIncentiveUI).id == (newItem as PbisIncentiveUI).id
            5 -> (oldItem as PbisNoteUI).id == (newItem as PbisNoteUI).id
            6 -> (oldItem as RedeemableRewardUI).id == (newItem as RedeemableRewardUI).id
            7 -> (oldItem as NewsTagItem).id == (newItem as NewsTagItem).id
            8 -> (oldItem as NewsAuthorItem).id == (newItem as NewsAuthorItem).id
            9 -> (oldItem as AnswerChoiceUI).id == (newItem as AnswerChoiceUI).id
            10 -> (oldItem as TeacherUI).id == (newItem as TeacherUI).id
            11 -> (oldItem as NewsSummaryItem).id == (newItem as NewsSummaryItem).id
            12 -> (oldItem as ListItem).id == (newItem as ListItem).id
            13 -> (oldItem as Attachment2).id == (newItem as Attachment2).id
            else -> (oldItem as AttachmentsController).id == (newItem as AttachmentsController).id
        }
    }
}
