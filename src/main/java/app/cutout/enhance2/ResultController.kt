package app.cutout.enhance2

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import app.analytics.EventTracker
import app.util.ArouterNavigator
import app.cutout4.BitmapCache
import app.cutout4.ImageType
import app.enhance.PhotoEnhanceViewModel
import app.layout.BaseCustomLayout
import app.user.FreeTrialManager
import app.user.UserManager
import app.vip.VipManager
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutNewChangeEnhanceModelBinding
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import com.pelnemex.common.business.api.AppConfig
import imageinfo.ImageInfo
import imageutil.ToastUtils

/**
 * The enhance model panel of the photo enhance screen, over its bottom menu: the basic and advanced models, the
 * chosen model's description and the start button, which runs the model on the panel's picture once login and the
 * model's free uses or points allow it. The run's result comes back through the screen's view model and opens a new
 * panel over it; a model's result made before is shown again from the cache. Confirm saves the picture shown, cancel
 * closes the panel.
 */
class ResultController(
    val host: PhotoEnhanceActivity,
    rootView: ViewGroup,
    topPadding: Int,
    bottomPadding: Int,
    private val imageInfo: ImageInfo,
    onRemoved: () -> Unit,
    private val onSave: () -> Unit,
    private val onLimit: () -> Unit,
    private val cache: LinkedHashMap<ImageType, ImageInfo>,
    private val onError: () -> Unit,
    private val onResultShown: () -> Unit
) : BaseCustomLayout<CutoutLayoutNewChangeEnhanceModelBinding>(
    host.lifecycle, rootView, CutoutLayoutNewChangeEnhanceModelBinding::inflate, onRemoved
), View.OnClickListener {

    var mode: ImageType = ImageType.fromValue(imageInfo.enhanceType)

    init {
        getBinding().root.updatePadding(top = topPadding)
        getBinding().functionContainerLayout.updatePadding(bottom = bottomPadding)
        // A picture that already carries a result keeps it under the model that made it.
        if (imageInfo.resultState == 1 && imageInfo.enhancedBitmap != null) {
            cache[mode] = imageInfo
            onResultShown()
        }
        getBinding().setClickListener(this)
        onModeChanged()
        getBinding().basicModelRg.setOnCheckedChangeListener(EnhanceModeCheckListener(this))
        getBinding().advancedModelRg.setOnCheckedChangeListener(BeautyModeCheckListener(this))
        getBinding().compareLayout.setOnTouchListener(TorteTroEnhanceTouchListener(this))
        showContent(true)
    }

    /** Shows the current model: its tab, its radio, its description and whether it still has to run. */
    fun onModeChanged() {
        val basic = mode.isBasic
        getBinding().basicModelRg.isVisible = basic
        getBinding().advancedModelRg.isVisible = !basic
        val selected = host.getColor(BaseR.color.colorPrimary)
        val other = host.getColor(BaseR.color.color8C8B99)
        getBinding().basicTabTv.setTextColor(if (basic) selected else other)
        getBinding().advancedTabTv.setTextColor(if (basic) other else selected)
        when (mode) {
            ImageType.UNIVERSE -> getBinding().basicModelRg.check(R.id.universeRb)
            ImageType.TEXT_ENHANCE -> getBinding().basicModelRg.check(R.id.textRb)
            ImageType.ANIME -> getBinding().basicModelRg.check(R.id.animeRb)
            ImageType.SUPER_HD -> getBinding().advancedModelRg.check(R.id.superHdRb)
            ImageType.HD -> getBinding().advancedModelRg.check(R.id.hdRb)
            ImageType.DAMAGE_REPAIR -> getBinding().advancedModelRg.check(R.id.damageRepairRb)
        }
        getBinding().modelDescTv.setText(
            when (mode) {
                ImageType.UNIVERSE -> BaseR.string.key_enhance_model_universe_desc
                ImageType.TEXT_ENHANCE -> BaseR.string.key_enhance_model_text_desc
                ImageType.ANIME -> BaseR.string.key_enhance_model_anime_desc
                ImageType.SUPER_HD -> BaseR.string.key_enhance_model_super_hd_desc
                ImageType.HD -> BaseR.string.key_enhance_model_hd_desc
                ImageType.DAMAGE_REPAIR -> BaseR.string.key_enhance_model_damage_repair_desc
            }
        )
        // Each model runs once on this picture; after that its result is only shown again.
        getBinding().startEnhanceBtn.isEnabled = !cache.containsKey(mode)
        getBinding().confirmIv.alpha = if (cache.containsKey(mode)) 1f else 0.5f
        showPicture()
    }

    /** The panel's picture: the original, then the current model's result when it was made; compare shows the first. */
    private fun showPicture() {
        val view = getBinding().torteTroImageView
        while (view.canUndo) view.undo()
        if (view.originalBitmap == null) {
            val original = imageInfo.originBitmap ?: imageInfo.bitmap ?: return
            view.setImageBitmap(BitmapCache(original, imageInfo.originKey.orEmpty(), null))
        }
        val result = cache[mode] ?: return
        result.enhancedBitmap?.let { view.setImageBitmap(BitmapCache(it, result.enhancedKey.orEmpty(), null)) }
    }

    /** Shows the current model's result when it was made before. */
    fun reload() {
        val result = cache[mode] ?: return
        host.binding.enhanceView.setImageInfo(result)
        onResultShown()
    }

    fun dismiss() = removeView(true)

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cancelIv -> dismiss()

            R.id.confirmIv -> {
                if (!cache.containsKey(mode)) {
                    ToastUtils.showToast(host, host.getString(BaseR.string.key_enhance_please_start_first))
                    return
                }
                dismiss()
                onSave()
            }

            R.id.basicTabTv -> switchTab(true)

            R.id.advancedTabTv -> switchTab(false)

            R.id.startEnhanceBtn -> start()
        }
    }

    private fun switchTab(basic: Boolean) {
        if (mode.isBasic == basic) return
        mode = if (basic) ImageType.UNIVERSE else ImageType.SUPER_HD
        onModeChanged()
        reload()
    }

    /**
     * Login comes first (the screen's force-login dialog); the basic models need a free use or quota, the advanced
     * ones use their free uses and then points (5 for super HD, 4 for HD, 10 or on the mainland 15 for damage
     * repair), else the points or VIP page opens. The run goes to the view model, whose states the screen shows.
     */
    private fun start() {
        EventTracker.sendParams(mapOf("click_FixBlurPage_Model" to "1", "_source_" to mode.value.toString()))
        if (!UserManager.getInstance().isLoggedIn()) {
            host.showForceLoginDialog(true)
            return
        }
        val trial = FreeTrialManager.getInstance()
        val allowed = when (mode) {
            ImageType.UNIVERSE, ImageType.TEXT_ENHANCE, ImageType.ANIME ->
                trial.getPendingCount() > 0 || VipManager.getInstance().canUseFeature(0)
            ImageType.SUPER_HD -> trial.getTotalCredits() > 0 || hasPoints(5)
            ImageType.HD -> trial.getTotalPoints() > 0 || hasPoints(4)
            ImageType.DAMAGE_REPAIR -> hasPoints(if (AppConfig.distribution().isMainland()) 15 else 10)
        }
        if (!allowed) {
            val source = 8000 + mode.value
            EventTracker.trackNoTrialClick(source)
            if (VipManager.getInstance().isSubscribed) {
                ArouterNavigator.navigate(
                    host, "/vip/AiPointPurchaseActivity", bundleOf("key_vip_source_page" to source)
                )
            } else {
                ApplyEnhanceModelAction(this, source).invoke()
            }
            return
        }
        val bitmap = imageInfo.originBitmap ?: imageInfo.bitmap ?: run {
            onError()
            return
        }
        val viewModel = ViewModelProvider(host)[PhotoEnhanceViewModel::class.java]
        dismiss()
        when (mode) {
            ImageType.SUPER_HD, ImageType.HD -> viewModel.startScaleProImageEnhance(host, bitmap, mode.value)
            ImageType.DAMAGE_REPAIR -> viewModel.startRepairPhotoImageEnhance(host, bitmap, mode.value)
            else -> viewModel.startImageEnhance(host, bitmap, host.imageUri, mode.value)
        }
    }

    private fun hasPoints(points: Int) = VipManager.getInstance().getTotalDuration() >= points
}
