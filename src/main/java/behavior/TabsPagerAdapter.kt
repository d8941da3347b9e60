/*
 * Supplies the behavior pager with one page per tab, in list order. Each page's fragment is taken
 * from that tab's content.
 */
package behavior

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.model.BehaviorTab

class TabsPagerAdapter(
    fragment: Fragment,
    private val tabs: ArrayList<BehaviorTab>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = tabs.size
    override fun createFragment(position: Int) = tabs[position].content
}
