/*
 * Builds a tabbed pager screen. initView connects the ViewPager2 to the TabLayout through
 * TabLayoutMediator and swaps in a narrowed indicator. It also registers helper listeners that
 * record the selected page and paint the selected tab's text with a gradient. Network-state events
 * are observed with this fragment as the lifecycle owner.
 */
package app.studio

import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.main.R
import com.melvovan.drararix.module.main.databinding.FragmentProductStudioBinding
import app.base.ui.BaseFragment
import app.main.viewmodel.MainViewModel2
import app.home.adapter.ChildFragmentAdapter
import app.event.NetworkStateEvent
import app.studio.tab.TabConfigurator
import app.studio.tab.TabListener

class ProductStudioFragment : BaseFragment<FragmentProductStudioBinding>(FragmentProductStudioBinding::inflate) {
    /**
     * The view model is scoped to the host activity, so other fragments of the same activity share
     * this MainViewModel2.
     */
    private val viewModel by activityViewModels<MainViewModel2>()
    val pagerAdapter by lazy { ChildFragmentAdapter() }

    var tabAdapter: TabConfigurator? = null
    var listener: TabListener? = null
    /**
     * The value stays -1 until PageChangeCallback reports the first selection.
     */
    var selectedPage = -1

    val tabs = arrayListOf<Any>()

    override fun initView(savedInstanceState: Bundle?) {
        // The adapter must be set before TabLayoutMediator.attach, which throws if the ViewPager2
        // has no adapter.
        binding.viewPager.adapter = pagerAdapter
        // If the drawable cannot be loaded, the default indicator stays.
        AppCompatResources.getDrawable(requireContext(), R.drawable.img_indicator)?.let {
            binding.tabLayout.setSelectedTabIndicator(IndicatorDrawable(it))
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabConfigStrategy(this))
            .also {
                it.attach()
            }

        binding.viewPager.registerOnPageChangeCallback(PageChangeCallback(this))

        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(this))

        LiveEventBus
            .get(NetworkStateEvent::class.java)
            .observe(this, NetworkStateObserver(this))

        collectFlow {
        }
    }

    fun applyGradient(tab: TabLayout.Tab) {
        // Reads the private TabView field named "b" by reflection. If the lookup fails or the
        // value is not a TextView, no gradient is applied and the tab text keeps its normal
        // colour.
        val tabTextView = try {
            val field = TabLayout.TabView::class.java.getDeclaredField("b")
            field.isAccessible = true
            field.get(tab.view) as? TextView
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        tabTextView?.apply {
            // The gradient runs diagonally across the measured size of the text view, so it
            // depends on the view having been measured.
            val gradient = LinearGradient(
                0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(),
                intArrayOf(
                    ContextCompat.getColor(requireContext(), BaseR.color.colorB9FBFF),
                    ContextCompat.getColor(requireContext(), BaseR.color.color5EA9F9),
                    ContextCompat.getColor(requireContext(), BaseR.color.color5555FF),
                    ContextCompat.getColor(requireContext(), BaseR.color.colorDD55FF)
                ),
                floatArrayOf(0.0f, 0.1f, 0.9f, 1.0f),
                Shader.TileMode.CLAMP
            )
            // A shader on the paint overrides the text colour until onTabUnselected clears it;
            // invalidate redraws the text with it.
            paint.shader = gradient
            invalidate()
        }
    }
}
