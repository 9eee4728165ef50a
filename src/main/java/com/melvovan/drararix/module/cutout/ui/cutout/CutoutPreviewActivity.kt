package com.melvovan.drararix.module.cutout.ui.cutout

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.cutout.callbacks.CutoutPreviewLayerListener
import app.cutout.callbacks.CutoutPreviewSizeListener
import app.cutout.callbacks.FinishObserver
import app.cutout.callbacks.PreviewErrorHandler
import app.cutout.callbacks.PreviewEventListener
import app.cutout.callbacks.PreviewProgressListener
import app.cutout.callbacks.PreviewSaveListener
import app.cutout.callbacks.PreviewSheetBehaviorProvider
import app.cutout.callbacks.PreviewWatermarkListener
import app.cutout.callbacks.TitleLayoutListener
import app.cutout.coroutine.CutoutViewModel
import app.cutout.enhance.SaveImageSheet
import app.cutout.support.CutoutLoadingView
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

    override fun onFragmentAttached(fragment: Fragment) {
        // The save sheet gets this screen's picture whenever it attaches, also after recreation.
        if (fragment is SaveImageSheet) {
            fragment.listener = PreviewSaveListener(this)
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
