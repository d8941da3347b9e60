/*
 * Implements a one-argument function whose behaviour is chosen by caseId. In every case target is
 * cast to the receiver type that case expects and p to its argument type, so a mismatched pair
 * fails with a ClassCastException. invoke handles some cases inline and sends cases that share an
 * argument type to a helper, which switches on caseId again. Most helpers ignore a caseId they do
 * not list. The exceptions are mapString, whose fallback treats target as a JsonObject, and invoke
 * itself, whose fallback appends p to target as an ArrayList of strings. The instance holds only
 * its two constructor values.
 */
package app.classwork.list

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.core.view.isVisible

import com.branelor.classwork.ui.ClassworkListViewModel
import com.branelor.core.ui.webview.WebViewFragment
import com.branelor.media.news.ui.NewsDetailsDialogFragment
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.media.staff.ui.details.StaffDetailBottomSheet
import com.branelor.rooms.classinfo.ui.ClassInfoFragment
import com.branelor.rooms.streams.ui.StreamsViewModel
import com.branelor.ruralvista.R
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import com.branelor.submit.assignment.SubmissionHistoryFragment
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable
import com.google.gson.JsonObject

import java.io.File
import java.io.FileFilter
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import kotlin.jvm.internal.Lambda

import app.classes.ClassUI
import app.core.resolveColorAttribute
import app.data.DataItem
import app.entries.EntryCardViewHolder
import app.entries.EntryRowViewHolder
import app.entries.EntryViewHolder
import app.entries.model.Entry
import app.feed.FeedCardViewHolder
import app.feed.FeedDetailViewHolder
import app.feed.FeedItemViewHolder
import app.form.AnswerOption
import app.form.DateTimeQuestion
import app.forms.ui.CheckboxQuestionViewHolder
import app.sytalix.ui.ChoiceQuestionViewHolder
import app.forms.ui.DateQuestionViewHolder
import app.sytalix.ui.DateTimeQuestionViewHolder
import app.handler.ItemHandler
import app.home.HomeController
import app.home.HomeNewsDetailDestination
import app.links.PrefixFilter
import app.model.BaseItem
import app.navargs.GalleryNavDirections
import app.news.NewsDetailDestination
import app.news.NewsListController
import app.refresh.RefreshEvent
import app.refresh.RefreshSection
import app.selection.SelectableItem
import app.tracking.TrackingContext

/**
 * Lambda arity 1 matches the single Any? parameter of invoke; results that are naturally Unit are
 * returned explicitly so every branch yields a value.
 */
class MultiCaseLambda(val caseId: Int, val target: Any) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        return when (caseId) {
            // Uses identity, not equality, so only the target collection itself prints as "(this
            // Collection)"; an equal copy, or null, goes through toString and gives its contents
            // or "null".
            28 -> if (p === target as AbstractCollection<*>) "(this Collection)" else p.toString()
            // True when the reference has been cleared or still points to an activity equal to
            // target, so p.get() is read twice and may change between reads.
            27 -> { p as WeakReference<*>; p.get() == null || p.get() == target as Activity }
            // Copies every tracking property into the given map, overwriting entries that have the
            // same keys.
            26 -> { p as MutableMap<Any?, Any?>; p.putAll((target as TrackingContext).properties().asMap()) }
            // p must be both a BaseItem and a DataItem; either cast failing throws before the
            // handler runs.
            24 -> { (target as ItemHandler).handle((p as BaseItem) as DataItem); Unit }
            23 -> mapString(p as String)
            // Returns the Boolean result of the rename, with target as the destination.
            22 -> { p as File; p.renameTo(target as File) }
            // Returns the files that pass the target filter, or null as File.listFiles gives for a
            // path it cannot list.
            21 -> { p as File; p.listFiles(target as FileFilter) }
            20 -> mapString(p as String)
            19 -> submitList(p as List<*>?)
            18 -> submitList(p as List<*>?)
            17 -> updateSeeMoreVisibility((p as Number).toInt())
            16 -> updateSeeMoreVisibility((p as Number).toInt())
            15 -> updateSeeMoreVisibility((p as Number).toInt())
            14 -> onItemUpdated(p as RefreshEvent?)
            13 -> submitList(p as List<*>?)
            12 -> dispatchEvent(p as Entry)
            11 -> dispatchEvent(p as Entry)
            10 -> dispatchEvent(p as Entry)
            // A null intent is ignored entirely and nothing else runs.
            9 -> {
                val intent = p as Intent?
                if (intent != null) {
                    val res = target as StaffDetailBottomSheet
                    // A call intent starts only if the phone permission is already granted;
                    // otherwise permission is requested and actionIntent.i is not called on that
                    // path.
                    if (intent.action == "android.intent.action.CALL") {
                        if (res.permissionsManager.hasPermission(
                                res.requireContext(),
                                "android.permission.CALL_PHONE"
                            )
                        ) {
                            res.startActivity(intent)
                            res.viewModel.actionIntent.i(null)
                        } else {
                            res.permissionsManager.requestPermission(res, "android.permission.CALL_PHONE")
                        }
                    } else if (intent.action == "android.intent.action.VIEW") {
                        // View intents open the web view graph using the "url" extra, falling back
                        // to an empty string when the extra is absent.
                        androidx.navigation.fragment.NavHostFragment.findNavController(res).navigate(
                            R.id.webview_fragment_nav_graph, WebViewFragment.createArguments(
                                intent.getStringExtra("url") ?: "",
                                ""
                            ), null, null
                        )
                        res.viewModel.actionIntent.i(null)
                    } else {
                        res.startActivity(intent)
                        res.viewModel.actionIntent.i(null)
                    }
                }
                Unit
            }
            // p is not read; the fragment's own article decides this case.
            8 -> {
                val res = target as NewsDetailsDialogFragment
                // The gallery opens only when the article has gallery images; the start index is
                // the cover image's position in imagesToGallery, which is -1 if the cover is not
                // in that list.
                if (!res.newsArticle.gallery_images.isNullOrEmpty()) {
                    val index = res.imagesToGallery.indexOf(res.newsArticle.cover_image)
                    val navController =
                        androidx.navigation.fragment.NavHostFragment.findNavController(res)
                    navController.navigate(
                        GalleryNavDirections(
                            R.id.action_newsDetailsFragment_to_Gallery,
                            res.imagesToGallery,
                            index
                        )
                    )
                }
                Unit
            }
            7 -> postNewsArticle(p as NewsUI)
            6 -> toggleSelection(p as AnswerOption)
            5 -> toggleSelection(p as AnswerOption)
            4 -> onDateSelected(p as Long?)
            3 -> onDateSelected(p as Long?)
            2 -> postNewsArticle(p as NewsUI)
            1 -> onItemUpdated(p as RefreshEvent?)
            0 -> updateSeeMoreVisibility((p as Number).toInt())
            else -> { (target as ArrayList<String>).add(p as String); Unit }
        }
    }

    fun mapString(p: String): String? {
        return when (caseId) {
            20 -> {
                val res = target as PrefixFilter
                val set = PrefixFilter.ignoredPrefixes
                // Only the text before the first ':' is checked. For "abc:def" the prefix "abc" is
                // looked up, while a value with no ':' or one starting with ':' (index -1 or 0) is
                // always returned unchanged.
                val index = p.indexOf(':')
                // The part before the first ':' decides whether the value is dropped
                val isIgnored = index > 0 && set.contains(p.substring(0, index))
                if (isIgnored) null else p
            }
            else -> {
                // Treats p as the name of a nested object and returns that object's "id" member as
                // a string.
                val res = target as JsonObject
                res.getAsJsonObject(p).get("id").asString
            }
        }
    }

    fun updateSeeMoreVisibility(p: Int) {
        when (caseId) {
            0 -> {
                val res = target as ExpandableAttachmentViewHolder
                // Shows the label only above two; for example p = 3 shows it and p = 2 hides it.
                // The feed holders below use a threshold of four.
                res.binding.tvSeeMore.visibility = if (p > 2) View.VISIBLE else View.GONE
            }
            15 -> {
                val res = target as FeedItemViewHolder
                res.binding.tvSeeMore.visibility = if (p > 4) View.VISIBLE else View.GONE
            }
            16 -> {
                val res = target as FeedCardViewHolder
                res.binding.tvSeeMore.visibility = if (p > 4) View.VISIBLE else View.GONE
            }
            17 -> {
                val res = target as FeedDetailViewHolder
                res.binding.tvSeeMore.visibility = if (p > 4) View.VISIBLE else View.GONE
            }
        }
    }

    fun postNewsArticle(p: NewsUI) {
        when (caseId) {
            // Both cases wrap the article in a destination and navigate; they differ only in which
            // controller's navigator and which destination type are used.
            2 -> { val res = target as NewsListController; res.navigator.navigate(NewsDetailDestination(p)) }
            7 -> { val res = target as HomeController; res.navigator.navigate(HomeNewsDetailDestination(p)) }
        }
    }

    fun onDateSelected(p: Long?) {
        when (caseId) {
            3 -> {
                val res = target as DateQuestionViewHolder
                // p is an epoch-millisecond value formatted in UTC, so 0 displays as Jan 1, 1970
                // (month name in the default locale) whatever the device time zone.
                val selectedDate = SimpleDateFormat(
                    "MMM d, yyyy",
                    Locale.getDefault()
                ).apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .format(p)

                res.binding.also {
                    with(it) {
                        // Only the plain date question clears a visible error and its container
                        // background; case 4 clears just the input layout error.
                        if (tvError.isVisible) {
                            tvError.visibility = View.GONE
                            container.background = null
                        }
                        inputLayout.error = null
                        etDate.setText(selectedDate)
                        // The stored answer uses the yyyy-MM-dd pattern, also in UTC, so for p = 0
                        // the answer is "1970-01-01" and matches the displayed day.
                        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
                            timeZone = TimeZone.getTimeZone("UTC")
                        }
                        (question as DateTimeQuestion).answer = fmt.format(p)
                    }
                }
            }
            4 -> {
                val res = target as DateTimeQuestionViewHolder
                val selectedDate = SimpleDateFormat(
                    "MMM d, yyyy",
                    Locale.getDefault()
                ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(p)

                res.binding.also {
                    with(it) {
                        inputLayout.error = null
                        etDate.setText(selectedDate)
                        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
                            timeZone = TimeZone.getTimeZone("UTC")
                        }
                        (question as DateTimeQuestion).answer = fmt.format(p)
                    }
                }
            }
        }
    }

    fun submitList(p: List<*>?) {
        when (caseId) {
            // The unchecked cast only satisfies the adapter's generic type; elements are not
            // checked here.
            19 -> { val res = target as SubmissionHistoryFragment; res.adapter.submitList(p as List<Nothing>?) }
            18 -> {
                val res = target as SelectionBottomSheetDialog<SelectableItem>
                // p must not be null here. A non-empty list reports its first item as the single
                // selection, while an empty list calls onEmptySelection only if one is set.
                if (p!!.isNotEmpty()) {
                    res.onSingleSelection.invoke(
                        p.first() as SelectableItem
                    )
                } else {
                    res.onEmptySelection?.invoke()
                }
                val subjectIds = p.map { (it as SelectableItem) }
                res.onMultiSelection.invoke(subjectIds)
                // onSelectionChanged receives the initially selected items first and the new
                // selection second.
                val gradeIds = res.initSelectedItems.toList().map { (it as SelectableItem) }
                res.onSelectionChanged.invoke(gradeIds, subjectIds)
                // keepOpenUntilSaved must already hold a value. When it is false, k0 runs at once;
                // otherwise the dialog stays open with the done button locked.
                if (!res.viewModel.keepOpenUntilSaved.value!!) {
                    res.k0()
                } else {
                    val binding = res.doneBinding
                    val applyButton = binding.btnDone

                    applyButton.let {
                        // Disabling the button and swapping in a spinner and the saving text keep
                        // it from being pressed again while the save runs.
                        it.isClickable = false
                        it.isEnabled = false
                        val progressDrawable = CircularProgressIndicatorSpec(
                            it.context,
                            null,
                            0,
                            R.style.Widget_Material3_CircularProgressIndicator_ExtraSmall
                        ).apply {
                            // The spinner is tinted with the theme's colorPrimary, resolved from
                            // the fragment's context.
                            indicatorColors = intArrayOf(
                                resolveColorAttribute(
                                    res.requireContext(),
                                    com.google.android.material.R.attr.colorPrimary
                                )
                            )
                        }
                        it.icon = IndeterminateDrawable.createCircularDrawable(
                            it.context,
                            progressDrawable
                        )
                        it.text = res.requireContext().getString(R.string.saving)
                    }
                }
            }
            13 -> {
                val res = target as ClassInfoFragment
                res.adapter.submitList(p as List<Nothing>?)
            }
        }
    }

    fun dispatchEvent(p: Entry) {
        when (caseId) {
            // All three entry holders receive the entry through the same binding variable; only
            // the holder type differs.
            10 -> { val res = target as EntryViewHolder; res.binding.item = p }
            11 -> { val res = target as EntryCardViewHolder; res.binding.item = p }
            12 -> { val res = target as EntryRowViewHolder; res.binding.item = p }
        }
    }

    fun onItemUpdated(p: RefreshEvent?) {
        when (caseId) {
            1 -> {
                // Null events are dropped. An event is forwarded only when its class id equals the
                // selected class's id and its section is CLASSWORK; case 14 below does the same
                // for STREAM.
                if (p != null) {
                    val res = target as ClassworkListViewModel
                    // selectedClass must hold a value whose data is a ClassUI, or this comparison
                    // throws.
                    if (p.classId == (res.classRepository.selectedClass.value!!.data as ClassUI).id &&
                        p.section == RefreshSection.CLASSWORK
                    ) {
                        res.refreshEvent.i(
                            p
                        )
                    }
                }
            }
            14 -> {
                if (p != null) {
                    val res = target as StreamsViewModel
                    if (p.classId == (res.classRepository.selectedClass.value!!.data as ClassUI).id &&
                        p.section == RefreshSection.STREAM
                    ) {
                        res.refreshEvent.i(
                            p
                        )
                    }
                }
            }
        }
    }

    fun toggleSelection(p: AnswerOption) {
        when (caseId) {
            5 -> {
                val res = target as CheckboxQuestionViewHolder
                res.binding.apply {
                    // The option's flag is flipped, and its membership in selectedOptions is
                    // toggled separately with equality-based contains, so the two stay in step
                    // only if they agree beforehand.
                    p.isSelected = !p.isSelected
                    if (!res.selectedOptions.contains(p)) {
                        res.selectedOptions.add(p)
                    } else {
                        res.selectedOptions.remove(p)
                    }
                    // With no selections the count text is empty; with two it shows items_selected
                    // formatted with 2.
                    tvSelectedCount.text = res.selectedOptions.takeIf { it.isNotEmpty() }
                        ?.run {
                            root.context.getString(
                                R.string.items_selected,
                                res.selectedOptions.size
                            )
                        } ?: ""
                    // The error is cleared only once at least one option is selected, so
                    // deselecting the last option does not bring it back.
                    if (tvError.isVisible && res.selectedOptions.size > 0) {
                        tvError.visibility = View.GONE
                        container.background = null
                    }
                }
            }
            6 -> {
                val res = target as ChoiceQuestionViewHolder
                res.binding.apply {
                    // A choice question clears any visible error on the first tap, before the
                    // option's flag is flipped.
                    if (tvError.isVisible) {
                        tvError.visibility = View.GONE
                        container.background = null
                    }
                    p.isSelected = !p.isSelected
                }
            }
        }
    }
}
