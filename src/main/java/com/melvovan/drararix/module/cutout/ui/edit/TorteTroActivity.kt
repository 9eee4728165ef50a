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
import app.account.ImageQualityListener
import app.ai.model.EnhanceImageInfo
import app.bitmap.BitmapCacheHelper
import app.cutout.tortetro.TorteTroValueLambda
import app.cutout.tortetro.savePrompt
import app.cutout.tortetro.loadSourceBitmapFromCache
import app.cutout.tortetro.loadSourceBitmapErrorHandler
import app.cutout.tortetro.TorteTroPointsAnimator
import app.cutout.tortetro.setTorteTroBitmap
import app.cutout4.BitmapCache
import app.cutout4.ImageType
import app.kv.KvStore
import app.prompt.PromptHistoryItem
import app.providers.ActivityNavigator
import app.user.FreeTrialManager
import app.util.ArouterNavigator
import app.vip.VipInfoLiveData
import app.vip.VipManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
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

    /** The picture quality sent with the prompt: "high", or "higher" when the sheet's quality toggle is on. */
    var imageQuality = "high"

    /** The enhance info kept for each image type. */
    val infoMap = HashMap<ImageType, EnhanceImageInfo>()

    var selectedImageType: ImageType? = null

    /** The free tries of the default model left, shown on the prompt sheet. */
    var count: Int? = null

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
        showFreeTries()
    }

    /** Reads the free tries of the default model into [count] and shows them. */
    private fun showFreeTries() {
        val trials = FreeTrialManager.getInstance()
        TorteTroValueLambda(this, 0)((trials.freeTrialInfo?.designerGeminiGiftNum ?: 0) + trials.getTotalBonus())
    }

    /** The prompt sheet's uses-left label shows [count] (blank while unknown). */
    fun refreshCountUI() {
        dialog?.binding?.usesLeftTt?.text = count?.toString().orEmpty()
    }

    /** The prompt sheet's quality label shows [imageQuality]. */
    fun onImageQualityChanged() {
        dialog?.binding?.imageQualityTv?.text = imageQuality
    }

    /** Puts [prompt] first in the prompt history (key_ai_edit_history_prompt), once, at most 20 entries. */
    fun savePromptRequest(prompt: String) {
        val store = KvStore.getInstance().store ?: return
        val json = store.decodeString("key_ai_edit_history_prompt", "")
        val saved: List<PromptHistoryItem> = if (json.isNullOrEmpty()) emptyList() else runCatching {
            Gson().fromJson<List<PromptHistoryItem>>(json, object : TypeToken<List<PromptHistoryItem>>() {}.type)
        }.getOrNull().orEmpty()
        val history = listOf(PromptHistoryItem(prompt)) + saved.filter { it.text != prompt }.take(19)
        store.encode("key_ai_edit_history_prompt", Gson().toJson(history))
    }

    override fun onWindowInsetsApplied(insets: Insets) {
        binding.titleLayout.setPadding(0, insets.top, 0, 0)
        binding.rootView.setPadding(0, 0, 0, insets.bottom)
    }

    override fun onFragmentAttached(fragment: Fragment) {
        if (fragment is TorteTroPromptDialog) {
            fragment.listener = AiPaintingClickHandler(this, 1)
            fragment.qualityListener = ImageQualityListener(this)
        }
    }

    /** Decodes the picture, caches it and shows it (transparent pictures flattened onto white). */
    fun loadSourceBitmap(uri: Uri) {
        flow {
            val bitmap = BitmapUtils.decodeSampledBitmap(applicationContext, uri, 2048, 0)
                ?: throw IllegalStateException("Decode source bitmap failed")
            val key = BitmapCacheHelper.cacheBitmap(BitmapCacheHelper.getInstance(), bitmap, false)
                ?: throw IllegalStateException("Cache source bitmap failed")
            loadSourceBitmapFromCache(key)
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
        lifecycleScope.launch { savePrompt(prompt) }
        CutoutSdk.getInstance()
            .torteTroFlow(applicationContext, uri, prompt, ratio ?: aspectRatio, model, promptType, source, imageQuality)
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
                showFreeTries()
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
