package com.melvovan.drararix.module.cutout.ui.cutout

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.actions.CutoutScaleFragmentProvider
import app.cutout.callbacks.CutoutPreviewLayerListener
import app.cutout.callbacks.CutoutPreviewMaskCallback
import app.cutout.callbacks.CutoutPreviewSizeListener
import app.cutout.callbacks.FinishObserver
import app.cutout.callbacks.PreviewColorPickerFactory
import app.cutout.callbacks.PreviewColorRowFactory
import app.cutout.callbacks.PreviewColorsCallback
import app.cutout.callbacks.PreviewEditCallback
import app.cutout.callbacks.PreviewEditorFactory
import app.cutout.callbacks.PreviewErrorHandler
import app.cutout.callbacks.PreviewEventListener
import app.cutout.callbacks.PreviewFragmentSupplier
import app.cutout.callbacks.PreviewProgressListener
import app.cutout.callbacks.PreviewRefineCloseCallback
import app.cutout.callbacks.PreviewRefineCallback
import app.cutout.callbacks.PreviewSaveListener
import app.cutout.callbacks.PreviewSheetBehaviorProvider
import app.cutout.callbacks.PreviewWatermarkListener
import app.cutout.callbacks.ShowPreviewMenuTask
import app.cutout.callbacks.TitleLayoutListener
import app.cutout.coroutine.BackgroundColorLoader
import app.cutout.coroutine.ColorsResultCallback
import app.cutout.coroutine.CutoutViewModel
import app.cutout.enhance.SaveImageSheet
import app.cutout.support.CutoutLoadingView
import app.cutout.support.ManualCutoutSheet
import app.cutout.watermark.CalneMexFragment
import app.cutout.watermark.ColorPickerFragment
import app.cutout.watermark.CutoutScaleFragment
import app.cutout.watermark.RemoveWatermarkFragment
import app.permission2.launchTask
import app.event.SimpleEvent
import app.providers.ActivityNavigator
import app.util.ArouterNavigator
import app.vip.VipInfoLiveData
import blur.BlurAlgorithm
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.common.behavior.ViewPagerBottomSheetBehavior
import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityPreviewBinding
import cutout.callback.BackgroundType
import cutout.dialog.ColorInputDialog
import cutout.ui.ColorAdapter
import cutout.vm.IntToTrueMapper
import kotlin.math.roundToInt

/**
 * Remove background: cuts out the picked picture and shows the result over its background
 * choices, from where it goes on to the editor or to the save sheet.
 */
class CutoutPreviewActivity :
    BaseActivity<CutoutActivityPreviewBinding>(CutoutActivityPreviewBinding::inflate),
    View.OnClickListener {

    val viewModel: Lazy<CutoutViewModel> = viewModels()

    val bottomSheetBehavior: ViewPagerBottomSheetBehavior<ClipTopLinearLayout> by lazy(
        PreviewSheetBehaviorProvider(this)
    )

    /** The watermark panel, shown while the canvas is in its eraser mode. */
    val featureSheet: Lazy<Any?> = lazy(PreviewFragmentSupplier())

    /** The background colour picker that the colour row's wheel opens. */
    val textFragmentLazy: Lazy<Any?> = lazy(PreviewColorPickerFactory())

    /** The canvas size panel. */
    val sizeFragment: Lazy<Any?> = lazy(PreviewEditorFactory())

    /** The margin panel: the part of the canvas the cut-out picture fills. */
    val marginFragment: Lazy<Any?> = lazy(CutoutScaleFragmentProvider(1))

    /** The background colour row under the canvas. */
    val colorAdapter: Lazy<Any?> = lazy(PreviewColorRowFactory(this))

    /** The panels' answers: a colour, a size or a margin for the canvas, and their confirm. */
    val editCallback = PreviewEditCallback(this)

    /** The refine panel over the screen while the cut-out's mask is edited; null when closed. */
    @JvmField
    var refineController: ManualCutoutSheet? = null

    /** The loading overlay while the picture is cut out; null once the result is shown. */
    @JvmField
    var imageLoader: CutoutLoadingView? = null

    /** The canvas size of the cut-out picture as the cutout reported it. */
    var originCutSize: CutSize? = null

    var statusBarHeight = 0

    var bottomInset = 0

    private var imageUri: Uri? = null

    private var cutoutFrom = 0

    override fun initView(savedInstanceState: Bundle?) {
        // Without a picture there is nothing to cut out.
        val uri = IntentCompat.getParcelableExtra(intent, "key_image_uri", Uri::class.java) ?: run {
            ActivityNavigator.finish(this)
            return
        }
        imageUri = uri
        cutoutFrom = intent.getIntExtra("key_cutout_from", 0)
        binding.clickListener = this
        binding.blurView.setupWith(binding.rootView).apply {
            setFrameClearDrawable(binding.rootView.background)
            setBlurAlgorithm(BlurAlgorithm(this@CutoutPreviewActivity))
            setBlurRadius(16f)
        }
        // The menu sheet stays hidden until a menu is opened.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        // The title and the menu sheet take the system bar insets once the first layout is done.
        binding.root.addOnLayoutChangeListener(TitleLayoutListener(this))
        // The refine button follows the picture's place on the canvas.
        binding.transformView.transformListener = PreviewRefineCallback(this)
        binding.bgColorRecycler.adapter = colorAdapter.value as ColorAdapter
        val context = applicationContext
        viewModel.value.launchTask(
            block = { BackgroundColorLoader(context, IntToTrueMapper())() },
            onSuccess = ColorsResultCallback(PreviewColorsCallback(this))
        )
        VipInfoLiveData.getInstance().observe(this, PreviewWatermarkListener(this)::invoke)
        // The save sheet posts a SimpleEvent when it moves on; this screen closes then.
        LiveEventBus.get(SimpleEvent::class.java).observe(this, FinishObserver(this))
        loadCutoutImage(uri)
    }

    override fun onWindowInsetsApplied(insets: Insets) {
        statusBarHeight = insets.top
        bottomInset = insets.bottom
    }

    /**
     * Shows the picture under the loading overlay and cuts it out; a retry from the overlay runs
     * this again with the same picture.
     */
    fun loadCutoutImage(uri: Uri) {
        if (imageLoader == null) {
            imageLoader = CutoutLoadingView(this, 0, binding.rootView, bottomInset, 0, PreviewEventListener(this, uri))
                .also { it.loadImage(uri, true, false) }
        }
        viewModel.value.startCutout(
            this,
            uri,
            className,
            null,
            CutoutPreviewSizeListener(this),
            PreviewProgressListener(this),
            CutoutPreviewLayerListener(this),
            PreviewErrorHandler(this),
            false,
        )
    }

    /**
     * The margin is the part of the canvas the cut-out picture leaves free: a scale of 0.85 shows
     * "15%".
     */
    fun updateMarginText() {
        val margin = (1 - binding.transformView.cutoutScaleFactor) * 100
        binding.marginTv.text = "${margin.roundToInt()}%"
    }

    /**
     * Shows a panel in the menu sheet; once it is added, the sheet takes that panel's height and
     * state.
     */
    fun showFragment(fragment: Fragment) {
        showPanel(fragment, false)
    }

    /**
     * Shows a panel over the one in the menu sheet; back brings the one under it again.
     */
    fun showMenuFragment(fragment: Fragment) {
        showPanel(fragment, true)
    }

    private fun showPanel(fragment: Fragment, addToBackStack: Boolean) {
        if (isFinishing) return
        supportFragmentManager.beginTransaction().apply {
            if (addToBackStack) {
                addToBackStack(null)
            }
            replace(R.id.menuContainerSheetLayout, fragment)
            commitAllowingStateLoss()
        }
        binding.root.post(ShowPreviewMenuTask(this, fragment))
    }

    /**
     * Sizes the menu sheet for its panel and moves it to [state]: the colour picker takes 340dp,
     * the size, margin and watermark panels 240dp, each over the bottom inset.
     */
    fun updateMenuSheetState(type: BackgroundType, state: Int) {
        val height = if (type == BackgroundType.TYPE_COLOR_PICKER) 340 else 240
        val layoutParams = binding.menuContainerSheetLayout.layoutParams
        layoutParams.height = (height * resources.displayMetrics.density + 0.5f).toInt() + bottomInset
        binding.menuContainerSheetLayout.layoutParams = layoutParams
        bottomSheetBehavior.setPeekHeight(layoutParams.height)
        bottomSheetBehavior.setState(state)
    }

    /**
     * Opens the refine panel over the screen with the cut-out picture; done puts the refined
     * cut-out in its place.
     */
    fun showRefine() {
        val layer = binding.transformView.cutoutLayer ?: return
        if (refineController != null) return
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        refineController = ManualCutoutSheet(
            this,
            binding.rootView,
            layer,
            CutoutPreviewMaskCallback(this),
            PreviewRefineCloseCallback(this),
            false,
            binding.titleLayout.bottom,
            bottomInset
        ) { false }
    }

    override fun navigateBack() {
        // An open panel closes first.
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
            return
        }
        super.navigateBack()
    }

    override fun onFragmentAttached(fragment: Fragment) {
        when (fragment) {
            // The save sheet gets this screen's picture whenever it attaches, also after recreation.
            is SaveImageSheet -> fragment.listener = PreviewSaveListener(this)
            is CalneMexFragment -> fragment.listener = editCallback
            is CutoutScaleFragment -> fragment.listener = editCallback
            is ColorPickerFragment -> fragment.listener = editCallback
            is RemoveWatermarkFragment -> fragment.listener = editCallback
            is ColorInputDialog -> fragment.listener = editCallback
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> navigateBack()

            R.id.saveIv -> {
                // A PNG of the cut size, so the removed background stays transparent.
                SaveImageSheet.newInstance(imageUri, binding.transformView.cutSize, false, 0, cutoutSource = cutoutFrom)
                    .show(supportFragmentManager, "")
            }

            R.id.refineLayout -> showRefine()

            R.id.sizeLayout -> showFragment(sizeFragment.value as CalneMexFragment)

            R.id.marginLayout -> showFragment(marginFragment.value as CutoutScaleFragment)

            R.id.taltaLixLayout -> {
                // The AI background generator for products (function 12).
                ArouterNavigator.navigate(this, "/cutout/TaltaLixGeneratorActivity", bundleOf("key_function" to 12))
            }

            R.id.moreEditBtn -> {
                ArouterNavigator.navigate(
                    this,
                    "/cutout/CutoutActivity",
                    bundleOf("key_image_uri" to imageUri, "key_cutout_from" to cutoutFrom)
                )
            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
