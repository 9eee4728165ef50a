/*
 * Runs one AI enhance pass on an image handed over through AppStateHolder.enhanceItem. initView
 * takes the source bitmap and uri from that holder, clears it and shows a preview, and onViewReady
 * loads the styles and starts collecting the view model's uiState. Tapping the create button
 * checks login, subscription and the VIP expiry value, in that order, before processImage starts
 * enhanceImage. On a Success state the pair of bitmaps is put back into AppStateHolder.enhanceItem
 * and AiEnhanceResultActivity is opened. The waitingForVip flag lets onResume retry processing
 * after a trip to a purchase screen.
 */
package com.melvovan.drararix.module.cutout.ui.enhance

import ai.painting.AiPaintingStyleAdapter
import app.analytics.EventTracker
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.cutout.enhance.ImagePickCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiEnhanceBinding
import com.melvovan.drararix.module.login.export.provider.LoginService
import ai.dialog.ConfirmListener
import ai.dialog.DialogCallback
import ai.dialog.SingleButtonConfirmDialog
import event.ActivityResultEvent
import kotlinx.coroutines.flow.collectLatest
import app.cutout.support.ExportLoadingOverlay
import app.cutout4.BatchEnhanceItem
import app.providers.ActivityNavigator
import app.cutout.taltalix.PointsConsumeDialog
import result.CutoutResult
import app.util.ArouterNavigator
import router.ServiceLocator
import cutout.repository.AppStateHolder
import app.storage2.MmkvStore
import app.user.UserManager
import app.enhance.AiEnhanceViewModel
import app.enhance.enhanceImage
import app.enhance.fetchStyle
import app.vip.VipInfoLiveData
import app.vip.VipManager

/**
 * Serves as its own click listener and as the callback for its dialogs, which reach it through
 * onFragmentAttached.
 */
class AiEnhanceActivity :
    BaseActivity<CutoutActivityAiEnhanceBinding>(CutoutActivityAiEnhanceBinding::inflate),
    View.OnClickListener, DialogCallback, ConfirmListener {

    /**
     * Read from the hand-off item in initView and reused for both the enhance request and the
     * result item; it may stay null.
     */
    var imageUri: Uri? = null

    private var imageType = 0

    /**
     * Set only when create sends the user to a purchase screen, so that onResume knows to retry
     * processing on return.
     */
    private var waitingForVip = false

    /**
     * Replaced with a new overlay on each RetouchLoading state, and hidden on Idle.
     */
    private var loadingDialog: ExportLoadingOverlay? = null

    private val viewModel: AiEnhanceViewModel by viewModels()
    /** The styles show as chosen; the task's theme is the screen's imageType. */
    private val styleAdapter: AiPaintingStyleAdapter by lazy { AiPaintingStyleAdapter {} }

    /**
     * The result of AiEnhanceResultActivity goes to ImagePickCallback, not to this class.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ImagePickCallback(this)
    )

    override fun onSelected(dialog: DialogFragment, requestCode: Int) {
        dialog.dismissAllowingStateLoss()
    }

    /**
     * Only a PointsConsumeDialog triggers work here, and processing starts even though the dialog
     * was cancelled.
     */
    override fun onCancelled(dialog: DialogFragment, requestCode: Int) {
        dialog.dismissAllowingStateLoss()
        //积分消耗提示
        if (dialog is PointsConsumeDialog) {
            // Request code 1 writes false to key_show_ai_photo_enhance_consume before processing.
            if (requestCode == 1) {
                MmkvStore.instance.mmkv?.apply {
                    encode("key_show_ai_photo_enhance_consume", false)
                }
            }

            processImage()
        }
    }

    /**
     * Gives each attaching dialog a reference to this activity, so its callbacks land in
     * onCancelled or the confirm listener.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        if (fragment is PointsConsumeDialog) {
            fragment.hostActivity = this
            return
        }

        if (fragment is SingleButtonConfirmDialog) {
            fragment.listener = this
            return
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //返回
            R.id.backIv -> {
                ActivityNavigator.navigateBack(this)
            }

            // Subscribers go to the point purchase route, and everyone else is sent with the same
            // bundle but no explicit route.
            R.id.premiumTv -> {
                if (VipManager.instance.isSubscribed) {
                    val bundle = bundleOf(
                        "key_vip_from" to 15,
                        "key_vip_success_close" to true
                    )
                    ArouterNavigator.navigate(this, "/vip/AiPointPurchaseActivity", bundle)
                } else {
                    ArouterNavigator.navigate(
                        this,
                        bundleOf(
                            "key_vip_from" to 15,
                            "key_vip_success_close" to true
                        )
                    )
                }
            }

            //处理图片
            R.id.createBtn -> {
                // Tracked before any gate, so a tap counts even when login or purchase stops it.
                EventTracker.sendParams(
                    mapOf(
                        "click_AIEnhance_Processing" to "1",
                        "_Image_Type_" to imageType.toString()
                    )
                )
                // A login detour does not set waitingForVip, so the user has to tap create again
                // afterwards.
                if (!UserManager.instance.isLoggedIn()) {
                    ServiceLocator.get(LoginService::class.java)?.openLogin(this)
                    return
                }

                if (!VipManager.instance.isSubscribed) {
                    waitingForVip = true
                    ArouterNavigator.navigate(
                        this,
                        bundleOf("key_vip_from" to 15)
                    )
                    return
                }

                // A subscriber whose expiry value is below 12 goes to point purchase. onResume
                // uses the same threshold of 12 to decide whether to continue.
                if (VipManager.instance.getExpireTimeMillis() < 12L) {
                    waitingForVip = true
                    val bundle = bundleOf(
                        "key_vip_from" to 15,
                        "key_vip_success_close" to true
                    )
                    ArouterNavigator.navigate(this, "/vip/AiPointPurchaseActivity", bundle)
                    return
                }
                processImage()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.styleRecycler.adapter = styleAdapter
        // Shows the raw expiry value in the primary colour when it is above zero, otherwise in
        // colorE00000. The observer below repeats this on every VIP info change.
        binding.premiumTv.text = VipManager.instance.getExpireTimeMillis().toString()

        binding.premiumTv.setTextColor(
            ContextCompat.getColor(
                applicationContext,
                if (VipManager.instance.getExpireTimeMillis() > 0) {
                    com.melvovan.drararix.lib.base.R.color.colorPrimary
                } else {
                    com.melvovan.drararix.lib.base.R.color.colorE00000
                }
            )
        )
        binding.setClickListener(this)
        VipInfoLiveData.getInstance().observe(this) {
            binding.premiumTv.text = VipManager.instance.getExpireTimeMillis().toString()

            binding.premiumTv.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    if (VipManager.instance.getExpireTimeMillis() > 0) {
                        com.melvovan.drararix.lib.base.R.color.colorPrimary
                    } else {
                        com.melvovan.drararix.lib.base.R.color.colorE00000
                    }
                )
            )
        }

        // A go-home result event (1) closes this screen as well.
        LiveEventBus.get<ActivityResultEvent>(ActivityResultEvent::class.java)
            .observe(this) { event ->
                if (event.resultCode == 1) {
                    finish()
                    return@observe
                }
            }

        // Consumes the item that the previous screen placed in the shared holder.
        val item = AppStateHolder.getInstance().enhanceItem
        val extraBitmap = item?.srcBitmap
        imageUri = item?.imageUri

        // With no bitmap the screen closes. The return skips the clearing step, so the holder
        // keeps its item.
        if (extraBitmap == null) {
            ActivityNavigator.navigateBack(this)
            return
        }
        binding.previewImage.setImageBitmap(extraBitmap)
        // Clearing after the read stops a later screen from picking up this stale item. The same
        // slot is filled again on Success.
        AppStateHolder.getInstance().enhanceItem = null
    }

    override fun onViewReady() {
        viewModel.fetchStyle(applicationContext) { styles ->
            styleAdapter.setData(styles)
        }

        launchCollect {
            // collectLatest drops the handling of a state that is still running once a newer state
            // arrives.
            viewModel.uiState.collectLatest { state ->
                when (state) {
                    is CutoutResult.Idle -> {
                        loadingDialog?.hide()
                    }

                    is CutoutResult.RetouchLoading -> {
                        // onCancel forgets the overlay, so a later Idle has nothing to hide.
                        loadingDialog =
                            ExportLoadingOverlay(
                                this@AiEnhanceActivity,
                                binding.rootView,
                                tips = getString(com.melvovan.drararix.lib.base.R.string.key_in_painting),
                                showCancel = false,
                                onHideStart = {},
                                onCancel = { loadingDialog = null }
                            )
                    }

                    is CutoutResult.Success<*> -> {
                        (state.data as? Pair<*, *>)?.let { result ->
                            val uri = imageUri ?: Uri.EMPTY
                            // Expects data to be a Pair of (source, enhanced) bitmaps. Any other
                            // type is ignored. A missing uri becomes Uri.EMPTY.
                            val item = BatchEnhanceItem(
                                uniqueId = "Enhance", imageUri = uri, position = 0, currentState = 0,
                                srcBitmap = result.first as? Bitmap, enhanceBitmap = result.second as? Bitmap
                            )
                            // Must be set before the launch, because the result screen reads its
                            // input from this shared slot.
                            AppStateHolder.getInstance().enhanceItem = item
                            // Also requests fresh VIP info after launching the result screen.
                            resultLauncher.launch(Intent(this@AiEnhanceActivity, AiEnhanceResultActivity::class.java))
                            VipManager.instance.requestVipInfo()
                        }
                    }

                    is CutoutResult.Error -> {
                        // 错误处理逻辑
                        Log.e("AiEnhanceActivity", "Swap face error: ${state.error.message}")
                        // The built dialog gets this activity as its listener through
                        // onFragmentAttached.
                        SingleButtonConfirmDialog.Builder().apply {
                            activity = this@AiEnhanceActivity
                            message = getString(com.melvovan.drararix.lib.base.R.string.key_ai_painting_error)
                            confirmText = getString(com.melvovan.drararix.lib.base.R.string.key_confirm1)
                        }.build()
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Runs with whatever imageUri and imageType hold at that moment, with no check for a null uri.
     */
    private fun processImage() {
        viewModel.enhanceImage(
            uri = imageUri,
            enhanceType = imageType
        )
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared first, so each purchase trip leads to at most one retry.
        if (waitingForVip) {
            waitingForVip = false
            // If the value is still below 12, nothing happens and the user must tap create again.
            if (VipManager.instance.getExpireTimeMillis() >= 12L) {
                processImage()
            }
        }
    }
}
