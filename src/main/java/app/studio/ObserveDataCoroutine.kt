/*
 * Collects the view model's function-menu flow and updates the product studio screen for each
 * result. An error dismisses any loading holder and, when there are no pages, shows an error
 * holder. A success builds three tab pages with titles, refreshes the pager and highlights the
 * first tab. An empty result shows a skeleton loader only while there are no pages and no holder
 * yet. The fragment's listener field keeps that skeleton holder between emissions so later results
 * can dismiss it.
 */
package app.studio

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.main.ui.HomeErrorViewHolder
import app.main.ui.ProductStudioSkeletonBindingInflater
import app.main.ui.ProductStudioSkeletonViewHolder
import app.home.adapter.SkeletonAdapter
import app.result2.Result
import account.binding.ViewPaintAction
import app.cutout.support.BitmapSupplier
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.FragmentProductStudioBinding
import kotlinx.coroutines.flow.collect

class ObserveDataCoroutine(
    private val fragment: ProductStudioFragment
) {
    /**
     * Keeps no state of its own; it reads and writes the fragment's listener, tab titles, pager
     * adapter and tab adapter.
     */
    class ObserveDataHandlerCoroutine(private val fragment: ProductStudioFragment) {
        fun handle(result: Result<Pair<*, *>?>) {
            when (result) {
                is Result.Error -> {
                    Logger.e("loadFuncMenuAndTemplates error: ${result.error}")
                    // Dismissing and clearing the listener lets a later Empty result show a fresh
                    // skeleton, since that branch needs a null listener.
                    fragment.listener?.dismiss(true)
                    fragment.listener = null
                    // The error view appears only when no pages exist, so pages that are already
                    // shown stay visible after a failed reload.
                    if (fragment.pagerAdapter.fragments.size <= 0) {
                        val rootLayout: ConstraintLayout = (fragment.binding as FragmentProductStudioBinding).rootLayout
                        val paintAction = ViewPaintAction(fragment, 2)
                        val bitmapSupplier = BitmapSupplier(fragment, 1)
                        fragment.tabAdapter = HomeErrorViewHolder(fragment, rootLayout, paintAction, bitmapSupplier)
                    }
                }

                is Result.Success -> {
                    // The listener stays assigned here, and Empty then shows no skeleton because
                    // pages now exist.
                    fragment.listener?.dismiss(true)
                    val tabTitles = fragment.tabs
                    // Titles are rebuilt along with the pages; menuType 0, 1 and 2 pair with the
                    // all, tools and new-template titles in that order, so title i matches page i.
                    tabTitles.clear()
                    val fragments = ArrayList<Fragment>()

                    ProductStudioTabFragment().apply {
                        arguments = Bundle().apply { putInt("menuType", 0) }
                        fragments.add(this)
                        tabTitles.add(fragment.getString(R.string.key_all))
                    }
                    ProductStudioTabFragment().apply {
                        arguments = Bundle().apply { putInt("menuType", 1) }
                        fragments.add(this)
                        tabTitles.add(fragment.getString(R.string.key_tools))
                    }
                    ProductStudioTabFragment().apply {
                        arguments = Bundle().apply { putInt("menuType", 2) }
                        fragments.add(this)
                        tabTitles.add(fragment.getString(R.string.key_template_new))
                    }

                    // The adapter's pages are replaced in place and the adapter is notified, so
                    // repeated successes don't stack duplicate pages.
                    fragment.pagerAdapter.fragments.let {
                        it.clear()
                        it.addAll(fragments)
                        fragment.pagerAdapter.notifyDataSetChanged()
                    }

                    // While no page is selected (-1), the first tab gets the gradient at once if
                    // the root is already laid out, or else after its next layout pass.
                    if (fragment.selectedPage == -1) {
                        val root = (fragment.binding as FragmentProductStudioBinding).root
                        if (root.isLaidOut && !root.isLayoutRequested) {
                            (fragment.binding as FragmentProductStudioBinding).tabLayout.getTabAt(0)?.let { tab ->
                                fragment.applyGradient(tab)
                            }
                        } else {
                            root.addOnLayoutChangeListener(TabSelectLayoutListener(fragment))
                        }
                    }
                    // Once the three pages are added, this hides any error view left by an earlier
                    // failure.
                    if (fragment.pagerAdapter.fragments.size > 0) {
                        fragment.tabAdapter?.dismiss()
                    }
                }

                is Result.Empty -> {
                    // A skeleton shows only on first load; existing pages or a holder already in
                    // place suppress it.
                    if (fragment.pagerAdapter.fragments.size == 0 && fragment.listener == null) {
                        val rootLayout: ConstraintLayout = (fragment.binding as FragmentProductStudioBinding).rootLayout
                        val holder = ProductStudioSkeletonViewHolder(
                            fragment.lifecycle,
                            rootLayout,
                            ProductStudioSkeletonBindingInflater,
                            androidx.lifecycle.c_2(fragment, 2)
                        )
                        // The skeleton fades in and is stored as the listener so the next Error or
                        // Success result dismisses it.
                        holder.binding.skeletonRecycler.adapter = SkeletonAdapter()
                        holder.fadeIn(true)
                        fragment.listener = holder
                    }
                }
            }
        }
    }

    suspend fun execute() {
        val handler = ObserveDataHandlerCoroutine(fragment)
        // collect suspends until the flow ends or the calling coroutine is cancelled, and it
        // handles each result in order on the caller's context.
        fragment.viewModel.value.funcMenuFlow.collect { handler.handle(it) }
    }
}
