/*
 * Glide request listener for a sections-menu row's icon: a failed load puts the forms icon from
 * ThreadInfoIcons into ivSectionIcon, a successful one is left to Glide.
 */
package app.sections.forms

import android.graphics.drawable.Drawable
import app.chat.threadinfo.ThreadInfoIcons
import app.database.queries.ItemSectionsMenuBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** A menu form's icon from its URL; when it can't be loaded the section keeps the forms icon. */
class IconLoadListener(private val binding: ItemSectionsMenuBinding) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        binding.ivSectionIcon.setImageResource(ThreadInfoIcons.get("forms_v2").drawableRes)
        // True tells Glide the failure is handled, so it doesn't apply its own error drawable over
        // the forms icon just set.
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean = false
}
