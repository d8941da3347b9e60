package com.branelor.gallery

import androidx.navigation.navArgs

import com.branelor.core.ui.BaseActivity
import com.branelor.ruralvista.R
import com.bumptech.glide.b_2

import galleryadapter.GalleryPagerAdapter
import app.gallery.GalleryActivityArgs
import app.gallery.binding.GalleryActivityBinding
import app.glide.options.GlideRequestManager

class GalleryActivity : BaseActivity<GalleryActivityBinding>() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    private val args: GalleryActivityArgs by navArgs()

    override fun getLayoutResId(): Int = R.layout.gallery_activity

    override fun setupViews() {
        binding.galleryPager.adapter =
            GalleryPagerAdapter(
                args.images ?: emptyArray(),
                b_2.b(this).c(this) as GlideRequestManager
            )
        binding.galleryPager.registerOnPageChangeCallback(androidx.viewpager2.adapter.b_2(3, this))
        binding.galleryPager.setCurrentItem(args.position, false)
        binding.closeButton.setOnClickListener { finish() }
    }
}
