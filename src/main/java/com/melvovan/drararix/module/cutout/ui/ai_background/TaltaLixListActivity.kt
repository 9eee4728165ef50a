/*
 * Shows a list of AI-generated background images, adding blank placeholder cells while a
 * generation runs and filling them as image URLs arrive. setGenerating appends imageNumber
 * placeholders sized from cutSize. The scenesFlow collector in onViewReady fills those
 * placeholders in order, or drops them through clearPendingItems when the result is empty or an
 * error. Filled items are also added to the companion-level cachedItems, which initView loads back
 * into the adapter. A second collector on downloadFlow marks saved items, runs the save animation
 * and sends a tracking event.
 */
package com.melvovan.drararix.module.cutout.ui.ai_background

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import taltalix.BackgroundGeneratorViewModel
import app.cutout.aistyle.TaltaLixAdapter
import app.analytics.EventTracker
import appcontext.AppContextHolder
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.TaltaLixItem
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityTaltaLixListBinding
import ai.dialog.SingleButtonConfirmDialog
import imageutil.ToastUtils
import java.util.UUID
import kotlinx.coroutines.flow.collectLatest
import app.cutout.model.SaveResult
import app.providers.ActivityNavigator
import providers.setVisibleOnMainThread
import result.CutoutResult
import app.util.ArouterNavigator
import app.cutout.support.ImageSaveAnimator
import app.vip.VipInfoLiveData
import app.vip.VipManager

/**
 * Displays the AI background generation result list.
 * Uses [TaltaLixAdapter] for the image recycler, handles save downloads,
 * VIP purchase navigation, and report click routing.
 */
class TaltaLixListActivity :
    BaseActivity<CutoutActivityTaltaLixListBinding>(
        CutoutActivityTaltaLixListBinding::inflate
    ),
    View.OnClickListener {

    /**
     * While true, navigateBack and the back button do nothing; the value changes only through
     * setGenerating.
     */
    private var isGenerating = false
    private val viewModel by viewModels<BackgroundGeneratorViewModel>()
    private val adapter by lazy { TaltaLixAdapter(this) }
    private var trackName: String? = null
    private var cutSize: CutSize? = null
    /**
     * Number of placeholders added per generation. It also sets the cost text on the generate
     * button: the default of 2 shows 6.
     */
    private var imageNumber: Int = 2
    /**
     * A value of 17 selects the portrait save event id and 12 selects source page 701 for the
     * premium button; any other value gives the instant-background event and page 1001.
     */
    private var functionType: Int = 12

    /**
     * A new animator is created on each SaveResult.Loading; Success and Error act only on the
     * latest one and are null-safe before the first save.
     */
    private var loadingTip: ImageSaveAnimator? = null

    companion object {
        /**
         * Being in the companion object, this list is shared by every instance of the activity and
         * lasts as long as the class stays loaded; only items that received an image URL are added
         * to it.
         */
        val cachedItems = mutableListOf<TaltaLixItem>()

        /** Removes the items still waiting for an image, or clears the list when it holds two items or fewer. */
        private fun clearPendingItems(activity: TaltaLixListActivity) {
            // Example: with two pending placeholders and nothing else, the list is cleared; with
            // two filled items plus two pending ones, only the two empty ones are removed.
            if (activity.adapter.items.size > 2) {
                activity.adapter.items.removeAll { it.imageUrl.isNullOrEmpty() }
                activity.adapter.notifyDataSetChanged()
            } else {
                activity.adapter.items.clear()
                activity.adapter.notifyDataSetChanged()
            }
        }

        /**
         * Takes the activity explicitly because it lives in the companion. The false branch only
         * resets the button and loading view and leaves placeholders for the result handling to
         * fill or remove.
         */
        fun setGenerating(activity: TaltaLixListActivity, isGenerating: Boolean) {
            activity.isGenerating = isGenerating
            if (isGenerating) {
                activity.binding.generateBtn.setLoading(true)
                activity.binding.loadingView.setVisibleOnMainThread(true)

                val pendingItems = mutableListOf<TaltaLixItem>()
                // Without a cutSize extra, placeholders use a 1024 by 1024 custom size.
                val size = activity.cutSize ?: CutSize(
                    1024,
                    1024,
                    3,
                    "",
                    AppContextHolder.instance.context.getString(BaseR.string.key_custom),
                    R.drawable.cutout_img_custom
                )
                repeat(activity.imageNumber) {
                    // A random UUID gives each placeholder its own id, even within one batch.
                    val requestId = UUID.randomUUID().toString()
                    pendingItems.add(
                        TaltaLixItem(
                            requestId,
                            size.width,
                            size.height
                        )
                    )
                }
                // If imageNumber is zero or negative, repeat runs no times and the adapter is left
                // untouched.
                if (pendingItems.isNotEmpty()) {
                    activity.adapter.items.addAll(pendingItems)
                    activity.adapter.notifyDataSetChanged()
                }
                // Scrolls to the last cell so the newly added placeholders are in view.
                activity.binding.imageRecycler.scrollToPosition(activity.adapter.items.size - 1)
            } else {
                activity.binding.generateBtn.setLoading(false)
                activity.binding.loadingView.setVisibleOnMainThread(false)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setClickListener(this)
        // Shared VIP info instance, created on first use
        val vipInfoLiveData = VipInfoLiveData.instance ?: VipInfoLiveData().also { it.isSharedInstance = true }
        VipInfoLiveData.instance = vipInfoLiveData
        // Updates the points label whenever the VIP info changes, for example after refreshVipInfo
        // runs on a successful generation.
        vipInfoLiveData.observe(this) {
            binding.premiumTv.text = VipManager.instance.getAiPoints().toString()
        }
        updateReportVisibility(false)
        // Three points per image.
        binding.generateBtn.setDescText((imageNumber * 3).toString())
        binding.imageRecycler.adapter = adapter
        binding.premiumTv.text = VipManager.instance.getAiPoints().toString()

        // Cached items from earlier generations are shown first, so later placeholders are
        // appended after them.
        if (cachedItems.isNotEmpty()) {
            adapter.items.addAll(cachedItems)
            adapter.notifyDataSetChanged()
        }
    }

    override fun setupEdgeToEdge() {
        super.setupEdgeToEdge()
        // With no extras, every field keeps its default value.
        intent?.extras?.let {
            trackName = it.getString("key_track_name")
            // Defaults to 2 when the key is absent.
            imageNumber = it.getInt("key_image_number", 2)
            // The template id is read but its value is not stored.
            it.getString("key_template_id")
            // BundleCompat reads the parcelable in a way that works across Android API levels.
            cutSize = BundleCompat.getParcelable(it, "key_cutout_size", CutSize::class.java)
            functionType = it.getInt("key_function", 12)
        }
    }

    override fun onViewReady() {
        launchCollect {
            // collectLatest cancels the handling of a result if a newer one arrives first.
            viewModel.scenesFlow.collectLatest {
                when (it) {
                    is CutoutResult.Success -> {
                        val imageList = it.value
                        if (!imageList.isNullOrEmpty()) {
                            updateReportVisibility(true)
                            // Fill the items still without an image with the generated URLs, in order
                            val remainingUrls = imageList.toMutableList()
                            val replaces = ArrayList<TaltaLixItem>()
                            for ((index, item) in adapter.items.withIndex()) {
                                if (item.imageUrl.isNullOrEmpty()) {
                                    // Example: with two pending items and three URLs, the first
                                    // two URLs are used and the third is ignored; with one URL,
                                    // the second placeholder stays empty.
                                    val imageUrl = if (remainingUrls.isEmpty()) null else remainingUrls.removeAt(0)
                                    if (imageUrl != null) {
                                        item.imageUrl = imageUrl
                                        replaces.add(item)
                                        adapter.notifyItemChanged(index)
                                    }
                                }
                            }
                            if (replaces.isNotEmpty()) {
                                cachedItems.addAll(replaces)
                            }
                            // Refreshing the VIP info lets the observer from initView update the
                            // points label after points are spent.
                            VipManager.instance.refreshVipInfo()
                        } else {
                            clearPendingItems(this@TaltaLixListActivity)
                        }
                    }

                    is CutoutResult.Error -> {
                        SingleButtonConfirmDialog.Builder().apply {
                            activity = this@TaltaLixListActivity
                            message = getString(BaseR.string.key_ai_painting_error)
                            confirmText = getString(BaseR.string.key_confirm1)
                        }.build()
                        // On error, pending placeholders are removed just as for an empty result.
                        clearPendingItems(this@TaltaLixListActivity)
                    }

                    is CutoutResult.RetouchLoading -> {
                        // Loading may be emitted more than once; the guard stops a second batch of
                        // placeholders from being added.
                        if (!isGenerating) setGenerating(this@TaltaLixListActivity, true)
                    }

                    is CutoutResult.Idle -> {
                        // Idle ends the loading state but leaves the list as it is.
                        setGenerating(this@TaltaLixListActivity, false)
                    }

                    else -> {}
                }
            }
        }

        launchCollectWithLifecycleStart {
            viewModel.downloadFlow.collectLatest {
                when (it) {
                    is SaveResult.Loading -> {
                        // The animator's callback opens the main screen and finishes this
                        // activity.
                        loadingTip = ImageSaveAnimator(binding.rootLayout) {
                            ArouterNavigator.goToMainActivity(this@TaltaLixListActivity)
                            ActivityNavigator.finishActivity(this@TaltaLixListActivity)
                        }
                    }

                    is SaveResult.Success -> {
                        // The saved item is found by URL; if several items share the URL, only the
                        // first is marked.
                        val item = adapter.items.firstOrNull { item -> item.imageUrl == it.imageUrl }
                        item?.let { item ->
                            item.saved = true
                            // The item's saved flag is set before notifyItemChanged, so the cell
                            // is redrawn in its saved state.
                            adapter.notifyItemChanged(adapter.items.indexOf(item))
                        }
                        loadingTip?.showDoneAnimation()
                        EventTracker.commonParams().run {
                            // The event id depends only on functionType; the event is sent only
                            // when a template name was passed in.
                            val eventId = if (functionType == 17) {
                                "click_AIPortraitBackground_Save"
                            } else {
                                "click_AIInstantBackground_Save"
                            }
                            if (!trackName.isNullOrEmpty()) {
                                EventTracker.sendParams(
                                    mapOf(
                                        eventId to "1",
                                        "_TemplateName_" to trackName!!
                                    )
                                )
                            }
                        }
                    }

                    is SaveResult.Error -> {
                        ToastUtils.showDraraRixToast(
                            this@TaltaLixListActivity,
                            getString(BaseR.string.key_failed_to_save),
                            28
                        )
                        // Closes the save animation when the save fails.
                        loadingTip?.hideAndRemove()
                    }

                    else -> {}
                }
            }
        }
    }

    override fun navigateBack() {
        if (isGenerating) return
        ActivityNavigator.finishActivity(this)
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts. A RESULT_OK
     * result shows the report icon.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        updateReportVisibility(it.resultCode == Activity.RESULT_OK)
    }

    fun updateReportVisibility(hasGenerateResult: Boolean) {
        // The report icon is visible only in the mainland distribution and only when results
        // exist.
        val isVisible = AppConfig.distribution().isMainland && hasGenerateResult
        binding.reportIv.setVisibleOnMainThread(isVisible)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> {
                if (isGenerating) return
                navigateBack()
            }

            R.id.historyTv -> {
                ArouterNavigator.navigate(
                    this,
                    "/cutout/AIImageHistoryActivity",
                    bundleOf("key_image_history_from" to 12)
                )
            }

            R.id.premiumTv -> {
                // The purchase pages receive this source page: 701 when functionType is 12,
                // otherwise 1001.
                val sourcePage = if (functionType == 12) 701 else 1001

                // When VipManager reports it is available, the user goes to the AI point purchase
                // page; otherwise to the general VIP page.
                if (VipManager.instance.isAvailable()) {
                    ArouterNavigator.navigate(
                        this,
                        "/vip/AiPointPurchaseActivity",
                        bundleOf("key_vip_source_page" to sourcePage)
                    )
                } else {
                    ArouterNavigator.goToVipPage(this, sourcePage)
                }
            }

            R.id.reportIv -> {
                ArouterNavigator.navigate(this, "/main/ReportActivity", null)
            }
        }
    }
}
