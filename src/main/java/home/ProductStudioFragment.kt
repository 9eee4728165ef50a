/*
 * Shows a pager of three ProductStudioTabFragment pages, driven by funcMenuFlow on the shared
 * MainViewModel. An Empty result shows a skeleton, a Success result builds the tabs, and an Error
 * result shows a retry view when no pages exist yet. tabTitles must be filled before the adapter
 * is notified, because the TabLayoutMediator callback reads it by position. The selected label is
 * painted with a gradient shader reached through reflection, and that shader needs laid-out text
 * sizes.
 */
package home

import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.base.BaseFragment
import app.main.HomeErrorHolder
import app.main.ProductStudioSkeletonHolder
import app.main.PRODUCT_STUDIO_SKELETON_INFLATER
import app.main.viewmodel.MainViewModel
import app.home.adapter.ItemListAdapter
import app.home.adapter.SkeletonAdapter
import app.result.Result
import com.pelnemex.common.logger.Logger
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.R as MainR
import com.melvovan.drararix.module.main.databinding.FragmentProductStudioBinding
import com.melvovan.drararix.module.main.databinding.LayoutProductStudioSkeletonBinding
import kotlinx.coroutines.flow.collectLatest
import login.UiState

class ProductStudioFragment : BaseFragment<FragmentProductStudioBinding>(FragmentProductStudioBinding::inflate){
    /**
     * Scoped to the host activity, so the menu flow and the reload call are shared with that
     * activity's other fragments.
     */
    val viewModel: MainViewModel by activityViewModels()
    private val tabTitles = ArrayList<String>()

    val pagerAdapter: ItemListAdapter by lazy {
        ItemListAdapter(this@ProductStudioFragment)
    }

    /**
     * While this is -1, each Success result paints the gradient on the first tab.
     */
    var selectedTabIndex = -1

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewPager.adapter = pagerAdapter
        AppCompatResources.getDrawable(requireContext(), MainR.drawable.img_indicator)?.let {
            binding.tabLayout.setSelectedTabIndicator(IndicatorDrawable(it))
        }
        // The mediator relabels tabs from tabTitles whenever the adapter changes, so a position
        // past the end of the list would throw.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        // 注册ViewPager2的页面变化回调
        binding.viewPager.registerOnPageChangeCallback(PageSelectListener(this))
        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener(this))

        LiveEventBus.get(UiState::class.java).observe(viewLifecycleOwner, UiStateObserver(this))

        launchCollect {
            viewModel.funcMenuFlow.collectLatest {
                when (it) {
                    is Result.Empty -> {
                        // 还没有数据时显示骨架屏
                        if (pagerAdapter.fragments.size == 0 && skeletonLoader == null) {
                            // Created only when there are no pages and no skeleton yet, and the
                            // field is not cleared after removeView, so a later Empty result shows
                            // no second skeleton.
                            skeletonLoader = ProductStudioSkeletonHolder(lifecycle, binding.rootLayout, PRODUCT_STUDIO_SKELETON_INFLATER, SkeletonItemFactory(this, 0))
                            skeletonLoader?.getBinding()?.skeletonRecycler?.adapter = SkeletonAdapter()
                            skeletonLoader?.showContent(true)
                        }
                    }
                    is Result.Success -> {
                        skeletonLoader?.removeView(true)
                        // Titles and pages are rebuilt from scratch on every Success, always as
                        // the same three tabs, and the Success payload itself is not read here.
                        tabTitles.clear()
                        val fragments = ArrayList<Fragment>()

                        // Each page learns which list to show only through its menuType argument,
                        // where 0, 1 and 2 match the All, Tools and Template titles.
                        val fragment = ProductStudioTabFragment().apply {
                            arguments = Bundle().apply {
                                putInt("menuType" , 0)
                            }
                        }
                        fragments.add(fragment)
                        tabTitles.add(getString(R.string.key_all))

                        val toolsFragment = ProductStudioTabFragment().apply {
                            arguments = Bundle().apply {
                                putInt("menuType" , 1)
                            }
                        }
                        fragments.add(toolsFragment)
                        tabTitles.add(getString(R.string.key_tools))

                        val templateFragment = ProductStudioTabFragment().apply {
                            arguments = Bundle().apply {
                                putInt("menuType" , 2)
                            }
                        }
                        fragments.add(templateFragment)
                        tabTitles.add(getString(R.string.key_template_new))

                        // The adapter's list is cleared and refilled in place, then fully
                        // notified, so the mediator rebuilds the tabs from the new titles.
                        pagerAdapter.fragments.clear()
                        pagerAdapter.fragments.addAll(fragments)
                        pagerAdapter.notifyDataSetChanged()

                        // 首次加载时需等布局完成后再给第一个Tab设置渐变色
                        if (selectedTabIndex == -1) {
                            // The gradient spans the TextView's measured size, so it is applied
                            // now only if layout is complete and none is pending; otherwise
                            // TabLayoutReadyListener applies it after the next layout.
                            if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
                                binding.tabLayout.getTabAt(0)?.let { applyTabGradient(it) }
                            } else {
                                binding.root.addOnLayoutChangeListener(TabLayoutReadyListener(this))
                            }
                        }
                        if (pagerAdapter.fragments.size > 0) {
                            emptyState?.removeView()
                        }
                    }
                    is Result.Error -> {
                        Logger.e("loadFuncMenuAndTemplates error: ${it.error}")
                        skeletonLoader?.removeView(true)
                        // An error that arrives while pages are already shown keeps those pages
                        // and shows no error view.
                        if (pagerAdapter.fragments.size <= 0) {
                            // The retry block removes the error view and asks the view model to
                            // reload, and the outcome arrives again through funcMenuFlow.
                            emptyState = HomeErrorHolder(this, binding.rootLayout, ErrorRetryAction(this)) {
                                emptyState?.removeView()
                                viewModel.loadFuncMenuAndTemplates()
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    fun applyTabGradient(tab: TabLayout.Tab){
        // The label TextView is a private field of TabView, so it is read by reflection, and any
        // failure or non-TextView value returns without painting.
        val textView = try {
            TabLayout.TabView::class.java.getDeclaredField("textView").apply {
                isAccessible = true
            }.get(tab.view) as? TextView
        } catch (e: Exception) { e.printStackTrace(); null } ?: return
        // The gradient runs diagonally from the label's top-left to its measured bottom-right,
        // with stops at 0, 0.1, 0.9 and 1, and CLAMP extends the end colours beyond that span.
        textView.paint.shader = LinearGradient(0f, 0f, textView.measuredWidth.toFloat(), textView.measuredHeight.toFloat(), intArrayOf(
            ContextCompat.getColor(requireContext(), R.color.colorB9FBFF),
            ContextCompat.getColor(requireContext(), R.color.color5EA9F9),
            ContextCompat.getColor(requireContext(), R.color.color5555FF),
            ContextCompat.getColor(requireContext(), R.color.colorDD55FF),
        ), floatArrayOf(0f, 0.1f, 0.9f, 1f), Shader.TileMode.CLAMP)
        textView.invalidate()
    }

    var emptyState: HomeErrorHolder? = null
    var skeletonLoader: ProductStudioSkeletonHolder? = null
}
