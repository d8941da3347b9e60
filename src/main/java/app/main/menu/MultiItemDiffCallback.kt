/*
 * Decides, for DiffUtil, whether two list entries are the same item and whether their contents
 * match, for many unrelated item models at once. The constructor's `type` picks a branch in each
 * override. That branch casts both arguments to one model and compares them, mostly by
 * whole-object equality in areItemsTheSame and by one key field in areContentsTheSame. The helper
 * methods branch on `type` again, but each gives the same comparison for every value except type
 * 15 in areItemFieldsEqual. The companion's invoke hands out the same object, typed for one
 * adapter.
 */
package app.main.menu

import androidx.recyclerview.widget.DiffUtil
import athletics.AthleticsScoreSchedule
import app.calendar2.CalendarDay
import app.calendar2.CalendarMonth
import app.chat.model.ChatUI
import app.chat.thread.Participant
import app.events2.EventUi
import app.feed.FeedItem
import app.form.AnswerOption
import app.form.FormAnswerItem
import app.livefeed3.LiveFeedUI
import app.menu.Menu
import app.model.Labeled
import app.school.model.School
import app.school.model.Section
import app.ui.menu.ItemMenuClassUI
import app.ui.menu.ItemMenuFeatureUI
import app.ui.menu.ItemMenuWardUI
import attachments.AttachmentUI as Attachment2
import com.branelor.auth.login.ui.adapters.CountryCode
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.RecipientUI
import com.branelor.materials.documents.ui.models.Document
import forms.FormUI

// One callback class for many lists; `type` selects which item model is compared.
class MultiItemDiffCallback(val type: Int) : DiffUtil.ItemCallback<Any>() {
    /**
     * DiffUtil calls this first and goes on to areContentsTheSame only when it returns true. Every
     * branch casts both arguments, so an item of a different model than `type` expects throws
     * ClassCastException instead of returning false. Negative types and any type above 28 fall to
     * the LiveFeedUI branch.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        when (type) {
            // Types 0 to 2 share the School comparison, and areSchoolsEqual gives whole-object
            // equality for each of them.
            0 -> areSchoolsEqual(oldItem as School, newItem as School)
            1 -> areSchoolsEqual(oldItem as School, newItem as School)
            2 -> areSchoolsEqual(oldItem as School, newItem as School)
            3 -> oldItem as Section == newItem as Section
            4 -> oldItem as CountryCode == newItem as CountryCode
            5 -> oldItem as CalendarDay == newItem as CalendarDay
            6 -> oldItem as CalendarMonth == newItem as CalendarMonth
            7 -> areRecipientsEqual(
                oldItem as RecipientUI,
                newItem as RecipientUI
            )
            8 -> oldItem as Participant == newItem as Participant
            9 -> oldItem as MessageUI == newItem as MessageUI
            10 -> areRecipientsEqual(
                oldItem as RecipientUI,
                newItem as RecipientUI
            )
            11 -> areItemsEqual(
                oldItem as Attachment2,
                newItem as Attachment2
            )
            // Chats match here only when id, last message and unread count all agree. For example,
            // one new unread message on chat 5 makes this false, so DiffUtil treats the row as
            // removed and re-added, not as changed.
            12 -> {
                val old = oldItem as ChatUI
                val new = newItem as ChatUI
                old.id == new.id &&
                        old.lastMessage == new.lastMessage &&
                        old.unreadMessages == new.unreadMessages
            }
            13 -> areItemsEqual(
                oldItem as Attachment2,
                newItem as Attachment2
            )
            14 -> areItemsEqual(oldItem as Attachment2, newItem as Attachment2)
            15 -> areItemsEqual(oldItem as Attachment2, newItem as Attachment2)
            16 -> oldItem as ItemMenuFeatureUI == newItem as ItemMenuFeatureUI
            17 -> oldItem as ItemMenuClassUI == newItem as ItemMenuClassUI
            18 -> oldItem as ItemMenuWardUI == newItem as ItemMenuWardUI
            19 -> oldItem as Labeled == newItem as Labeled
            // Documents match by name and parent folder together. The same name in two folders
            // counts as two items, and a rename counts as a new item.
            20 -> {
                val old = oldItem as Document
                val new = newItem as Document
                old.name == new.name && old.parentFolder == new.parentFolder
            }
            21 -> oldItem as AthleticsScoreSchedule == newItem as AthleticsScoreSchedule
            22 -> oldItem as FeedItem == newItem as FeedItem
            23 -> oldItem as Menu == newItem as Menu
            24 -> oldItem as EventUi == newItem as EventUi
            25 -> areItemsEqual(oldItem as Attachment2, newItem as Attachment2)
            26 -> oldItem as FormAnswerItem == newItem as FormAnswerItem
            27 -> oldItem as AnswerOption == newItem as AnswerOption
            28 -> oldItem as FormUI == newItem as FormUI
            else -> oldItem as LiveFeedUI == newItem as LiveFeedUI
        }

    /**
     * Reached only for pairs that areItemsTheSame accepted. A false here makes DiffUtil rebind the
     * existing row instead of moving it. Each branch compares one key field, and the else branch
     * again covers every type not listed, including negatives.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        when (type) {
            0 -> areSchoolIdsEqual(oldItem as School, newItem as School)
            1 -> areSchoolIdsEqual(oldItem as School, newItem as School)
            2 -> areSchoolIdsEqual(
                oldItem as School,
                newItem as School
            )
            3 -> (oldItem as Section).id == (newItem as Section).id
            // Country codes compare only by their number, so entries sharing a dialling number
            // count as equal content.
            4 -> (oldItem as CountryCode).countryCodeNumber == (newItem as CountryCode).countryCodeNumber
            5 -> (oldItem as CalendarDay).yearMonthDay == (newItem as CalendarDay).yearMonthDay
            6 -> (oldItem as CalendarMonth).yearMonth == (newItem as CalendarMonth).yearMonth
            7 -> areRecipientIdsEqual(
                oldItem as RecipientUI,
                newItem as RecipientUI
            )
            8 -> (oldItem as Participant).userId == (newItem as Participant).userId
            9 -> (oldItem as MessageUI).id == (newItem as MessageUI).id
            10 ->
                areRecipientIdsEqual(oldItem as RecipientUI, newItem as RecipientUI)
            11 ->
                areItemFieldsEqual(oldItem as Attachment2, newItem as Attachment2)
            12 -> {
                val old = oldItem as ChatUI
                val new = newItem as ChatUI
                old.id == new.id
            }
            13 ->
                areItemFieldsEqual(oldItem as Attachment2, newItem as Attachment2)
            14 -> areItemFieldsEqual(oldItem as Attachment2, newItem as Attachment2)
            // Type 15 is the only attachment list whose contents compare by name rather than id,
            // through areItemFieldsEqual.
            15 -> areItemFieldsEqual(oldItem as Attachment2, newItem as Attachment2)
            16 -> (oldItem as ItemMenuFeatureUI).type == (newItem as ItemMenuFeatureUI).type
            17 -> (oldItem as ItemMenuClassUI).classId == (newItem as ItemMenuClassUI).classId
            18 -> (oldItem as ItemMenuWardUI).userId == (newItem as ItemMenuWardUI).userId
            19 -> (oldItem as Labeled).label == (newItem as Labeled).label
            20 -> (oldItem as Document).id == (newItem as Document).id
            21 -> (oldItem as AthleticsScoreSchedule).id == (newItem as AthleticsScoreSchedule).id
            22 -> (oldItem as FeedItem).baseId == (newItem as FeedItem).baseId
            23 -> (oldItem as Menu).id == (newItem as Menu).id
            24 -> (oldItem as EventUi).id == (newItem as EventUi).id
            25 ->
                areItemFieldsEqual(oldItem as Attachment2, newItem as Attachment2)
            26 -> (oldItem as FormAnswerItem).id == (newItem as FormAnswerItem).id
            27 -> (oldItem as AnswerOption).id == (newItem as AnswerOption).id
            28 -> (oldItem as FormUI).id == (newItem as FormUI).id
            else -> (oldItem as LiveFeedUI).id == (newItem as LiveFeedUI).id
        }

    /**
     * Every branch, including else, returns full equality, so the result does not depend on
     * `type`.
     */
    fun areSchoolsEqual(oldItem: School, newItem: School): Boolean =
        when (type) {
            0 -> oldItem == newItem
            1 -> oldItem == newItem
            else -> oldItem == newItem
        }

    fun areRecipientsEqual(oldItem: RecipientUI, newItem: RecipientUI): Boolean =
        when (type) {
            7 -> oldItem == newItem
            else -> oldItem == newItem
        }

    fun areItemsEqual(oldItem: Attachment2, newItem: Attachment2): Boolean =
        when (type) {
            11 -> oldItem == newItem
            13 -> oldItem == newItem
            14 -> oldItem == newItem
            15 -> oldItem == newItem
            else -> oldItem == newItem
        }

    fun areSchoolIdsEqual(oldItem: School, newItem: School): Boolean =
        when (type) {
            0 -> oldItem.id == newItem.id
            1 -> oldItem.id == newItem.id
            else -> oldItem.id == newItem.id
        }

    fun areRecipientIdsEqual(oldItem: RecipientUI, newItem: RecipientUI): Boolean =
        when (type) {
            7 -> oldItem.id == newItem.id
            else -> oldItem.id == newItem.id
        }

    /**
     * Type 15 compares attachment names and every other type compares ids. For example,
     * attachments with ids 3 and 4 but the same name give true under type 15 and false under type
     * 11.
     */
    fun areItemFieldsEqual(oldItem: Attachment2, newItem: Attachment2): Boolean =
        when (type) {
            11 -> oldItem.id == newItem.id
            13 -> oldItem.id == newItem.id
            14 -> oldItem.id == newItem.id
            15 -> oldItem.name == newItem.name
            else -> oldItem.id == newItem.id
        }

    /**
     * The class has no type parameter, so a call with an explicit type argument such as
     * MultiItemDiffCallback<School>(0) resolves to this invoke rather than the constructor.
     * Generics are erased, so the cast is not checked at runtime, and a wrong [T] only shows up as
     * a ClassCastException inside the comparison branches.
     */
    companion object {
        /** The callback of list [type] typed for its items [T] (a list adapter of [T] takes it). */
        @Suppress("UNCHECKED_CAST")
        operator fun <T : Any> invoke(type: Int): DiffUtil.ItemCallback<T> =
            MultiItemDiffCallback(type) as DiffUtil.ItemCallback<T>
    }
}
