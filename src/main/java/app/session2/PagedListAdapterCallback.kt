package app.session2

import app.livefeed2.LiveFeedAdapter
import com.branelor.media.livefeed.ui.GalleryArgs
import com.branelor.media.livefeed.ui.NavGraphDirections

/**
 * The click functions a paged list's adapter hands its items (the shrinker merged them into one class; [kind] picks one).
 * 4: a live-feed post's image, clicked at a position of the post's image urls, opens the gallery on it.
 */
class PagedListAdapterCallback(private val kind: Int, private val adapter: Any) : (Array<String>, Int) -> Unit {

    override fun invoke(images: Array<String>, position: Int) {
        when (kind) {
            4 -> (adapter as LiveFeedAdapter).viewModel.navigate(
                NavGraphDirections.actionGlobalGalleryGraph(GalleryArgs.Images(images, position))
            )
        }
    }
}
