package com.melvovan.drararix.module.cutout.ui.edit

import ai.edit.prompt.TorteTroPromptDialog
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.core.graphics.Insets
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.bitmap.BitmapCacheHelper
import app.cutout.tortetro.invokeSuspend
import app.cutout.tortetro.loadSourceBitmapErrorHandler
import app.cutout.tortetro.TorteTroPointsAnimator
import app.cutout.tortetro.setTorteTroBitmap
import app.cutout4.BitmapCache
import app.providers.ActivityNavigator
import app.user.FreeTrialManager
import app.util.ArouterNavigator
import app.vip.VipInfoLiveData
import app.vip.VipManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityTorteTroBinding
import cutout.CutoutSdk
import cutout.painting.AiPaintingClickHandler
import imageutil.BitmapUtils
import imageutil.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.CutoutResult

/**
 * AI designer edit: the picture handed over as key_image_uri is shown on TorteTroImageView; the prompt bar opens
 * TorteTroPromptDialog, whose prompt ([AiPaintingClickHandler] kind 1) runs [startGenerate]: the picture goes with the
 * prompt to the edit task (CutoutSdk.torteTroFlow) and the edited picture shows as the next step of the view, which
 * the save button writes to the gallery.
 */
@Route(path = "/cutout/TorteTroActivity")
class TorteTroActivity :
    BaseActivity<CutoutActivityTorteTroBinding>(CutoutActivityTorteTroBinding::inflate), View.OnClickListener {

    var imageUri: Uri? = null

    /** The picture sent with the next prompt: the handed-over one. */
    var inputImage: Uri? = null

    /** The edit model: 5, the prompt sheet's default model (ModelAdapter's selected row). */
    var model = 5

    var vipFrom = 4300

    var aspectRatio = "Free"

    var dialog: TorteTroPromptDialog? = null

    /** True while an edit runs; the prompt bar and the save button wait for it. */
    var isProcessing = false

    override fun setupEdgeToEdge() {
        super.setupEdgeToEdge()
        imageUri = IntentCompat.getParcelableExtra(intent, "key_image_uri", Uri::class.java)
        inputImage = imageUri
    }

    override fun initView(savedInstanceState: Bundle?) {
        val uri = imageUri
        if (uri == null) {
            ActivityNavigator.finishActivity(this)
            return
        }
        binding.premiumTv.text = VipManager.instance.getTotalDuration().toString()
        // The label counts to the user's points each time they are read again (after an edit).
        VipInfoLiveData.getInstance().observe(this, TorteTroPointsAnimator(this)::invoke)
        binding.backIv.setOnClickListener(this)
        binding.saveIv.setOnClickListener(this)
        binding.promptTv.setOnClickListener(this)
        loadSourceBitmap(uri)
    }

    override fun onWindowInsetsApplied(insets: Insets) {
        binding.titleLayout.setPadding(0, insets.top, 0, 0)
        binding.rootView.setPadding(0, 0, 0, insets.bottom)
    }

    override fun onFragmentAttached(fragment: Fragment) {
        if (fragment is TorteTroPromptDialog) {
            fragment.listener = AiPaintingClickHandler(this, 1)
        }
    }

    /** Decodes the picture, caches it and shows it (transparent pictures flattened onto white). */
    fun loadSourceBitmap(uri: Uri) {
        flow {
            val bitmap = BitmapUtils.decodeSampledBitmap(applicationContext, uri, 2048, 0)
                ?: throw IllegalStateException("Decode source bitmap failed")
            val key = BitmapCacheHelper.cacheBitmap(BitmapCacheHelper.getInstance(), bitmap, false)
                ?: throw IllegalStateException("Cache source bitmap failed")
            invokeSuspend(key)
        }
            .flowOn(Dispatchers.IO)
            .catch { loadSourceBitmapErrorHandler(it) }
            .onEach { setTorteTroBitmap(it) }
            .launchIn(lifecycleScope)
    }

    /**
     * Sends the picture with the prompt, its type and source to the edit task of [model] and shows the edited picture
     * it gives; a user short of free tries and points meets the points or VIP page instead.
     */
    fun startGenerate(prompt: String, ratio: String?, promptType: Int, model: Int, inputImage: Uri?, source: Int) {
        val uri = inputImage ?: return
        if (isProcessing) return
        if (!hasPointsFor(this, model, vipFrom)) return
        CutoutSdk.getInstance()
            .torteTroFlow(applicationContext, uri, prompt, ratio ?: aspectRatio, model, promptType, source)
            .flowOn(Dispatchers.IO)
            .onEach { showGenerateState(it) }
            .catch { showGenerateState(CutoutResult.Error(it)) }
            .launchIn(lifecycleScope)
    }

    private suspend fun showGenerateState(state: CutoutResult<String>) {
        when (state) {
            is CutoutResult.Progress -> {
                isProcessing = true
                binding.loadingView.visibility = View.VISIBLE
            }

            is CutoutResult.Success -> {
                val edited = withContext(Dispatchers.IO) {
                    val bitmap = Glide.with(applicationContext).asBitmap().load(state.data).submit().get()
                    BitmapCacheHelper.cacheBitmap(BitmapCacheHelper.getInstance(), bitmap, false)
                        ?.let { BitmapCache(bitmap, it, null) }
                }
                isProcessing = false
                binding.loadingView.visibility = View.GONE
                edited?.let { setTorteTroBitmap(it) }
                VipManager.instance.requestVipInfo()
            }

            is CutoutResult.Error -> {
                isProcessing = false
                binding.loadingView.visibility = View.GONE
                ToastUtils.showDraraRixToast(this, getString(R.string.key_process_failed))
            }

            else -> {}
        }
    }

    /** Writes the picture shown to the gallery. */
    fun saveImage() {
        val bitmap: Bitmap = binding.torteTroImageView.currentBitmap ?: return
        lifecycleScope.launch {
            val saved = withContext(Dispatchers.IO) {
                BitmapUtils.saveBitmapToGallery(applicationContext, bitmap, false, true, null)
            }
            val text = if (saved != null) R.string.key_save_photo_success else R.string.key_process_failed
            ToastUtils.showDraraRixToast(this@TorteTroActivity, getString(text))
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> ActivityNavigator.finishActivity(this)

            R.id.promptTv -> {
                if (!isProcessing) {
                    dialog = TorteTroPromptDialog().also {
                        it.show(supportFragmentManager, TorteTroPromptDialog::class.java.simpleName)
                    }
                }
            }

            R.id.saveIv -> {
                if (!isProcessing) saveImage()
            }
        }
    }

    companion object {
        /**
         * Whether the user may run an edit of [model]: a free try of that model left, or the AI points that it costs
         * (model 6: 10 on the mainland, else 8; model 1: 10 or 5; model 5: 3). Otherwise a subscriber is sent to the
         * points page and anyone else to the VIP page, with [vipFrom] as the source page.
         */
        fun hasPointsFor(activity: Activity, model: Int, vipFrom: Int): Boolean {
            val trials = FreeTrialManager.getInstance()
            val isMainland = AppConfig.distribution().isMainland
            val (freeTries, cost) = when (model) {
                6 -> trials.getTotalFree() to if (isMainland) 10 else 8
                1 -> trials.getTaskCount() to if (isMainland) 10 else 5
                else -> (trials.freeTrialInfo?.designerGeminiGiftNum ?: 0) + trials.getTotalBonus() to 3
            }
            val vipManager = VipManager.getInstance()
            if (freeTries > 0 || vipManager.getTotalDuration() >= cost) return true
            val source = bundleOf("key_vip_source_page" to vipFrom)
            if (vipManager.isSubscribed) {
                ArouterNavigator.navigate(activity, "/vip/AiPointPurchaseActivity", source)
            } else {
                ArouterNavigator.startVipActivity(activity, source)
            }
            return false
        }
    }
}
