/*
 * Builds the onboarding ViewPager2 pages eagerly in init: three guide fragments, each given a
 * GuideData under "guide_data", plus a free-trial fragment resolved by route outside mainland
 * distribution. createFragment hands back those same prebuilt instances by position, and
 * getItemCount reports the list size. The page count is therefore fixed once construction
 * finishes.
 */
package onboarding

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.R.raw
import com.melvovan.drararix.module.main.data.GuideData
import com.melvovan.drararix.module.main.ui.splash.GuideActivity
import solnonor.SolnoNorFragment
import router.Router

/**
 * Guide page adapter.
 */
class GuideAdapter(activity: GuideActivity) : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {

    // Fragment list
    val fragmentList = ArrayList<Fragment>()

    init {
        // normal guide pages
        fragmentList.add(SolnoNorFragment().apply {
            arguments = bundleOf(
                "guide_data" to GuideData(0, activity.getString(R.string.key_guide01_desc), activity.getString(R.string.key_guide01_desc), raw.guide_01)
            )
        })
        fragmentList.add(SolnoNorFragment().apply {
            arguments = bundleOf(
                "guide_data" to GuideData(1, activity.getString(R.string.key_guide02_desc), activity.getString(R.string.key_guide02_desc), raw.guide_02)
            )
        })
        fragmentList.add(SolnoNorFragment().apply {
            arguments = bundleOf(
                "guide_data" to GuideData(2, activity.getString(R.string.key_guide03_desc), activity.getString(R.string.key_guide03_desc), raw.guide_03)
            )
        })

        // free trial page for non-mainland users
        if (!AppConfig.distribution().isMainland) {
            // The safe cast yields null when the route resolves to nothing or to a non-Fragment;
            // the page is then skipped and the count stays at three.
            val free = Router.getInstance().build("/vip/FreeTrialFragment").navigation() as? Fragment
            free?.let { fragmentList.add(it) }
        }
    }

    /**
     * Create fragment.
     */
    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance rather than constructing one; a position past the list
        // throws.
        return fragmentList[position]
    }

    /**
     * Get item count.
     */
    override fun getItemCount(): Int {
        // Three or four pages, depending on distribution and on whether the free-trial route
        // resolved.
        return fragmentList.size
    }
}
