/*
 * Maps a section's icon name to a drawable by an exact, case-sensitive match, falling back to
 * DEFAULT for any unknown or empty name.
 */
package app.chat.threadinfo

import androidx.annotation.DrawableRes
import com.branelor.ruralvista.R

/** The icon of a school section in the menus, by the icon name the organization API gives the section. */
enum class ThreadInfoIcons(val iconName: String, @DrawableRes val drawableRes: Int) {
    LIVE_FEED("live_feed", R.drawable.ic_section_live_feed),
    NEWS("news", R.drawable.ic_section_news),
    EVENTS("events", R.drawable.ic_section_events),
    ATHLETICS("athletics", R.drawable.ic_section_athletics),
    STAFF("staff", R.drawable.ic_section_staff),
    DINING("dining", R.drawable.ic_section_dining),
    NOTIFICATIONS("notifications", R.drawable.ic_section_notifications),
    DOCUMENTS("documents", R.drawable.ic_section_documents),
    PAGES("pages", R.drawable.ic_section_pages),
    FORMS("forms", R.drawable.ic_section_forms),
    /**
     * Same drawable as FORMS; only the name differs.
     */
    FORMS_V2("forms_v2", R.drawable.ic_section_forms),
    DEFAULT("", R.drawable.ic_section_pages);

    companion object {
        /**
         * Takes the first entry whose name equals iconName exactly; e.g. "Forms" matches none and
         * yields DEFAULT, the pages icon.
         */
        @JvmStatic
        fun get(iconName: String): ThreadInfoIcons = entries.firstOrNull { it.iconName == iconName } ?: DEFAULT
    }
}
