package com.melvovan.drararix.module.cutout.ui.ai_background

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import app.ai.model.TaltaLixScenesCategory
import app.cutout.coroutine.CutoutViewModel
import app.dialog2.ImagePickerCallback
import app.photowall.PhotoWallSheet
import app.cutout.support.CutoutCallback
import app.cutout.support.CutoutLoadingView
import app.taltalix.AiStyleAdapter
import app.taltalix.CategoryAdapter
import app.taltalix.CustomPromptAction
import app.taltalix.ErrorHandler
import app.taltalix.GeneratorAttachListener
import app.taltalix.LayerLoadedHandler
import app.taltalix.OriginSizeCallback
import app.providers.ActivityNavigator
import app.util.ArouterNavigator
import app.vip.VipInfoLiveData
import app.vip.VipManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityTaltaLixGeneratorBinding
import kotlinx.coroutines.flow.collectLatest
import result.CutoutResult
import taltalix.BackgroundGeneratorViewModel
import taltalix.NegativePromptWordCounter
import taltalix.PromptWordCounter
import taltalix.SceneLoadedHandler
import app.taltalix.StyleSelectedCallback

/**
 * AI background (function 12 for products, 17 for portraits): the picked picture is cut out onto the canvas, a
 * background style is chosen from the server's list (or a prompt of one's own is written), and generate hands the
 * cut-out subject to the preview, which makes the backgrounds.
 */
class TaltaLixGeneratorActivity :
    BaseActivity<CutoutActivityTaltaLixGeneratorBinding>(CutoutActivityTaltaLixGeneratorBinding::inflate),
    View.OnClickListener, CutoutCallback, ImagePickerCallback {

    val aiViewModel: BackgroundGeneratorViewModel by viewModels()

    val cutoutViewModel: Lazy<CutoutViewModel> = viewModels()

    var functionType = 12

    var categoryId = 0

    var templateId: String? = null

    var trackName: String? = null

    var templateName: String? = null

    var imageNumber = 2

    /** The loading overlay while the picked picture is cut out; null once the subject stands on the canvas. */
    var loadingView: CutoutLoadingView? = null

    /** The canvas size of the cut-out picture as the cutout reported it. */
    var originCutSize: CutSize? = null

    var cutSize = CutSize(1024, 1024)

    /** Set for a cut-out subject that touches the picture's border, which keeps the default canvas. */
    var hasPendingCustomSize = false

    var isCustomRatio = false

    /** True once a cut-out subject stands on the canvas. */
    var canGenerate = false

    var imageUri: Uri? = null

    val scenesBottomSheetBehavior: BottomSheetBehavior<View> by lazy { BottomSheetBehavior.from(binding.scenesBottomSheet) }

    val sceneAdapterLazy: Lazy<AiStyleAdapter> = lazy { AiStyleAdapter(StyleSelectedCallback(this)) }

    private val categoryAdapter by lazy {
        CategoryAdapter(onItemClick = SceneLoadedHandler(this, 0)::invoke, onCustomClick = CustomPromptAction(this))
    }

    override fun initView(savedInstanceState: Bundle?) {
        intent.extras?.let {
            functionType = it.getInt("key_function", 12)
            categoryId = it.getInt("key_category_id", 0)
            templateId = it.getString("key_template_id")
        }
        binding.clickListener = this
        supportFragmentManager.addFragmentOnAttachListener(GeneratorAttachListener(this))
        binding.categoryRecycler.adapter = categoryAdapter
        binding.scenesRecycler.adapter = sceneAdapterLazy.value
        binding.positiveEdit.addTextChangedListener(PromptWordCounter(this))
        binding.negativeEdit.addTextChangedListener(NegativePromptWordCounter(this))
        binding.premiumTv.text = VipManager.getInstance().getTotalDuration().toString()
        VipInfoLiveData.getInstance().observe(this) {
            binding.premiumTv.text = VipManager.getInstance().getTotalDuration().toString()
        }
        setEditorVisible(false)
        updateGenerateButton()
        // Product backgrounds are template type 0, portrait backgrounds 1.
        aiViewModel.getBackgroundScenes(if (functionType == 12) 0 else 1)
    }

    override fun onViewReady() {
        launchCollect {
            aiViewModel.backgroundScenesFlow.collectLatest { state ->
                binding.scenesLoadingView.isVisible = state is CutoutResult.RetouchLoading
                when (state) {
                    is CutoutResult.Success -> showScenes(state.data)
                    is CutoutResult.Error -> binding.scenesErrorLayout.isVisible = true
                    else -> Unit
                }
            }
        }
    }

    /**
     * The categories go to the chips and the styles of the asked category (else the first) to the grid; the asked
     * template, if any, is selected there.
     */
    private fun showScenes(categories: List<TaltaLixScenesCategory>) {
        binding.scenesErrorLayout.isVisible = false
        val index = categories.indexOfFirst { it.categoryId == categoryId }.coerceAtLeast(0)
        // Position 0 of the chips is the custom prompt, so the category at index i is chip i + 1.
        categoryAdapter.updateCategories(index + 1, categories)
        categories.getOrNull(index)?.let { SceneLoadedHandler(this, 0).invoke(it) }
    }

    override fun onWindowInsetsApplied(insets: Insets) {
        binding.titleLayout.updatePadding(top = insets.top)
        binding.scenesBottomSheet.updatePadding(bottom = insets.bottom)
    }

    /** Shows the picture under the loading overlay and cuts the subject out of it. */
    fun loadImage(uri: Uri) {
        imageUri = uri
        canGenerate = false
        setEditorVisible(true)
        val overlay = loadingView ?: CutoutLoadingView(this, 0, binding.rootView, 0, functionType, this).also {
            loadingView = it
            it.loadImage(uri, true, false)
        }
        cutoutViewModel.value.startCutout(
            this,
            uri,
            className,
            null,
            OriginSizeCallback(this),
            overlay::updateProgress,
            LayerLoadedHandler(this),
            ErrorHandler(this),
            false,
        )
        updateGenerateButton()
    }

    /** The canvas takes the cut-out picture's size, or the default square for a subject on the border. */
    fun updateCutSize() {
        val origin = originCutSize
        cutSize = if (hasPendingCustomSize || origin == null) CutSize(1024, 1024) else origin.copy()
    }

    /** The canvas and its refine button stand in place of the add-photo button while a picture is edited. */
    fun setEditorVisible(visible: Boolean) {
        binding.transformView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.refineLayout.isVisible = visible
        binding.addPhotoView.isVisible = !visible
    }

    fun dismissCutoutOverlay() {
        loadingView?.let {
            it.parentView.removeView(it.binding.root)
            loadingView = null
        }
    }

    /**
     * Generating needs a subject on the canvas and a style, or a prompt of one's own; each picture costs three AI
     * points.
     */
    fun updateGenerateButton() {
        val hasStyle = if (binding.promptLayout.isVisible) {
            !binding.positiveEdit.text.isNullOrBlank()
        } else {
            !templateId.isNullOrEmpty()
        }
        binding.generateBtn.setDescCompoundDrawable((imageNumber * 3).toString(), true)
        binding.generateBtn.isEnabled = canGenerate && hasStyle
    }

    /**
     * The subject as it stands on the canvas (transparent around it) goes to the preview with the chosen style, or the
     * prompts of one's own, and the canvas size; the preview makes the backgrounds and saves them.
     */
    fun generate() {
        val bitmap = binding.transformView.exportBitmap(1024, false) ?: return
        val custom = binding.promptLayout.isVisible
        BackgroundImagePreviewActivity.clear()
        BackgroundImagePreviewActivity.previewBitmap = bitmap
        ActivityNavigator.startActivityWithAnim(
            this,
            BackgroundImagePreviewActivity::class.java,
            bundleOf(
                "key_template_id" to if (custom) "custom" else templateId.orEmpty(),
                "key_image_number" to imageNumber,
                "key_cutout_size" to cutSize,
                "key_function" to functionType,
                "key_track_name" to trackName,
                "key_prompt" to if (custom) binding.positiveEdit.text?.toString() else null,
                "key_negative_prompt" to if (custom) binding.negativeEdit.text?.toString() else null,
            ),
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the statically held subject so it does not outlive this screen.
        BackgroundImagePreviewActivity.clear()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> navigateBack()

            R.id.addPhotoView -> PhotoWallSheet.newInstance(false).show(supportFragmentManager, "")

            R.id.generateBtn -> if (binding.generateBtn.isEnabled) generate()

            R.id.historyTv -> {
                ArouterNavigator.navigate(this, "/cutout/AIImageHistoryActivity", bundleOf("key_image_history_from" to functionType))
            }

            R.id.premiumTv -> {
                ArouterNavigator.navigate(
                    this, "/vip/AiPointPurchaseActivity",
                    bundleOf("key_vip_source_page" to if (functionType == 12) 701 else 1001)
                )
            }
        }
    }

    override fun hideLoading() {
        dismissCutoutOverlay()
        setEditorVisible(false)
    }

    override fun onImagePicked(uri: Uri, width: Int, height: Int) {
    }

    override fun onImageSelected(photoPickerDialog: PhotoWallSheet, imageUri: Uri, selectedCount: Int) {
        photoPickerDialog.dismissAllowingStateLoss()
        loadImage(imageUri)
    }

    override fun onImagesSelected(photoPickerDialog: PhotoWallSheet, imageUriList: ArrayList<Uri>, selectedCount: Int) {
    }

    override fun onClosed() {
    }

    override fun onLayerRemoved(index: Int) {
        imageUri?.let { loadImage(it) }
    }

    /** The overlay hands over the cut-out subject: it goes onto the canvas in the overlay's place. */
    override fun onLayerUpdated(index: Int, layer: CutoutLayer?) {
        dismissCutoutOverlay()
        layer?.let {
            binding.transformView.setCutSize(cutSize, false)
            binding.transformView.addLayer(it.apply { fitXY = isCustomRatio })
        }
        updateGenerateButton()
    }

    override fun reset() {
        ActivityNavigator.finish(this)
    }

    override fun showMessage(message: String?) {
        cutoutViewModel.value.uploadErrorLog(this, message)
    }
}
