/*
 * Shows a full-screen, swipeable gallery of the images passed in the navigation arguments. It
 * opens at the given position and keeps a "current/total" counter in step with the visible page.
 * The close button finishes the activity.
 */
package com.branelor.gallery

import androidx.navigation.navArgs

import com.branelor.core.ui.BaseActivity
import com.branelor.ruralvista.R
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide

import galleryadapter.GalleryPagerAdapter
import app.gallery.GalleryActivityArgs
import app.gallery.binding.GalleryActivityBinding

class GalleryActivity : BaseActivity<GalleryActivityBinding>() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    private val args: GalleryActivityArgs by navArgs()

    override fun getLayoutId(): Int = R.layout.gallery_activity

    override fun initViews() {
        // A null image array becomes an empty one, so the pager shows no pages instead of failing.
        binding.galleryPager.adapter =
            GalleryPagerAdapter(
                args.images ?: emptyArray(),
                Glide.with(this)
            )
        binding.galleryPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Positions start at 0 and the counter starts at 1, so the third of five images
                // shows "3/5".
                binding.counterText.text = "${position + 1}/${args.images?.size ?: 0}"
            }
        })
        // The callback is registered before this jump, so moving to a new page also updates the
        // counter. Passing false skips the scroll animation.
        binding.galleryPager.setCurrentItem(args.position, false)
        binding.closeButton.setOnClickListener { finish() }
    }
}
