/*
 * Shows a pull-to-refresh list of creative templates from NewCreativeViewModel, with a skeleton
 * placeholder while loading and an error panel when nothing is shown. The refresh button, the
 * swipe gesture and onFirstResume all call loadTemplates, and every state the view model emits
 * updates the spinner, the adapter, the skeleton and the error panel. Any UnlockVipDialog attached
 * as a child reports back to this fragment. It leads either to the VIP page or, once AIGC-terms
 * agreement is stored, to the generator screen.
 */
package home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.home.adapter.CreativeTemplateAdapter
import app.main.viewmodel.NewCreativeViewModel
import app.result.Result
import app.storage2.MmkvStore
import app.util.ArouterNavigator
import ai.dialog.CloseListener
import ai.dialog.DialogCallback
import ai.dialog.UnlockVipDialog
import taltalix.TaltaLixInfo
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.FragmentNewCreativeBinding
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import com.melvovan.drararix.module.main.ui.main.layout.CreativeSkeletonLayout
import kotlinx.coroutines.flow.collectLatest
import login.QuestionnaireResultEvent
import login.UiState
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@SuppressLint("NotifyDataSetChanged")
class NewCreativeFragment : BaseFragment<FragmentNewCreativeBinding>(FragmentNewCreativeBinding::inflate),
    CloseListener, DialogCallback {

    private val viewModel by viewModels<NewCreativeViewModel>()
    private val adapter by lazy { CreativeTemplateAdapter(true) }
    /**
     * Template name sent to the VIP page in onSelected; if it is null, the name is sent as null.
     */
    var template: CutoutTemplate? = null
    /**
     * The skeleton most recently added; addSkeleton replaces this reference, and removeSkeleton
     * removes whichever view it points to.
     */
    var skeletonLayout: CreativeSkeletonLayout? = null
    /**
     * Supplies the ids for the generator navigation in onCancelled; if it is null, cancelling only
     * dismisses the dialog and stores the agreement.
     */
    var categoryInfo: TaltaLixInfo? = null

    companion object {
        /**
         * Does nothing if no skeleton has ever been created.
         */
        fun NewCreativeFragment.removeSkeleton() {
            skeletonLayout?.let {
                binding!!.content.removeView(
                    it
                )
            }
        }

        var aigcAgreed = false
    }

    override fun onFirstResume() {
        viewModel.loadTemplates()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding!!.apply {
            swipeLayout.setColorSchemeResources(R.color.colorPrimary)
            templateRecycler.adapter = adapter
            // Added at once so the list area is covered before the first state is collected.
            addSkeleton()
        }

        binding!!.refreshBtn.setOnClickListener {
            viewModel.loadTemplates()
        }

        binding!!.swipeLayout.setOnRefreshListener {
            viewModel.loadTemplates()
        }

        // Each UnlockVipDialog attached as a child gets this fragment as its cancel and close
        // listener, so its events come back here.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is UnlockVipDialog) {
                fragment.setCancelListener(this)
                fragment.setCloseListener(this)
            }
        }

        LiveEventBus.get(QuestionnaireResultEvent::class.java)
            .observe(viewLifecycleOwner, CutoutNavigationObserver(this))
        LiveEventBus.get(UiState::class.java).observe(viewLifecycleOwner, LoadingObserver(this))

        // collectLatest cancels handling of an older state when a newer one arrives.
        launchCollect {
            viewModel.templatesStateFlow.collectLatest { uiState ->
                when (uiState) {
                    is Result.Empty -> {
                        binding!!.swipeLayout.isRefreshing = true
                        // Empty means loading. The skeleton is added again only when no items are
                        // shown and the current skeleton is detached, which avoids stacking copies
                        // (for example, a swipe refresh after an error that removed it).
                        if (adapter.items.size == 0 && skeletonLayout?.parent == null) {
                            addSkeleton()
                        }
                    }

                    is Result.Success -> {
                        binding!!.swipeLayout.isRefreshing = false
                        binding!!.errorLayout.visibility = View.GONE
                        val list = uiState.data
                        // An empty success list keeps the old items and the skeleton; only a
                        // non-empty list replaces the adapter contents.
                        if (list.isNotEmpty()) {
                            adapter.apply {
                                items.clear()
                                items.addAll(list)
                                notifyDataSetChanged()
                            }
                            removeSkeleton()
                        }
                    }

                    is Result.Error -> {
                        removeSkeleton()
                        binding!!.swipeLayout.isRefreshing = false
                        val error = uiState.error
                        // The error panel appears only when no templates are shown; if items are
                        // already loaded, a failed refresh just stops the spinner.
                        if (adapter.items.size <= 0) {
                            binding!!.errorLayout.visibility = View.VISIBLE
                            // Socket, timeout and unknown-host failures count as network errors;
                            // any other error gets the generic warning.
                            if (error is SocketException || error is SocketTimeoutException || error is UnknownHostException) {
                                binding!!.errorIv.setImageResource(R.drawable.img_network_error)
                                binding!!.errorTipsTv.text = getString(R.string.key_network_error_tips)
                            } else {
                                binding!!.errorIv.setImageResource(R.drawable.img_warning)
                                binding!!.errorTipsTv.text = getString(R.string.key_something_wrong)
                            }
                        }
                    }

                    else -> {
                        // Any other result type just clears the loading state.
                        removeSkeleton()
                        binding!!.swipeLayout.isRefreshing = false
                    }
                }
            }
        }

    }

    /**
     * Creates a new skeleton that fills the content area on every call; callers avoid duplicates
     * by checking skeletonLayout.parent.
     */
    fun addSkeleton() {
        skeletonLayout = CreativeSkeletonLayout(requireContext())
        binding!!.content.addView(
            skeletonLayout, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    override fun onClose() = Unit

    /**
     * The VIP choice dismisses the dialog, then opens the VIP page with the source page and the
     * current template name.
     */
    override fun onSelected(dialog: UnlockVipDialog, position: Int) {
        dialog.dismissAllowingStateLoss()
        val sourcePage = 1602
        ArouterNavigator.navigateToVip(
            this, bundleOf(
                "key_vip_source_page" to sourcePage,
                "key_template_name" to template?.templateName
            )
        )
    }

    override fun onDismissed(dialog: DialogFragment, position: Int) {
        dialog.dismissAllowingStateLoss()
    }

    /**
     * Cancelling counts as accepting the AIGC terms. The flag is written to MMKV, which is skipped
     * if mmkv is null, and then the generator opens when categoryInfo is set.
     */
    override fun onCancelled(dialog: DialogFragment, position: Int) {
        dialog.dismissAllowingStateLoss()
        val mmkvStore = MmkvStore.instance
        mmkvStore.mmkv?.encode("key_agree_aigc_terms", true)
        categoryInfo?.let {
            val function =
                if (it.function == 0) 12 else 17
            ArouterNavigator.navigateTo(
                this, "/cutout/TaltaLixGeneratorActivity", bundleOf(
                    "key_function" to function,
                    "key_category_id" to it.categoryId,
                    "key_template_id" to it.templateId,
                )
            )
        }
    }
}
