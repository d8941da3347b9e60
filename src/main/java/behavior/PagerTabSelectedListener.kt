package behavior

import com.branelor.pbis.behavior.BehaviorFragment
import com.google.android.material.tabs.TabLayout

/**
 * The behaviour screen's tab listener: a chosen tab shows its page. It is case 3 of the merged
 * app.classwork.list.ClassworkTabSelectedListener, which stays out of the build until the classwork, pages and
 * streams screens its other cases name are built.
 */
class PagerTabSelectedListener(private val fragment: BehaviorFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.binding.pager.currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
