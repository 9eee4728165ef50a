/*
 * Shows a category list above a template grid, loading cutout templates when templateType is 1 and
 * background templates for any other value. loadTemplates runs a view model flow on the IO
 * dispatcher and passes each success or error back to the view model. onViewReady collects the
 * view model's state flows to fill the adapters or show the error layout. All three adapters share
 * one events flow, and each position emitted on it smooth-scrolls the category list so that item
 * is centered. The activity also listens to the unlock-VIP and AIGC-confirm dialogs, storing
 * consent and navigating when they report back.
 */
package com.melvovan.drararix.module.main.ui.main.ui

import app.home.adapter.CategoryAdapter
import app.home.adapter.ItemSubCreativeAdapter
import app.home.adapter.SubCreativeAdapterDelegate
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import background.AiBackgroundInfo
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.main.R
import com.melvovan.drararix.module.main.databinding.ActivityTemplateListBinding
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import ai.dialog.AigcConfirmDialog
import ai.dialog.CloseListener
import dialog.ConfirmListener
import ai.dialog.UnlockVipDialog
import app.templates.handlers.CutoutResultObserver
import app.templates.handlers.TemplateScrollListener
import home.NewCreativeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import login.QuestionnaireResultEvent
import router.navigate
import router.navigateToVip
import state.Result
import app.storage2.MmkvStore
import util.navigateBack
import app.main.viewmodel.NewCreativeViewModel
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import com.melvovan.drararix.lib.base.R as BaseR

class TemplateListActivity : BaseActivity<ActivityTemplateListBinding>(
    ActivityTemplateListBinding::inflate,
), View.OnClickListener, CloseListener, ConfirmListener {

    /**
     * Read from the intent with a default of 0. It is passed to the background flow, used as the
     * selected category position and as a category id to look up, and it picks the VIP source page
     * (700 or 1000) and the generator function (12 or 17).
     */
    @JvmField
    var taltaLixType: Int = 0

    /**
     * Read from the intent with a default of 1. It must be set before initView, because initView
     * uses it to pick the template adapter once.
     */
    @JvmField
    var templateType: Int = 1

    /**
     * onSelected navigates to the generator only when this is non-null.
     */
    var taltaLixInfo: AiBackgroundInfo? = null
    /**
     * Its templateName is passed to the VIP page in onAction. If it is null, a null value is sent.
     */
    var template: CutoutTemplate? = null
    var isLoaded = false
    private val viewModel: NewCreativeViewModel by viewModels()
    /**
     * This flow has no replay and one extra buffer slot that drops the oldest value. Emitting
     * never suspends, and a slow collector sees only the newest pending position.
     */
    private val events = MutableSharedFlow<Int>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * The three adapters share the same events flow, so any of them can trigger the category
     * centering.
     */
    val itemAdapter by lazy {
        ItemSubCreativeAdapter(events)
    }
    val categoryAdapter: CategoryAdapter by lazy {
        CategoryAdapter(events)
    }
    val subCreativeAdapter: SubCreativeAdapterDelegate by lazy {
        SubCreativeAdapterDelegate(events)
    }

    override fun initData() {
        super.initData()
        taltaLixType = intent.getIntExtra("key_ai_background_type", 0)
        templateType = intent.getIntExtra("key_template_type", 1)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The flag stays true while this activity lives and is reset in onDestroy.
        NewCreativeFragment.aigcAgreed = true

        intent.getStringExtra("key_category_name")?.let {
            binding.titleTv.text = it
        }

        binding.categoryRecycler.adapter = categoryAdapter
        // The adapter is chosen once. If templateType changes later, the adapter is not swapped.
        binding.templateRecycler.adapter =
            if (templateType == 1) subCreativeAdapter else itemAdapter
        binding.clickListener = this

        launchCollect {
            // Center the emitted category position in the category list
            events.collect { position ->
                val scroller = CenterSmoothScroller(this@TemplateListActivity)
                scroller.targetPosition = position
                // If the category list has no layout manager, the emitted position is ignored.
                binding.categoryRecycler.layoutManager?.startSmoothScroll(scroller)
            }
        }
        binding.templateRecycler.addOnScrollListener(TemplateScrollListener(this))
        // The observer is registered with this activity as the lifecycle owner.
        LiveEventBus.get(QuestionnaireResultEvent::class.java)
            .observe(this, CutoutResultObserver(this))
        loadTemplates()
    }

    override fun onViewReady() {
        launchCollect {
            // With collectLatest, a newer result cancels any handling of the previous one that is
            // still running.
            viewModel.cutoutTemplateStateFlow
                .collectLatest { result ->
                    if (result is Result.Success) {
                        val (categories, templates) = result.data
                        categoryAdapter.submitList(categories)
                        // taltaLixType is used here as a list position and below as a category
                        // id.
                        categoryAdapter.setSelectedPosition(taltaLixType)

                        subCreativeAdapter.submitList(templates)
                        binding.errorLayout.isVisible = false
                        // Example: if taltaLixType is 3 and the first template with categoryId 3
                        // is at index 8, the grid puts item 8 at the top with offset 0. If there
                        // is no match (-1), the grid does not scroll.
                        val index = subCreativeAdapter.currentList.indexOfFirst {
                            it.categoryId == taltaLixType
                        }
                        if (index != -1) {
                            val layoutManager = binding.templateRecycler.layoutManager
                            (layoutManager as StaggeredGridLayoutManager).scrollToPositionWithOffset(index, 0)
                        }
                    } else if (result is Result.Error) {
                        // Cutout load failures show the error layout only when no templates are
                        // on screen.
                        val error = result.error
                        error.printStackTrace()
                        if (subCreativeAdapter.currentList.size <= 0) {
                            showErrorLayout(error)
                        }
                    }
                }
        }

        launchCollect {
            // Unlike the cutout branch, this branch neither sets a selected category nor scrolls
            // the grid.
            viewModel.taltaLixStateFlow
                .collectLatest { result ->
                    if (result is Result.Success) {
                        val (categories, templates) = result.data
                        categoryAdapter.submitList(categories)
                        itemAdapter.submitList(templates)
                        binding.errorLayout.isVisible = false
                    } else if (result is Result.Error) {
                        val error = result.error
                        error.printStackTrace()
                        // Whenever templateType is not 1, this is itemAdapter, which is the
                        // adapter this flow fills.
                        val adapter = if (templateType == 1) subCreativeAdapter else itemAdapter
                        if (adapter.currentList.size <= 0) {
                            showErrorLayout(error)
                        }
                    }
                }
        }
    }

    /**
     * Each call starts a new collection in the view model's scope. Results reach the screen only
     * through the state flows collected in onViewReady. The refresh button calls this again
     * without stopping earlier loads.
     */
    fun loadTemplates() {
        if (templateType == 1) {
            // flowOn moves the upstream load onto IO. catch sits above onEach, so it handles
            // errors from the load itself, while the success handler runs after it.
            viewModel.cutoutTemplateFlow()
                .flowOn(Dispatchers.IO)
                .catch { viewModel.onCutoutTemplateLoadError(it) }
                .onEach { viewModel.onCutoutTemplateLoadSuccess(it) }
                .launchIn(viewModel.viewModelScope)
        } else {
            viewModel.taltaLixFlow(taltaLixType)
                .flowOn(Dispatchers.IO)
                .catch { viewModel.onTaltaLixLoadError(it) }
                .onEach { viewModel.onTaltaLixLoadSuccess(it) }
                .launchIn(viewModel.viewModelScope)
        }
    }

    override fun onClick(v: View?) {
        // A null view or any other id does nothing.
        when (v?.id) {
            R.id.backIv -> {
                navigateBack(this)
            }

            // Cutout templates always use source page 1602. Background templates use 700 when
            // taltaLixType is 0 and 1000 otherwise.
            R.id.proIv -> {
                if (templateType == 1) {
                    navigateToVip(this, bundleOf("key_vip_source_page" to 1602))
                } else {
                    val sourcePage = if (taltaLixType == 0) 700 else 1000
                    navigateToVip(this, bundleOf("key_vip_source_page" to sourcePage))
                }
            }

            R.id.refreshBtn -> {
                loadTemplates()
            }
        }
    }

    /**
     * Each attached dialog of these two types gets this activity as its callback. Other fragments
     * are ignored.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        if (fragment is UnlockVipDialog) {
            fragment.listener = this
        }

        if (fragment is AigcConfirmDialog) {
            fragment.callback = this
        }
    }

    /**
     * Closing the dialog needs no handling here.
     */
    override fun onClose() {}

    /**
     * The dialog is dismissed before opening the VIP page with source 1602 and the current
     * template's name.
     */
    override fun onAction(dialog: UnlockVipDialog, requestCode: Int) {
        dialog.dismissAllowingStateLoss()
        navigateToVip(
            this, bundleOf(
                "key_vip_source_page" to 1602,
                "key_template_name" to template?.templateName
            )
        )
    }

    override fun onCancelled(dialog: DialogFragment, requestCode: Int) {
        dialog.dismissAllowingStateLoss()
    }

    override fun onSelected(dialog: DialogFragment, requestCode: Int) {
        dialog.dismissAllowingStateLoss()
        // Consent is stored before navigating. If taltaLixInfo is null, the dialog only
        // closes.
        MmkvStore.instance.mmkv?.encode("key_agree_aigc_terms", true)
        taltaLixInfo?.run {
            // Inside run, categoryId and templateId come from taltaLixInfo, and the function is 12
            // when taltaLixType is 0 and 17 otherwise.
            val function = if (taltaLixType == 0) 12 else 17
            navigate(
                this@TemplateListActivity, "/cutout/TaltaLixGeneratorActivity", bundleOf(
                    "key_function" to function,
                    "key_category_id" to categoryId,
                    "key_template_id" to templateId
                )
            )
        }
    }

    /**
     * Socket, timeout and unknown-host errors show the network image and tip. Any other error
     * shows the generic warning.
     */
    private fun showErrorLayout(error: Throwable) {
        binding.errorLayout.isVisible = true
        when (error) {
            is SocketException, is SocketTimeoutException, is UnknownHostException -> {
                binding.errorIv.setImageResource(BaseR.drawable.img_network_error)
                binding.errorTipsTv.text = getString(BaseR.string.key_network_error_tips)
            }

            else -> {
                binding.errorIv.setImageResource(BaseR.drawable.img_warning)
                binding.errorTipsTv.text = getString(BaseR.string.key_something_wrong)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This clears the flag that initView set, after the base class has handled its own
        // teardown.
        NewCreativeFragment.aigcAgreed = false
    }
}
