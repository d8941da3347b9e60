/*
 * Fills the fragment's profile header from a RoomsUser. Glide loads the avatar into the picture
 * view, center-cropped with rounded corners, and shows a rounded purple initials drawable as the
 * placeholder. It then sets the name and email text, and shows the wards section only for
 * guardians.
 */
package app.velvorio

import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import androidx.core.content.ContextCompat
import app.rooms.RoomsUser
import app.ui.dpToPx
import app.ui.views.TextDrawable
import app.ui.views.TextDrawableBuilder
import com.branelor.classsectionmenu.VelvoRioFragment
import com.branelor.ruralvista.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

suspend fun bindProfile(profile: RoomsUser, fragment: VelvoRioFragment) {
    val binding      = fragment.binding
    val profileImage = binding.ivVelvoRioUserProfilePicture
    val photoUrl     = profile.avatarUrl
    // The dp values are converted once. They size the corner rounding of the loaded image, the
    // initials font and the placeholder corners.
    val strokeInPx = dpToPx(8)
    val imageViewSizePx = dpToPx(18)
    val cornerRadiusInPx = dpToPx(6)
    val initials     = profile.initials

    Glide
        .with(profileImage.context)
        .load(photoUrl)
        .transform(CenterCrop(), RoundedCorners(strokeInPx))
        .placeholder(TextDrawable(TextDrawableBuilder().apply {
            fontSize = imageViewSizePx
            color = ContextCompat.getColor(profileImage.context, R.color.primaryPurple)
            radius = cornerRadiusInPx.toFloat()
            // RoundRectShape takes eight radii, an x and a y value for each of the four corners,
            // so every corner is rounded equally.
            shape = RoundRectShape(FloatArray(8) { cornerRadiusInPx.toFloat() }, null, null)
            // As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white.
            textColor = -1
            text = initials
        }))
        .into(profileImage)

    binding.tvVelvoRioUserName.text = profile.fullName
    binding.tvVelvoRioUserEmail.text = profile.email

    val isGuardian = profile.isGuardian
    // The title, both dividers and the wards selector switch together. GONE also removes them from
    // the layout for users who are not guardians.
    listOf(binding.tvVelvoRioStudentTitle, binding.vDivider, binding.rvVelvoRioWardsSelector, binding.vDivider2).forEach {
        it.visibility = if (isGuardian) View.VISIBLE else View.GONE
    }
}
