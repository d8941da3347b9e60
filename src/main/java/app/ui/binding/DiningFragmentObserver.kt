/*
 * Routes values from several observed sources into a DiningFragment, with the branch chosen by the
 * kind fixed at construction. Kind 0 loads a dining section's filters as menu items. Kind 1
 * applies a nullable filter to the paging data source and restyles the toolbar filter button. Kind
 * 2 fills the disclaimer button. Any other kind selects a menu by numeric id.
 */
package app.ui.binding

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import app.main.menu.ViewClickDispatcher
import app.menu.Disclaimer
import app.school.model.FeedType
import app.school.model.Filter
import app.school.model.Section
import app.ui.resolveThemeColor
import com.branelor.media.dining.ui.DiningFragment
import com.branelor.ruralvista.R
import dining.DiningBinding

public class DiningFragmentObserver(
    private val fragment: DiningFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

	override fun invoke(value: Any?) {
		when (kind) {
			0 -> {
				val section = value as Section
				// Sections of other feed types are ignored, so the menu items and selection stay
				// as they were.
				if (section.getType() === FeedType.DINING) {
					fragment.getDiningViewModel().getMenuItems().setValue(section.getFilters())
					fragment.getDiningViewModel().selectItem(null)
				}
			}
			1 -> {
				val selectedFilter = value as Filter?
				val diningViewModel = fragment.getDiningViewModel()
				val selectedFilterId = selectedFilter?.getId()
				// Comparing first avoids invalidating the paging source, and so reloading the
				// list, when the same filter or null is emitted again.
				if (selectedFilterId != diningViewModel.getDiningDataSourceFactory().getSelectedMenuId()) {
					diningViewModel.getDiningDataSourceFactory().setSelectedMenuId(selectedFilterId)
					val pagingSource = diningViewModel.getDiningDataSourceFactory().getMenuFlow().getValue()
					if (pagingSource != null) {
						// Invalidating makes the pager request a new source, which reads the menu
						// id just stored.
						pagingSource.invalidate()
					}
				}
				val requireBinding2 = fragment.requireBinding() as DiningBinding
				val filterView = requireBinding2.toolbar.getChildAt(0).findViewById<View>(R.id.menu_filter)
				if (filterView != null) {
					filterView.setBackgroundResource(R.drawable.circle_menu_item_primary)
					val background = filterView.getBackground()
					// An active filter draws the circle fully opaque at 255 of 255; with no filter
					// it drops to 25, roughly 10%, so the button looks idle.
					val alpha = if (selectedFilter != null) 255 else 25
					background.setAlpha(alpha)
				}
				val icon = requireBinding2.toolbar.getMenu().findItem(R.id.menu_filter).getIcon()
				if (icon != null) {
					// The tint inverts with the background: onPrimary sits over the solid circle
					// and primary over the faint one.
					val intValue2 = fragment.requireContext().resolveThemeColor(
						if (selectedFilter != null) R.attr.colorOnPrimary else R.attr.colorPrimary
					)
					icon.setTint(intValue2)
				}
			}
			2 -> {
				val disclaimerData = value as Disclaimer

				fragment.getBinding().btnDisclaimer.setEnabled(true)

				val disclaimer: String = fragment.getResources().getString(R.string.usda_disclaimer)
				// Falls back to the USDA disclaimer text when no link text is given
				val linkText = if (disclaimerData.mobileLinkText.isEmpty()) disclaimer else disclaimerData.mobileLinkText

				val spannable = SpannableString(linkText)
				// Underlines the whole label; a 10-character text gets a span from 0 to 10.
				spannable.setSpan(UnderlineSpan(), 0, spannable.length, 0)
				val button = (fragment.requireBinding() as DiningBinding).btnDisclaimer
				button.setText(spannable)
				button.setOnClickListener(
					ViewClickDispatcher(
						14,
						fragment,
						disclaimerData
					)
				)
			}
			else -> {
				// Any Number is accepted; an Int 7 becomes 7L.
				val menuId = (value as Number).toLong()
				fragment.getDiningViewModel().selectItem(menuId)
			}
		}
	}
}
