/*
 * Shows one news article in a bottom sheet. onCreate reads the article from the navigation
 * arguments, and onCreateDialog binds the layout, renders the article HTML in a WebView with a
 * prepended stylesheet, and loads the author avatar and the rounded cover image. Tapping the cover
 * opens the gallery at the cover, and the share button copies the link to the clipboard and opens
 * a chooser. The button stays disabled while the chooser is open and is re-enabled when the same
 * request code comes back in onActivityResult.
 */
package com.branelor.media.news.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs

import com.branelor.media.news.ui.model.NewsUI
import com.branelor.ruralvista.R
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton

import imagetransform.CornerRoundingTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop

import app.gallery.GalleryFragmentArgs
import android.content.ClipData
import android.content.ClipboardManager
import androidx.navigation.fragment.findNavController

import app.news.databinding.NewsDialogFragmentBindingBase as NewsDetailDialogFragmentBinding

import news.ui.FabShowListener
import news.ui.NewsDetailsDialogFragmentArgs
import news.ui.TouchListener

import app.ui.loadInitialsAvatar
import app.ui.resolveThemeColor
import app.ui.SafeClickListener

import app.attachments3.AttachmentWebViewClient

class NewsDetailsDialogFragment : BottomSheetDialogFragment() {

    override fun getTheme(): Int {
        return R.style.ThemeOverlay_Branelor_BottomSheetDialog_TransparentBg
    }

    private val args: NewsDetailsDialogFragmentArgs by navArgs()
    /**
     * newsArticle is set in onCreate, which runs before onCreateDialog, so every later method can
     * read it; galleryImages is copied from it at the same time.
     */
    lateinit var newsArticle: NewsUI
    lateinit var galleryImages: Array<String>
    lateinit var binding: NewsDetailDialogFragmentBinding
    /**
     * fab is read by the share method, showDownloadView and onActivityResult, so it must be
     * assigned before any of them runs or the lateinit access throws.
     */
    lateinit var fab: FloatingActionButton

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            val view = View.inflate(this@NewsDetailsDialogFragment.context, R.layout.news_detail_dialog_fragment, null)
            // bind returns null when the view does not come from a data-binding layout, and the !!
            // turns that into an exception during dialog creation.
            binding = DataBindingUtil.bind<NewsDetailDialogFragmentBinding>(view)!!
            setContentView(view)
            // setContentView must come first, because only then does the inflated view have a
            // parent for this cast.
            val parent = view.parent as View
            BottomSheetBehavior.from(parent)
            setOnShowListener(FabShowListener(this@NewsDetailsDialogFragment))
            binding.item = newsArticle
            binding.coverImage.setOnClickListener(SafeClickListener { openCoverInGallery() })
            if (!newsArticle.content.isNullOrEmpty()) {
                binding.webView.settings.javaScriptEnabled = true
                binding.webView.webViewClient = AttachmentWebViewClient(1, this@NewsDetailsDialogFragment)
                val context = requireContext()
                // "#AARRGGBB" without the leading '#' and the alpha byte
                val primaryColor = ("#" + Integer.toHexString(context.resolveThemeColor(com.facebook.stetho.R.attr.colorPrimary))).substring(3)
                val css = "<style> a { color: " + primaryColor + " !important; overflow-wrap: break-word;} iframe {display: inline; height: auto; width: 100%; } body { display: block; margin: 0px; } img{max-width:100%; height:auto !important; width:auto !important;} table { \n" +
                        "  width: 95%; \n" +
                        "  height: fit-content; \n" +
                        "  table-layout: fixed; \n" +
                        "  overflow-y: scroll; \n" +
                        "  border-collapse: collapse; \n" +
                        "  border: 1px solid #000; \n" +
                        "  word-wrap: break-word;\n" +
                        "} \n" +
                        "tr, td, th { \n" +
                        "  border: 1px solid #000;\n" +
                        "  padding: 15px 20px; \n" +
                        "  vertical-align: top; \n" +
                        "} </style>"
                val htmlString = css + newsArticle.content
                // The HTML reaches loadData as base64, so characters such as '#' and '%' in the
                // stylesheet and the article need no URL escaping; the MIME string declares UTF-8
                // to match the bytes encoded here.
                val encodedHtml = Base64.encodeToString(htmlString.toByteArray(Charsets.UTF_8), Base64.NO_PADDING)
                binding.webView.loadData(encodedHtml, "text/html; charset=utf-8", "base64")
                binding.webView.visibility = View.VISIBLE
            } else {
                binding.webView.visibility = View.GONE
            }
            binding.webView.setOnTouchListener(TouchListener(0, this@NewsDetailsDialogFragment))
            binding.ivNewsListItemAuthorAvatar.loadInitialsAvatar(newsArticle.author_avatar, newsArticle.author)
            if (!newsArticle.cover_image.isNullOrBlank()) {
                // 4 × 3.5 gives 14 density-independent units; multiplied by a screen density of
                // 2.0, both corner radii become 28 pixels.
                val cornerRadius = 4 * 3.5f
                Glide.with(view.context).load(newsArticle.cover_image).transform(CenterCrop(), CornerRoundingTransformation(cornerRadius * view.resources.displayMetrics.density, cornerRadius * view.resources.displayMetrics.density)).into(binding.coverImage)
            } else {
                // Without a cover image the cover view is removed and the root layout takes a
                // background drawable instead.
                binding.rootLayout.setBackgroundResource(R.drawable.news_detail_background)
                binding.coverImage.visibility = View.GONE
            }
        }
    }

    // the article's images as the gallery shows them
    val imagesToGallery: Array<String> get() = galleryImages

    /** The cover tapped: the article's gallery opens on the cover (an article without a gallery has none to open). */
    fun openCoverInGallery() {
        if (!newsArticle.gallery_images.isNullOrEmpty()) {
            // The start index is the cover's position in the gallery array, so a cover equal to
            // the third entry opens the gallery at index 2.
            findNavController().navigate(GalleryFragmentArgs(R.id.action_newsDetailsFragment_to_Gallery, imagesToGallery, imagesToGallery.indexOf(newsArticle.cover_image)))
        }
    }

    /** The share button: the article's link goes to the clipboard and out through the share sheet (the button waits for it to close). */
    fun copyNewsUrlToClipboard() {
        val clipboard = requireContext().getSystemService(ClipboardManager::class.java)
        // The clipboard service can be null, and then copying is skipped but the chooser still
        // opens.
        clipboard?.setPrimaryClip(ClipData.newPlainText(newsArticle.title, newsArticle.link))
        fab.isEnabled = false
        // The chooser starts with request code 111, the value onActivityResult matches to
        // re-enable the button; the title serves as both the subject and the chooser heading.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, newsArticle.title).putExtra(Intent.EXTRA_TEXT, newsArticle.link)
        @Suppress("DEPRECATION")
        startActivityForResult(Intent.createChooser(send, newsArticle.title), 111)
    }

    /** The share button shows once the dialog is up, for an article that has a link to share. */
    fun showDownloadView() {
        // A blank link, including an empty one, hides the button, and any other link shows it.
        fab.visibility = if (newsArticle.link.isBlank()) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        newsArticle = args.newsArticle
        galleryImages = newsArticle.gallery_images.toTypedArray()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only the share request re-enables the button, and it ignores the result code and
            // data, so a cancelled chooser re-enables it too.
            111 -> fab.isEnabled = true
        }
    }
}
