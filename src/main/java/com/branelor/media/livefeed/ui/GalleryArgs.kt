package com.branelor.media.livefeed.ui

/** What the gallery opens on: the live feed's gallery, or the given images at a position. */
sealed class GalleryArgs(val images: Array<String>?, val position: Int) {
    object FeedGalleryType : GalleryArgs(null, 0)

    class Images(images: Array<String>, position: Int) : GalleryArgs(images, position)
}
