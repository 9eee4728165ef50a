/*
 * Lets the user whiten one image picked by URI: the image is previewed through a GL filter, and
 * the same effect is baked into a saved copy. initView shows a Glide cover at once, decodes a
 * sampled bitmap on the IO dispatcher, then gives the surface view the shared lazy whiteningEffect
 * and the bitmap. Slider changes set that effect's mix and request a redraw. Tapping save opens a
 * SaveImageSheet, which onFragmentAttached links back to this activity. getFileUri then re-decodes
 * the source and renders it offscreen with a fresh effect at the slider's current mix. The cover
 * image and the surface's z-order are swapped between the save click and onDone.
 */
package com.melvovan.drararix.module.cutout.ui.whitening

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnemex.common.logger.Logger
import com.bumptech.glide.Glide
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.libnative.NativeLib
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.SaveFileInfo
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityImageWhiteningBinding
import appcontext.AppContextHolder
import cutout.dialog.BatchQuitDialog
import app.cutout.dialog.DialogCallback
import effect.WhiteningEffect
import app.bitmap3.BitmapHelper
import app.providers.ActivityNavigator
import app.providers.setVisibleOnMainThread
import imageutil.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import render.WhiteningRenderer
import render.WhiteningStep
import app.cutout.enhance.SaveActionListener
import app.cutout.enhance.SaveImageSheet
import app.cutout.support.ProgressValueChangeListener
import com.melvovan.drararix.lib.base.R as ImageEnhanceR

@Route(path = "/cutout/ImageWhiteningActivity")
class ImageWhiteningActivity :
    BaseActivity<CutoutActivityImageWhiteningBinding>(CutoutActivityImageWhiteningBinding::inflate),
    View.OnClickListener,
    ProgressValueChangeListener, DialogCallback, SaveActionListener {

    /**
     * Set once in initView; the save sheet receives it and getFileUri decodes the source from it
     * again.
     */
    private var imageUri: Uri? = null
    /**
     * Dimensions of the decoded preview bitmap; they stay 0 until the coroutine in initView
     * finishes, so an earlier save click builds its CutSize as 0x0.
     */
    private var width = 0
    private var height = 0

    override fun initView(instance: Bundle?) {
        // With no URI there is nothing to edit, so the activity finishes and returns before any
        // binding setup.
        val uri = intent?.extras?.getParcelable<Uri>("key_image_uri")
        if (uri == null) {
            ActivityNavigator.finishActivity(this)
            return
        }

        imageUri = uri

        binding.clickListener = this
        binding.whiteProgressView.setOnProgressValueChangeListener(this)

        // Keeps the GL surface behind the window, so the cover image stays visible above it until
        // onDone moves the surface on top.
        binding.glSurfaceView.setZOrderOnTop(false)

        Glide.with(this)
            .load(uri)
            .into(binding.coverImage)
        // If decoding returns null the launch returns early, and the surface never gets a filter
        // or an image.
        lifecycleScope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                BitmapUtils.decodeSampledBitmap(this@ImageWhiteningActivity, uri, 4096, 4)
            } ?: return@launch
            width = bitmap.width
            height = bitmap.height
            // The preview uses the same instance that onItemAction changes, so slider moves reach
            // it.
            binding.glSurfaceView.setFilter(whiteningEffect)
            binding.glSurfaceView.setImageBitmap(bitmap)
        }
    }

    override fun navigateBack() {
        showLeaveTipsDialog()
    }

    override fun onConfirm() {
        ActivityNavigator.finishActivity(this)
    }

    fun onGiveUp() {
    }

    private fun showLeaveTipsDialog() {
        val text = getString(ImageEnhanceR.string.key_enhance_leave_tips)
        val dialog = BatchQuitDialog.newInstance(text)
        dialog.show(supportFragmentManager, "")
    }

    override fun onItemAction(value: Int, view: View?, type: Int) {
        // Maps the slider value to a mix: 50 gives 50 * 0.2 / 100 = 0.1, and 100 gives 0.2.
        val realValue = value * 0.2f / 100
        whiteningEffect.mix = realValue
        binding.glSurfaceView.requestRender()
    }

    override fun getSaveCount(): Int {
        return 1
    }

    override fun reset() {

    }

    override fun onSaveCompleted() {

    }

    override fun canSave(): Boolean {
        return true
    }

    override fun onCancel() {
    }

    /**
     * Builds the output apart from the preview, with a new renderer and effect whose mix uses the
     * same formula as onItemAction. It returns null when the URI is missing, decoding fails or any
     * exception is thrown.
     */
    override fun getFileUri(fileName: String, isJpg: Boolean, showSaveSuccessTips: Boolean): Uri? {
        var resultUri: Uri? = null
        var bmp: Bitmap? = null

        try {
            val srcBmp = imageUri?.let { BitmapUtils.decodeSampledBitmap(this, it, 4096, 4) }
            if (srcBmp != null) {
                NativeLib.unPremultipliedBitmap(srcBmp)
                val whiteningRender = WhiteningRenderer(this).apply {
                    val whiteningEffect = WhiteningEffect(this@ImageWhiteningActivity).also {
                        val realValue = binding.whiteProgressView.getProgress() * 0.2f / 100
                        it.mix = realValue
                    }
                    effect = whiteningEffect

                    with(pipeline) {
                        addStep(WhiteningStep(this, whiteningEffect))
                    }
                    setup()
                }

                bmp = whiteningRender.process(srcBmp)
                srcBmp.recycle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            bmp = null
        }

        if (bmp == null) {
            Logger.e("saveImage bitmap is null, fileName: $fileName")
        } else {
            // true saves to the gallery under fileName; false writes to the cache, where fileName
            // is not used.
            if (showSaveSuccessTips) {
                resultUri = BitmapHelper.saveBitmapToGallery(
                    this, bmp, fileName, isJpg
                )
            } else {
                resultUri = BitmapHelper.saveBitmapToCache(
                    this, bmp, isJpg
                )
            }
        }

        return resultUri
    }

    override fun getSavedUris(saveFileInfo: SaveFileInfo): List<Uri>? {
        return null
    }

    override fun onUrisSelected(uris: List<Uri>) {
    }

    /**
     * Undoes what the save click did: the surface goes back on top and the cover is hidden.
     */
    override fun onDone() {
        binding.glSurfaceView.apply {
            setZOrderOnTop(true)
        }
        binding.coverImage.setVisibleOnMainThread(false)
    }

    override fun onFragmentAttached(fragment: Fragment) {
        // Sets this activity as the sheet's listener and the quit dialog's callback when either
        // attaches.
        if (fragment is SaveImageSheet) {
            fragment.listener = this
        } else if (fragment is BatchQuitDialog) {
            fragment.callback = this
        }
    }

    /**
     * Shared by the preview filter and onItemAction; getFileUri builds its own instance instead.
     */
    private val whiteningEffect: WhiteningEffect by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        WhiteningEffect(this)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.backIv) {
            showLeaveTipsDialog()
        } else if (id == R.id.saveIv) {
            val cutSize = CutSize(
                width, height, 3, "",
                AppContextHolder.instance.context.getString(ImageEnhanceR.string.key_custom),
                R.drawable.cutout_img_custom
            )
            SaveImageSheet.newInstance(
                imageUri,
                cutSize,
                saveType = 8
            ).show(supportFragmentManager, "")
            // While the sheet is open, the cover image is shown again and the surface drops back
            // under the window.
            binding.coverImage.setVisibleOnMainThread(true)
            binding.glSurfaceView.apply {
                setZOrderOnTop(false)
            }
        }
    }

    fun isNeedInterceptSwipe(): Boolean {
        return true
    }

    override fun getPreviewBitmap(): Bitmap? {
        return binding.glSurfaceView.getBitmapWithFilterApplied()
    }
}
