/*
 * Routes a toggle's checked change by kind: 0 sends a translate toggle to the thread info view
 * model, 1 and 2 update email notification preferences, and any other kind updates a chip's group
 * before forwarding the change.
 */
package app.chat.threadinfo

import android.widget.CompoundButton
import com.branelor.chat.ui.threadinfo.ThreadInfoFragment
import com.branelor.media.settings.ui.AnnouncementsNotificationsFragment
import com.branelor.media.settings.ui.MessagesNotificationsFragment
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.material.chip.Chip

class ThreadInfoCheckedChangeListener(
    val kind: Int,
    val target: Any
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            // The target must match its kind; a mismatched pair fails the cast with
            // ClassCastException.
            0 -> {
                val fragment = target as ThreadInfoFragment
                fragment.viewModel.dispatchAction(TranslateToggled(isChecked))
            }
            // Kinds 1 and 2 differ only in the category key they write.
            1 -> {
                val fragment = target as AnnouncementsNotificationsFragment
                fragment.unsafeViewModel.updatePreferences("rooms-announcements", "email", isChecked)
            }
            2 -> {
                val fragment = target as MessagesNotificationsFragment
                fragment.unsafeViewModel.updatePreferences("rooms-chat", "email", isChecked)
            }
            else -> {
                // keeps the chip's group in sync, then forwards to the chip's own listener
                val chip = target as Chip
                // When H is null the group step is skipped, but the change is still forwarded.
                chip.H?.let { listener ->
                    val group = listener as lm.j_2
                    if (isChecked) {
                        // j runs only if a(chip) returns true on check, or if l(chip, b) returns
                        // true on uncheck.
                        if ((group.D as s3_2).a(chip)) {
                            (group.D as s3_2).j()
                        }
                    } else if ((group.D as s3_2).l(chip, (group.D as s3_2).b)) {
                        (group.D as s3_2).j()
                    }
                }
                chip.G?.onCheckedChanged(buttonView, isChecked)
            }
        }
    }
}
