/*
 * Picks the icon an ImageView shows for an attachment and holds two lists of video and audio file
 * extensions. The choice is made from the position (ordinal) of the attachment's type in its enum.
 * Document types get fixed drawables, image types are loaded from their url with Glide, and link
 * types get a Drive or a generic link icon.
 */
package app.attachments3

import android.widget.ImageView
import com.branelor.ruralvista.R
import attachments.AttachmentUI as Attachment2
import app.core.orFalse
import app.ui.dpToPx
import app.ui.isGoogleDriveUrl

object AttachmentIcons {
    /**
     * Lowercase extensions with no leading dot, so any lookup has to strip the dot and lowercase
     * the name first.
     */
    @JvmField
    val VIDEO_EXTENSIONS: List<String> = listOf(
        "mp4",
        "m4p",
        "m4v",
        "m4a",
        "m4b",
        "mov",
        "f4v",
        "3gp",
        "ogg",
        "wmv",
        "webm",
        "flv",
        "avi",
        "mkv",
        "yuv",
        "amv",
        "mpg",
        "mpeg",
        "m4v",
        "svi",
        "3g2",
        "mxf",
        "roq",
        "nsv"
    )

    @JvmField
    val AUDIO_EXTENSIONS: List<String> = listOf(
        "aa",
        "aac",
        "aax",
        "aiff",
        "alac",
        "au",
        "ape",
        "awb",
        "dvf",
        "flac",
        "mmf",
        "mp3",
        "mpc",
        "nsf",
        "raw",
        "sln",
        "tta",
        "voc",
        "vox",
        "wav",
        "wma",
        "wv",
        "8svx"
    )

    @JvmStatic
    fun setAttachmentIcon(view: ImageView, attachment: Attachment2?) {
        // A null attachment or a null type leaves the view untouched, so it keeps whatever image
        // it already showed.
        if (attachment != null) {
            val type = attachment.type
            if (type != null) {
                val url = attachment.url
                // This matches on ordinal, not on named constants, so reordering the enum changes
                // the icons. Ordinal 0, 6 and anything above 7 fall through to the generic file
                // icon.
                when (type.ordinal) {
                    1 -> view.setImageResource(R.drawable.ic_pdf)
                    2 -> view.setImageResource(R.drawable.ic_doc)
                    3 -> view.setImageResource(R.drawable.ic_ppt)
                    4 -> view.setImageResource(R.drawable.ic_xls)
                    // Glide fetches the url and crops it to fill the view. It rounds the corners
                    // by 4 dp converted to pixels and shows ic_image if the load fails.
                    5 -> com.bumptech.glide.Glide.with(view.getContext()).load(url).centerCrop()
                        .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(dpToPx(4)))
                        .error(R.drawable.ic_image).into(view)

                    // orFalse turns a null check result into false, so an unknown url gets the
                    // generic link icon.
                    7 -> if (url.isGoogleDriveUrl().orFalse()) view.setImageResource(
                        R.drawable.ic_google_drive_color
                    )
                    else view.setImageResource(R.drawable.ic_link_attachments)

                    else -> view.setImageResource(R.drawable.ic_generic_file)
                }
            }
        }
    }
}
