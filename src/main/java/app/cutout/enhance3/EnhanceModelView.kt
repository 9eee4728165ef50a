/*
 * Runs a panel where the user picks one of six enhancement models across a basic and an advanced
 * tab and previews each result over the original image. currentModel is the selected model.
 * resultCache maps each model to its finished result, is seeded from initialCacheMap, and decides
 * whether the start, confirm and compare controls are active. Tapping start checks login and the
 * model's free count or points, records the model in pendingModel, turns on loading and hands off
 * through onStartEnhance. applyResult then stores the result under pendingModel and clears
 * loading. Confirming reports the chosen result through onResultChanged and onModelConfirmed
 * before dismissing.
 */
package app.cutout.enhance3

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.user.FreeTrialManager
import app.user.UserManager
import tortetro.EditBitmap
import app.cutout4.ImageType
import analytics2.AnalyticsLogger
import app.factory.BaseCustomLayout
import app.ai.model.EnhanceImageInfo
import app.core.NavigationUtils
import router.ServiceLocator
import app.bitmap3.ToastHelper
import app.view.anim.ViewUtils
import app.vip.VipManager
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.export.vip.router.provider.IVipService
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutNewChangeEnhanceModelBinding
import com.melvovan.drararix.module.login.export.provider.LoginService

/**
 * topPadding replaces the root's top padding, and bottomPadding is applied to
 * functionContainerLayout only when it is positive. The activity's lifecycle and onRemoved are
 * passed on to BaseCustomLayout.
 */
class EnhanceModelView(
    private val activity: BaseActivity,
    rootView: ViewGroup,
    topPadding: Int,
    bottomPadding: Int,
    private val originalInfo: EnhanceImageInfo,
    private val onStartEnhance: (ImageType) -> Unit,
    private val onResultChanged: (EnhanceImageInfo) -> Unit,
    private val onModelConfirmed: (ImageType) -> Unit,
    initialCacheMap: LinkedHashMap<ImageType, EnhanceImageInfo>,
    private val onModelResult: (ImageType, EnhanceImageInfo) -> Unit,
    onRemoved: () -> Unit
) : BaseCustomLayout<CutoutLayoutNewChangeEnhanceModelBinding>(
    activity.lifecycle, rootView, CutoutLayoutNewChangeEnhanceModelBinding::inflate, onRemoved
), View.OnClickListener {

    /**
     * Tracks the active tab. setBasicTab keeps it in step with the tab colours and with which
     * radio group is enabled.
     */
    private var isBasicTab = true
    /**
     * Starts from the enhance type of the incoming info. Every preview, button state, description
     * and start label is keyed on this value.
     */
    private var currentModel = ImageType.fromValue(originalInfo.enhanceType)
    /**
     * Holds the model whose enhancement is in flight. It is fixed when start is tapped, so
     * applyResult files the result under that model even if the user switches models while
     * loading.
     */
    private var pendingModel: ImageType = currentModel
    /**
     * Holds finished results per model. A model present here counts as done: start is disabled for
     * it, and confirm and compare become active.
     */
    private val resultCache = LinkedHashMap<ImageType, EnhanceImageInfo>()

    init {
        // 将初始缓存数据复制到内部缓存
        resultCache.putAll(initialCacheMap)
        // Only the top padding is replaced; left, right and bottom keep the values from the
        // layout.
        binding.root.setPadding(
            binding.root.paddingLeft,
            topPadding,
            binding.root.paddingRight,
            binding.root.paddingBottom
        )

        // 初始化预览
        originalInfo.originalImageBitmap?.let { bitmap ->
            binding.torteTroImageView.setImageBitmap(
                EditBitmap(bitmap, originalInfo.originalImageKey ?: "", null)
            )
        }
        originalInfo.enhanceImageBitmap?.let { bitmap ->
            binding.torteTroImageView.setGeneratedBitmap(
                EditBitmap(bitmap, originalInfo.enhanceImageKey ?: "", null)
            )
        }

        // 初始化Tab
        isBasicTab = currentModel.isBasic
        updateTabColors(isBasicTab)

        // 初始化模型选择
        ViewUtils.setGroupEnabled(binding.basicModelRg, isBasicTab)
        ViewUtils.setGroupEnabled(binding.advancedModelRg, !isBasicTab)
        // checkModelRadio runs before the checked-change listeners are attached below, so
        // selecting the initial radio does not trigger refreshPreview.
        checkModelRadio()
        updateModelDesc()

        // 底部内边距
        if (bottomPadding > 0) {
            binding.functionContainerLayout.setPadding(
                binding.functionContainerLayout.paddingLeft,
                binding.functionContainerLayout.paddingTop,
                binding.functionContainerLayout.paddingRight,
                bottomPadding
            )
        }

        // 初始化按钮状态
        updateConfirmButton()
        updateStartButton()
        updateCompareLayout()

        // 初始化滑块位置
        binding.tabIndicator.post {
            moveTabIndicator(isBasicTab, false)
        }

        show(true)

        binding.setClickListener(this)
        // 按住对比原图
        binding.compareLayout.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                // The original is shown while the view is pressed. UP and CANCEL both restore the
                // result, so an interrupted gesture does not leave the original on screen.
                MotionEvent.ACTION_DOWN -> binding.torteTroImageView.showOriginal(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> binding.torteTroImageView.showOriginal(false)
            }
            // Returning true consumes the DOWN, so the matching UP or CANCEL also arrives here.
            // Android skips this listener while compareLayout is disabled, which
            // updateCompareLayout sets whenever there is no result or loading is on.
            true
        }
        // Calls to check() from checkModelRadio also land here. The comparison with currentModel
        // turns them into no-ops, because setBasicTab assigns currentModel first. Ids other than
        // the group's three radios leave the state unchanged.
        binding.basicModelRg.setOnCheckedChangeListener { _, checkedId ->
            val newModel = when (checkedId) {
                R.id.universeRb -> ImageType.UNIVERSE
                R.id.textRb -> ImageType.TEXT_ENHANCE
                R.id.animeRb -> ImageType.ANIME
                else -> return@setOnCheckedChangeListener
            }
            if (currentModel != newModel) {
                currentModel = newModel
                updateModelDesc()
                refreshPreview()
            }
        }
        // Uses the same pattern for the advanced group, whose three radios map to SUPER_HD, HD and
        // DAMAGE_REPAIR.
        binding.advancedModelRg.setOnCheckedChangeListener { _, checkedId ->
            val newModel = when (checkedId) {
                R.id.superHdRb -> ImageType.SUPER_HD
                R.id.hdRb -> ImageType.HD
                R.id.damageRepairRb -> ImageType.DAMAGE_REPAIR
                else -> return@setOnCheckedChangeListener
            }
            if (currentModel != newModel) {
                currentModel = newModel
                updateModelDesc()
                refreshPreview()
            }
        }
        // 订阅免费额度变化
        FreeTrialManager.instance.observe(activity) { updateStartButtonText() }
    }

    /**
     * Drops the cached results when the layout goes away, before the base class handles removal.
     */
    override fun onLayoutRemoved() {
        // 清空结果缓存
        resultCache.clear()
        super.onLayoutRemoved()
    }

    /**
     * The active tab label gets colorPrimary and the other gets color8C8B99.
     */
    private fun updateTabColors(isBasic: Boolean) {
        val primaryColor = activity.getColor(BaseR.color.colorPrimary)
        val grayColor = activity.getColor(BaseR.color.color8C8B99)
        binding.basicTabTv.setTextColor(if (isBasic) primaryColor else grayColor)
        binding.advancedTabTv.setTextColor(if (isBasic) grayColor else primaryColor)
    }

    /**
     * Gives the code for the current model, which is sent as key_vip_source_page and to
     * AnalyticsLogger when the user is routed to purchase pages. The when has no else branch, so a
     * new ImageType must get a code here before this compiles.
     */
    fun getModelCode(): Int {
        return when (currentModel) {
            ImageType.UNIVERSE -> 8001
            ImageType.TEXT_ENHANCE -> 8005
            ImageType.ANIME -> 8006
            ImageType.SUPER_HD -> 8002
            ImageType.HD -> 8003
            ImageType.DAMAGE_REPAIR -> 8004
        }
    }

    /**
     * 检查积分是否足够，不足时跳转充值页或首月会员页。
     * @return true 表示积分足够可以继续，false 表示已跳转其他页面
     */
    fun checkPointsEnough(leftPoints: Int, canPlayDiscount: Boolean): Boolean {
        val modelCode: Int = getModelCode()
        // Compares VipManager.instance.totalDuration with the required points, and an equal value
        // is enough. For example, 4 against 4 returns true, while 3 against 4 redirects and
        // returns false.
        if (VipManager.instance.totalDuration < leftPoints) {
            // Subscribers go to the point purchase screen, flagged to close on success. Everyone
            // else sees the discount offer if one applies, or the VIP page otherwise.
            if (VipManager.instance.isSubscribed) {
                NavigationUtils.navigateToPath(
                    activity,
                    "/vip/AiPointPurchaseActivity",
                    bundleOf(
                        Pair(
                            "key_vip_source_page", modelCode
                        ),
                        Pair(
                            "key_vip_success_close", true
                        )
                    )
                )
            } else {
                AnalyticsLogger.logNoTrialClick(modelCode)
                // Only super HD and HD pass true here. Damage repair passes false, so when points
                // are short it always goes straight to openVipPage.
                if (canPlayDiscount) {
                    // Goods type 124 is looked up for VIP users and 123 otherwise, and the same
                    // choice is passed to requestVipPurchase.
                    val goodModelType = if (VipManager.isVip) 124 else 123
                    val discountVipGoods = VipManager.instance.findGoodsByType(goodModelType)
                    val currentTimeMillis = System.currentTimeMillis()
                    // The offer is used only when the goods exist, have status 1 and have a
                    // non-empty default image. The current time must also lie strictly between
                    // start and end. Those times are in seconds, hence the scaling to
                    // milliseconds.
                    if (discountVipGoods != null && discountVipGoods.status == 1 && discountVipGoods.endTime * 1_000L > currentTimeMillis && discountVipGoods.startTime * 1_000L < currentTimeMillis && discountVipGoods.imageUrlDefault?.isNotEmpty() == true) {
                        // The callback passed third opens the VIP activity with this model's code.
                        ServiceLocator.get(IVipService::class.java).requestVipPurchase(
                            activity,
                            (if (VipManager.isVip) 124 else 123),
                            {
                                NavigationUtils.openVipActivity(
                                    activity,
                                    bundleOf(Pair("key_vip_source_page", modelCode))
                                )
                            })
                        // Returns here so the plain VIP page below is not opened as well.
                        return false
                    }
                }
                NavigationUtils.openVipPage(
                    activity, modelCode
                )
            }
            return false
        } else {
            return true
        }
    }

    /**
     * Centres the indicator under the target tab. It takes the tab's centre, subtracts half the
     * indicator width, and subtracts the indicator's own left. Example: parent left 100, tab left
     * 20, tab width 60, indicator width 20 and left 10 give 100 + 20 + 30 - 10 - 10 = 130.
     */
    private fun moveTabIndicator(toBasic: Boolean, animated: Boolean) {
        val targetView = if (toBasic) binding.basicTabTv else binding.advancedTabTv
        val tvLeft = (targetView.parent as? View)?.left ?: 0
        val textLeft = tvLeft + targetView.left
        val targetTranslationX =
            (textLeft + targetView.width / 2f) - (binding.tabIndicator.width / 2f) - binding.tabIndicator.left

        // Tab switches animate over 200 ms, while the initial placement from init jumps directly.
        if (animated) {
            binding.tabIndicator.animate().translationX(targetTranslationX).setDuration(200).start()
        } else {
            binding.tabIndicator.translationX = targetTranslationX
        }
    }

    // -------- 缓存 / 状态管理 --------

    fun refreshPreview() {
        // When there is no original bitmap, this returns before touching the view or the buttons.
        val originalBitmap = originalInfo.originalImageBitmap ?: return
        val originalKey = originalInfo.originalImageKey ?: ""

        // A cached model shows the original plus its enhanced bitmap as the generated image. A
        // model without a cached result only has the original set.
        val cachedResult = resultCache[currentModel]
        if (cachedResult != null) {
            val enhanceBitmap = cachedResult.enhanceImageBitmap
            binding.torteTroImageView.setImageBitmap(EditBitmap(originalBitmap, originalKey, null))
            if (enhanceBitmap != null) {
                binding.torteTroImageView.setGeneratedBitmap(
                    EditBitmap(enhanceBitmap, cachedResult.enhanceImageKey ?: "", null)
                )
            }
        } else {
            binding.torteTroImageView.setImageBitmap(EditBitmap(originalBitmap, originalKey, null))
        }
        // The button states depend on resultCache for currentModel, so they are recomputed after
        // every model change.
        updateConfirmButton()
        updateStartButton()
        updateCompareLayout()
    }

    private var loading = false
    /**
     * This is entered with true when start is tapped and left with false from applyResult. The
     * cancel button is disabled and dimmed while loading.
     */
    fun setProcessing(isLoading: Boolean) {
        loading = isLoading
        binding.torteTroImageView.setLoading(isLoading)
        binding.cancelIv.isEnabled = !isLoading
        binding.cancelIv.alpha = if (isLoading) 0.5f else 1f
        updateConfirmButton()
        updateStartButton()
        updateCompareLayout()
    }

    /**
     * A tap on the already active tab is ignored, so the selected model is kept. Switching resets
     * the model to the group's first entry, UNIVERSE or SUPER_HD, instead of remembering the last
     * choice per tab.
     */
    fun setBasicTab(isBasic: Boolean) {
        if (isBasicTab == isBasic) return
        isBasicTab = isBasic
        updateTabColors(isBasic)
        moveTabIndicator(isBasic, true)
        ViewUtils.setGroupEnabled(binding.basicModelRg, isBasic)
        ViewUtils.setGroupEnabled(binding.advancedModelRg, !isBasic)
        currentModel = if (isBasic) ImageType.UNIVERSE else ImageType.SUPER_HD
        checkModelRadio()
        updateModelDesc()
        refreshPreview()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cancelIv -> {
                dismiss()
            }

            R.id.confirmIv -> {
                // Confirm needs a finished result for the current model and no running
                // enhancement. Otherwise a toast asks the user to start first.
                val result = resultCache[currentModel]
                if (loading || result == null) {
                    val appContext = activity.applicationContext
                    ToastHelper.showSimpleToast(
                        appContext,
                        appContext.getString(BaseR.string.key_enhance_please_start_first)
                    )
                    return
                }
                val enhanceKey = result.enhanceImageKey
                // onResultChanged fires only when the result differs from what the view opened
                // with, either by key or by bitmap identity. onModelConfirmed fires on every
                // successful confirm, before dismissing.
                if (enhanceKey != originalInfo.enhanceImageKey || result.enhanceImageBitmap !== originalInfo.enhanceImageBitmap) {
                    onResultChanged(result)
                }
                onModelConfirmed(currentModel)
                dismiss()
            }

            R.id.basicTabTv -> {
                setBasicTab(true)
            }

            R.id.advancedTabTv -> {
                setBasicTab(false)
            }

            R.id.startEnhanceBtn -> {
                AnalyticsLogger.sendEvent(
                    mapOf(
                        "click_FixBlurPage_Model" to "1",
                        Pair("_source_", currentModel.value.toString())
                    )
                )
                val modelCode = getModelCode()
                // If the user is not logged in, the login service is called and nothing starts.
                if (!UserManager.instance.isLoggedIn) {
                    ServiceLocator.get(LoginService::class.java)?.onAppForeground(activity)
                    return
                }
                var canStart = true
                // A basic model runs while FreeTrialManager.instance.pendingCount is positive or
                // VipManager allows feature 0. Otherwise the tap is logged and the VIP page opens.
                if (currentModel.isBasic) {
                    if (FreeTrialManager.instance.pendingCount <= 0 && !VipManager.instance.canUseFeature(0)) {
                        AnalyticsLogger.logNoTrialClick(modelCode)
                        NavigationUtils.openVipPage(activity, modelCode)
                        canStart = false
                    }
                } else {
                    when (currentModel) {
                        // Advanced models first use their own free counter: totalCredits for super
                        // HD, totalPoints for HD. They fall back to the points check with costs 5
                        // and 4, matching the labels in updateStartButtonText.
                        ImageType.SUPER_HD -> {
                            if (FreeTrialManager.instance.totalCredits <= 0) {
                                canStart = checkPointsEnough(5, true)
                            }
                        }

                        ImageType.HD -> {
                            if (FreeTrialManager.instance.totalPoints <= 0) {
                                canStart = checkPointsEnough(4, true)
                            }
                        }

                        ImageType.DAMAGE_REPAIR -> {
                            // Damage repair has no free counter and costs 15 points on the
                            // mainland distribution, 10 elsewhere. Mainland users whose info is
                            // incomplete are sent to account login instead of the points check.
                            val needPoint =
                                if (AppConfig.distribution().isMainland) 15 else 10
                            if (AppConfig.distribution().isMainland && !UserManager.instance.isInfoComplete) {
                                ServiceLocator.get(LoginService::class.java)
                                    ?.launchAccountLogin(activity)
                                canStart = false
                            } else {
                                canStart = checkPointsEnough(needPoint, false)
                            }
                        }

                        else -> {
                            canStart = false
                        }
                    }
                }

                if (!canStart) {
                    return
                }

                // This is set before the callback so applyResult knows which model the result
                // belongs to.
                pendingModel = currentModel
                setProcessing(true)
                onStartEnhance(currentModel)
            }

            R.id.leftPointsTv -> {
                // This route uses the fixed source code 8000, not the current model's code.
                AnalyticsLogger.logNoTrialClick(8000)
                NavigationUtils.openVipActivity(
                    activity,
                    bundleOf(
                        Pair(
                            "key_vip_source_page",
                            8000
                        )
                    )
                )
            }
        }
    }

    /**
     * Confirm stays enabled and is only dimmed, so tapping it without a result still reaches
     * onClick, which shows the toast.
     */
    private fun updateConfirmButton() {
        val hasResult = resultCache.containsKey(currentModel)
        val confirmEnabled = !loading && hasResult
        binding.confirmIv.isEnabled = true
        binding.confirmIv.alpha = if (confirmEnabled) 1f else 0.5f
    }

    /**
     * Each model maps to one radio in its own group, and the other group's selection is left
     * alone.
     */
    private fun checkModelRadio() {
        when (currentModel) {
            ImageType.UNIVERSE -> binding.basicModelRg.check(R.id.universeRb)
            ImageType.TEXT_ENHANCE -> binding.basicModelRg.check(R.id.textRb)
            ImageType.ANIME -> binding.basicModelRg.check(R.id.animeRb)
            ImageType.SUPER_HD -> binding.advancedModelRg.check(R.id.superHdRb)
            ImageType.HD -> binding.advancedModelRg.check(R.id.hdRb)
            ImageType.DAMAGE_REPAIR -> binding.advancedModelRg.check(R.id.damageRepairRb)
        }
    }

    /**
     * Start is enabled only when nothing is loading and the current model has no cached result. A
     * model therefore runs at most once while its result stays cached.
     */
    private fun updateStartButton() {
        val hasResult = resultCache.containsKey(currentModel)
        binding.startEnhanceBtn.setButtonEnabled(!loading && !hasResult)
    }

    private fun updateCompareLayout() {
        val hasResult = resultCache.containsKey(currentModel)
        val enabled = !loading && hasResult
        binding.compareLayout.isEnabled = enabled
        binding.compareLayout.alpha = if (enabled) 1f else 0.5f
    }

    /**
     * Copies the incoming info with the original key and bitmap from originalInfo, so every cache
     * entry pairs its result with the same source image. The result is cached and reported under
     * pendingModel. The preview is redrawn only if the user is still on that model; otherwise
     * refreshPreview shows it when they return.
     */
    fun applyResult(newInfo: EnhanceImageInfo) {
        val updatedInfo = newInfo.copy(
            originalImageKey = originalInfo.originalImageKey,
            originalImageBitmap = originalInfo.originalImageBitmap
        )
        resultCache[pendingModel] = updatedInfo
        onModelResult(pendingModel, updatedInfo)
        setProcessing(false)
        if (pendingModel == currentModel) {
            val originalBitmap = originalInfo.originalImageBitmap
            if (originalBitmap != null) {
                binding.torteTroImageView.setImageBitmap(
                    EditBitmap(originalBitmap, originalInfo.originalImageKey ?: "", null)
                )
            }
            val newEnhanceBitmap = updatedInfo.enhanceImageBitmap
            if (newEnhanceBitmap != null) {
                binding.torteTroImageView.setGeneratedBitmap(
                    EditBitmap(newEnhanceBitmap, updatedInfo.enhanceImageKey ?: "", null)
                )
            }
        }
        updateCompareLayout()
    }

    /**
     * Sets the description and points the tips arrow at the radio's index within its group, 0 to
     * 2, then refreshes the start label.
     */
    private fun updateModelDesc() {
        val descRes = when (currentModel) {
            ImageType.UNIVERSE -> BaseR.string.key_enhance_model_universe_desc
            ImageType.TEXT_ENHANCE -> BaseR.string.key_enhance_model_text_desc
            ImageType.ANIME -> BaseR.string.key_enhance_model_anime_desc
            ImageType.SUPER_HD -> BaseR.string.key_enhance_model_super_hd_desc
            ImageType.HD -> BaseR.string.key_enhance_model_hd_desc
            ImageType.DAMAGE_REPAIR -> BaseR.string.key_enhance_model_damage_repair_desc
        }
        binding.modelDescTv.setText(descRes)

        val arrowPosition = when (currentModel) {
            ImageType.UNIVERSE -> 0
            ImageType.TEXT_ENHANCE -> 1
            ImageType.ANIME -> 2
            ImageType.SUPER_HD -> 0
            ImageType.HD -> 1
            ImageType.DAMAGE_REPAIR -> 2
        }
        binding.tipsLayout.setArrowPosition(arrowPosition)

        updateStartButtonText()
    }

    /**
     * Basic models show the remaining pendingCount, or an empty label at zero. Super HD and HD
     * show their own remaining counter, then their point cost with an icon once it is used up.
     * Damage repair always shows its cost. This also runs on every FreeTrialManager change.
     */
    private fun updateStartButtonText() {
        when (currentModel) {
            ImageType.UNIVERSE, ImageType.TEXT_ENHANCE, ImageType.ANIME -> {
                val pendingCount = FreeTrialManager.instance.pendingCount
                if (pendingCount > 0) {
                    binding.startEnhanceBtn.setDescTextWithIcon(
                        activity.getString(BaseR.string.key_use_left, pendingCount), false
                    )
                } else {
                    binding.startEnhanceBtn.setDescTextWithIcon("", false)
                }
            }

            ImageType.SUPER_HD -> {
                val totalCredits = FreeTrialManager.instance.totalCredits
                if (totalCredits > 0) {
                    binding.startEnhanceBtn.setDescTextWithIcon(
                        activity.getString(BaseR.string.key_use_left, totalCredits), false
                    )
                } else {
                    binding.startEnhanceBtn.setDescTextWithIcon("5", true)
                }
            }

            ImageType.HD -> {
                val totalPoints = FreeTrialManager.instance.totalPoints
                if (totalPoints > 0) {
                    binding.startEnhanceBtn.setDescTextWithIcon(
                        activity.getString(BaseR.string.key_use_left, totalPoints), false
                    )
                } else {
                    binding.startEnhanceBtn.setDescTextWithIcon("4", true)
                }
            }

            ImageType.DAMAGE_REPAIR -> {
                val needPoint = if (AppConfig.distribution().isMainland) "15" else "10"
                binding.startEnhanceBtn.setDescTextWithIcon(needPoint, true)
            }
        }
    }
}
