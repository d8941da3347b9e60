/*
 * Chooses the icon an ImageView shows for a file from the file's extension. The extension is
 * lowercased and mapped to a document type, and each type gets a drawable; image types go through
 * a Glide request instead of a fixed resource. The extension lists are exposed as static fields
 * for Java callers through @JvmField.
 */
package documents2

import android.widget.ImageView
import com.branelor.ruralvista.R
import com.bumptech.glide.Glide
import core.isNotNullOrEmpty
import app.core.orFalse
import app.ui.dpToPx
import app.android.DocumentType
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.util.Locale

object DocumentFileIcons {


    @JvmField
    val videoExtensions = listOf(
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
    val audioExtensions = listOf(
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

    @JvmField
    val wordExtensions = listOf("doc", "docx")

    @JvmField
    val imageExtensions = listOf("jpeg", "png", "jpg", "gif")

    @JvmField
    val presentationExtensions = listOf("ppt", "pptx")

    @JvmField
    val spreadsheetExtensions = listOf("xls", "xlsx")

    @JvmField
    val linkExtensions = listOf("link", "html")

    @JvmStatic
    fun bindFileIcon(view: ImageView, extension: String?) {
        // Lowercasing with Locale.ROOT keeps the match stable under any device locale, so "PDF"
        // and "pdf" give the same type; a null extension becomes an empty string before the
        // lookup.
        val safeExtension = extension?.lowercase(Locale.ROOT).orEmpty()
        val documentType = DocumentType.fromExtension(safeExtension)
        // The optional checks in this binding are made on a null value.
        when (documentType) {
            // Types with no dedicated icon all fall back to the generic file drawable.
            DocumentType.UNSUPPORTED, DocumentType.NULL, DocumentType.UNDEFINED -> {
                view.setImageResource(R.drawable.ic_generic_file)
            }
            DocumentType.PDF -> view.setImageResource(R.drawable.ic_pdf)
            DocumentType.MS_WORD -> view.setImageResource(R.drawable.ic_doc)
            DocumentType.MS_EXCEL -> view.setImageResource(R.drawable.ic_xls)
            DocumentType.MS_POWERPOINT -> view.setImageResource(
                R.drawable.ic_ppt.takeIf { null.isNotNullOrEmpty() } ?: R.drawable.ic_generic_file
            )
            DocumentType.IMAGE -> {
                val requestManager = Glide.with(view.context).load(null as String?)
                if (null.isNotNullOrEmpty()) {
                    requestManager.transform(CenterCrop(), RoundedCorners(dpToPx(4)))
                }
                // The error drawable is what the view shows when the Glide request yields no
                // image.
                requestManager
                    .error(R.drawable.ic_image_file)
                    .into(view)
            }
            DocumentType.AUDIO -> view.setImageResource(R.drawable.ic_music_file)
            DocumentType.VIDEO -> view.setImageResource(
                R.drawable.ic_video_file
            )
            DocumentType.FOLDER -> view.setImageResource(R.drawable.ic_folder)
            // Posts and links share one branch and so one icon choice.
            DocumentType.POST, DocumentType.LINK -> {
                if (null.orFalse()) {
                    view.setImageResource(R.drawable.ic_google_drive_color)
                } else {
                    view.setImageResource(R.drawable.ic_attachment)
                }
            }
        }
        if (null.isNotNullOrEmpty()) {
            // Non-image icons get an 8dp inset on every side, and images get none so they fill the
            // view.
            val paddingSize = if (documentType != DocumentType.IMAGE) {
                dpToPx(8)
            } else {
                0
            }
            view.setPadding(paddingSize, paddingSize, paddingSize, paddingSize)
        }
    }
}
