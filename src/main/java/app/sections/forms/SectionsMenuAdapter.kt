/*
 * Shows paged Section items as menu rows, each with an icon and a name, and highlights the row
 * whose id matches the view model's current section. onCreateViewHolder inflates a row, checks
 * that both child views exist and wraps them in a SectionsMenuViewHolder that also keeps this
 * adapter. onBindViewHolder reaches the view model through that reference, picks a checked, remote
 * or bundled icon, then sets the background and the click dispatcher.
 */
package app.sections.forms

import android.view.LayoutInflater
import android.webkit.URLUtil
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.chat.threadinfo.ThreadInfoIcons
import app.database.queries.ItemSectionsMenuBinding
import app.main.menu.MultiItemDiffCallback
import app.main.menu.ViewClickDispatcher
import androidx.recyclerview.widget.DiffUtil
import app.school.model.Section
import androidx.paging.PagingDataAdapter
import app.ui.dpToPx
import com.branelor.app.main.menu.sections.SectionsMenuViewModel
import com.branelor.ruralvista.R
import com.branelor.ruralvista.R.id as ViewIds
import kotlinx.coroutines.runBlocking

class SectionsMenuAdapter(
    val viewModel: SectionsMenuViewModel
) : PagingDataAdapter<Section, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        @Suppress("UNCHECKED_CAST")
        val DIFF_CALLBACK = MultiItemDiffCallback(3) as DiffUtil.ItemCallback<Section>
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only returns SectionsMenuViewHolder.
        val binding = (holder as SectionsMenuViewHolder).binding
        // getItem gives null for paging placeholders, and such a row is left unchanged.
        val section = getItem(position) as Section?
        if (section != null) {
            val iconView = binding.ivSectionIcon
            val padding0 = dpToPx(0)
            // Reset on every bind so a recycled row drops any padding set earlier.
            iconView.setPadding(padding0, padding0, padding0, padding0)
            val viewModel = holder.adapter.viewModel
            // Blocks until the currently selected section is known
            val currentSection = runBlocking { viewModel.currentSectionUseCase.getCurrentSection() }
            // Compared by id: a section with id 5 is selected whenever the current section's id is
            // 5.
            val isSelected = section.id == currentSection.id
            if (isSelected) {
                binding.ivSectionIcon.setImageResource(R.drawable.ic_rooms_menu_feature_checked)
            } else {
                val iconUrl = section.icon
                if (URLUtil.isValidUrl(iconUrl)) {
                    // The bundled icon shows until Glide loads the URL into the same view.
                    binding.ivSectionIcon.setImageResource(ThreadInfoIcons.get("forms_v2").drawableRes)
                    com.bumptech.glide.Glide.with(binding.root.context)
                        .load(iconUrl)
                        .listener(IconLoadListener(binding))
                        .into(binding.ivSectionIcon)
                } else {
                    // A value that is not a URL is used as a key into ThreadInfoIcons.
                    binding.ivSectionIcon.setImageResource(ThreadInfoIcons.get(iconUrl).drawableRes)
                }
            }
            val titleView = binding.tvSectionName
            val name = section.name
            titleView.text = name
            titleView.contentDescription = name
            val root = binding.root
            // Both branches set the background, so a recycled row never keeps an old highlight.
            if (isSelected) {
                root.setBackgroundResource(R.drawable.bg_square_rounded_corners_8pd_color_white_alpha_20)
            } else {
                root.setBackgroundColor(
                    ContextCompat.getColor(root.context, android.R.color.transparent)
                )
            }
            // A new dispatcher on each bind captures this section, so a click reports the item the
            // row shows now.
            root.setOnClickListener(ViewClickDispatcher(3, holder.adapter, section))
        }
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sections_menu, parent, false)
        // Tracks the lookup in progress so the exception names the first missing view, for example
        // tv_section_name when only the name view is absent.
        var missingId = ViewIds.iv_section_icon
        val icon = root.findViewById<AppCompatImageView>(ViewIds.iv_section_icon)
        if (icon != null) {
            missingId = ViewIds.tv_section_name
            val name = root.findViewById<TextView>(ViewIds.tv_section_name)
            if (name != null) {
                return SectionsMenuViewHolder(
                    this,
                    ItemSectionsMenuBinding(root as ConstraintLayout, icon, name)
                )
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(missingId)
        )
    }
}
