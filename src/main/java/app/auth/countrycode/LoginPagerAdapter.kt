/*
 * Supplies two login pages to a ViewPager2. Position 1 builds the phone login fragment, and
 * position 0 or any other position builds the username and password fragment.
 */
package app.auth.countrycode

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.branelor.auth.login.ui.adapters.LoginPhoneFragment
import com.branelor.auth.login.ui.adapters.LoginUserPasswordFragment

class LoginPagerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when(position) {
            1 -> LoginPhoneFragment()
            else -> LoginUserPasswordFragment()
        }
    }
}
