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
import imagetransform.ImageCropTransformation

import app.classwork.list.MultiCaseLambda

import newsbinding.NewsDetailDialogFragmentBinding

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
    lateinit var newsArticle: NewsUI
    lateinit var galleryImages: Array<String>
    lateinit var binding: NewsDetailDialogFragmentBinding
    lateinit var fab: FloatingActionButton

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            val view = View.inflate(this@NewsDetailsDialogFragment.context, R.layout.news_detail_dialog_fragment, null)
            binding = DataBindingUtil.bind<NewsDetailDialogFragmentBinding>(view)!!
            setContentView(view)
            val parent = view.parent as View
            BottomSheetBehavior.from(parent)
            setOnShowListener(FabShowListener(this@NewsDetailsDialogFragment))
            binding.item = newsArticle
            binding.coverImage.setOnClickListener(SafeClickListener(MultiCaseLambda(8, this@NewsDetailsDialogFragment)))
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
                val encodedHtml = Base64.encodeToString(htmlString.toByteArray(Charsets.UTF_8), Base64.NO_PADDING)
                binding.webView.loadData(encodedHtml, "text/html; charset=utf-8", "base64")
                binding.webView.visibility = View.VISIBLE
            } else {
                binding.webView.visibility = View.GONE
            }
            binding.webView.setOnTouchListener(TouchListener(0, this@NewsDetailsDialogFragment))
            binding.ivNewsListItemAuthorAvatar.loadInitialsAvatar(newsArticle.author_avatar, newsArticle.author)
            if (!newsArticle.cover_image.isNullOrBlank()) {
                val cornerRadius = 4 * 3.5f
                Glide.with(view.context).load(newsArticle.cover_image).transform(ImageCropTransformation(), CornerRoundingTransformation(cornerRadius * view.resources.displayMetrics.density, cornerRadius * view.resources.displayMetrics.density)).into(binding.coverImage)
            } else {
                binding.rootLayout.setBackgroundResource(R.drawable.news_detail_background)
                binding.coverImage.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        newsArticle = args.newsArticle
        galleryImages = newsArticle.gallery_images.toTypedArray()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            111 -> fab.isEnabled = true
        }
    }
}
