package navigation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * A documents screen's toolbar navigation (the merged click listener of the document details, kind 21, and the
 * document preview, kind 22): leaves [fragment] for the screen before it.
 */
class NavigationClickListener(private val kind: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().navigateUp()
    }
}
