package com.branelor.media.livefeed.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.ruralvista.R

/** The main graph's global actions the live feed takes (in the shape Safe Args generates). */
class NavGraphDirections private constructor() {

    private data class ActionGlobalGalleryGraph(val galleryArgs: GalleryArgs) : NavDirections {
        override val actionId: Int = R.id.action_global_gallery_graph

        override val arguments: Bundle
            get() = Bundle().apply {
                putStringArray("images", galleryArgs.images)
                putInt("position", galleryArgs.position)
            }
    }

    companion object {
        fun actionGlobalGalleryGraph(galleryArgs: GalleryArgs): NavDirections = ActionGlobalGalleryGraph(galleryArgs)
    }
}
