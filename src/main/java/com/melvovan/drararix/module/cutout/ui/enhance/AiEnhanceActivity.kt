package com.melvovan.drararix.module.cutout.ui.enhance

import ai.painting.AiPaintingStyleAdapter
import app.analytics.EventTracker
import android.content.Intent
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
import dialog.ConfirmListener
import ai.dialog.DialogCallback
import ai.dialog.SingleButtonConfirmDialog
import event.ActivityResultEvent
import kotlinx.coroutines.flow.collectLatest
import app.cutout.support.ExportLoadingOverlay
import app.cutout.model.BatchEnhanceItem
import app.providers.ActivityNavigator
import app.cutout.taltalix.PointsConsumeDialog
import result.CutoutResult
import app.util.ArouterNavigator
import router.ServiceLocator
import cutout.repository.AppStateHolder
import app.storage2.MmkvStore
import app.taltalix.ClickActionSupplier
import app.user.UserManager
import app.enhance.AiEnhanceViewModel
import app.vip.VipInfoLiveData
import app.vip.VipManager

class AiEnhanceActivity :
    BaseActivity<CutoutActivityAiEnhanceBinding>(CutoutActivityAiEnhanceBinding::inflate),
    View.OnClickListener, DialogCallback, ConfirmListener {

    private var imageUri: Uri? = null

    /**
     * This is never reassigned in this class, so both the tracked _Image_Type_ and enhanceType are
     * 0.
     */
    private var imageType = 0

    private var waitingForVip = false

    private var loadingDialog: ExportLoadingOverlay? = null

    private val viewModel: AiEnhanceViewModel by viewModels()
    private val styleAdapter: AiPaintingStyleAdapter by lazy { ClickActionSupplier(this, 3).invoke() }

    /**
     * The launcher is registered in a field initializer because the Activity Result API needs
     * registration before the activity is started.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ImagePickCallback(this)
    )

    /**
     * Dismissing is the only action on confirm, so no enhance request starts from this path.
     */
    override fun onSelected(dialog: DialogFragment, requestCode: Int) {
        dialog.dismissAllowingStateLoss()
    }

    /**
     * Dismissing and then enhancing happens for any PointsConsumeDialog cancel, whatever its
     * requestCode.
     */
    override fun onCancelled(dialog: DialogFragment, requestCode: Int) {
        dialog.dismissAllowingStateLoss()
        //积分消耗提示
        if (dialog is PointsConsumeDialog) {
            // Only request code 1 writes false under this key. The enhance call below runs in both
            // cases.
            if (requestCode == 1) {
                MmkvStore.instance.mmkv?.apply {
                    encode("key_show_ai_photo_enhance_consume", false)
                }
            }

            processImage()
        }
    }

    /**
     * Sets this activity as the listener of both dialog types, so their button callbacks reach
     * onSelected and onCancelled.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        if (fragment is PointsConsumeDialog) {
            fragment.listener = this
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

            R.id.premiumTv -> {
                if (VipManager.instance.isAvailable) {
                    val bundle = bundleOf(
                        "key_vip_from" to 15,
                        "key_vip_success_close" to true
                    )
                    ArouterNavigator.navigateToPath(this, "/vip/AiPointPurchaseActivity", bundle)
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
                // This is sent before the login and VIP checks, so every tap is counted, including
                // taps that never start processing.
                EventTracker.sendParams(
                    mapOf(
                        "click_AIEnhance_Processing" to "1",
                        "_Image_Type_" to imageType.toString()
                    )
                )
                if (!UserManager.instance.isLoggedIn) {
                    ServiceLocator.get(LoginService::class.java)?.login(this)
                    return
                }

                // The checks run in a fixed order: login, then VIP availability, then the
                // threshold of 12. waitingForVip lets onResume retry once the user comes back.
                if (!VipManager.instance.isAvailable) {
                    waitingForVip = true
                    ArouterNavigator.navigate(
                        this,
                        bundleOf("key_vip_from" to 15)
                    )
                    return
                }

                // The threshold of 12 must match the one in onResume, or a purchase could return
                // without processing.
                if (VipManager.instance.expireTimeMillis < 12L) {
                    waitingForVip = true
                    val bundle = bundleOf(
                        "key_vip_from" to 15,
                        "key_vip_success_close" to true
                    )
                    ArouterNavigator.navigateToPath(this, "/vip/AiPointPurchaseActivity", bundle)
                    return
                }
                processImage()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.styleRecycler.adapter = styleAdapter
        binding.premiumTv.text = VipManager.instance.expireTimeMillis.toString()

        // Primary colour is used when the value is above 0, otherwise colorE00000. The observer
        // below repeats this on every VIP info update.
        binding.premiumTv.setTextColor(
            ContextCompat.getColor(
                applicationContext,
                if (VipManager.instance.expireTimeMillis > 0) {
                    com.melvovan.drararix.lib.base.R.color.colorPrimary
                } else {
                    com.melvovan.drararix.lib.base.R.color.colorE00000
                }
            )
        )
        binding.setClickListener(this)
        VipInfoLiveData.instance.observe(this) {
            binding.premiumTv.text = VipManager.instance.expireTimeMillis.toString()

            binding.premiumTv.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    if (VipManager.instance.expireTimeMillis > 0) {
                        com.melvovan.drararix.lib.base.R.color.colorPrimary
                    } else {
                        com.melvovan.drararix.lib.base.R.color.colorE00000
                    }
                )
            )
        }

        // A gotoHome result event closes this screen as well.
        LiveEventBus.get<ActivityResultEvent>(ActivityResultEvent::class.java)
            .observe(this) { event ->
                if (event.gotoHome) {
                    finish()
                    return@observe
                }
            }

        // The bitmap is handed over through the shared holder. It is cleared once shown so a stale
        // item is not picked up later.
        val item = AppStateHolder.instance.item
        val extraBitmap = item?.bitmap
        imageUri = item?.uri

        if (extraBitmap == null) {
            ActivityNavigator.navigateBack(this)
            return
        }
        binding.previewImage.setImageBitmap(extraBitmap)
        AppStateHolder.instance.item = null
    }

    override fun onViewReady() {
        viewModel.fetchStyle(applicationContext) { styles ->
            styleAdapter.setData(styles)
        }

        launchCollect {
            viewModel.uiState.collectLatest { state ->
                when (state) {
                    is CutoutResult.Idle -> {
                        loadingDialog?.hide()
                    }

                    is CutoutResult.RetouchLoading -> {
                        // Each RetouchLoading state builds a new non-cancelable overlay. Idle
                        // hides the current one but keeps the reference.
                        loadingDialog =
                            ExportLoadingOverlay(
                                this@AiEnhanceActivity,
                                binding.rootView,
                                message = getString(com.melvovan.drararix.lib.base.R.string.key_in_painting),
                                cancelable = false,
                                onCancel = { loadingDialog = null }
                            )
                    }

                    is CutoutResult.RetouchResult -> {
                        state.result?.let { result ->
                            val uri = imageUri ?: Uri.EMPTY
                            val item = BatchEnhanceItem(imagePath = "Enhance", uri = uri, width = 0, height = 0, bitmap = result.first, originalBitmap = result.second)
                            // The holder carries the result bitmaps to AiEnhanceResultActivity,
                            // which is launched through resultLauncher so ImagePickCallback gets
                            // its result.
                            AppStateHolder.instance.item = item
                            resultLauncher.launch(Intent(this@AiEnhanceActivity, AiEnhanceResultActivity::class.java))
                            // Refreshing VIP info triggers the VipInfoLiveData observer, which
                            // updates premiumTv.
                            VipManager.instance.requestVipInfo()
                        }
                    }

                    is CutoutResult.RetouchError -> {
                        // 错误处理逻辑
                        Log.e("AiEnhanceActivity", "Swap face error: ${state.error.message}")
                        SingleButtonConfirmDialog.Builder().apply {
                            activity = this@AiEnhanceActivity
                            message = getString(com.melvovan.drararix.lib.base.R.string.key_ai_painting_error)
                            confirmText = getString(com.melvovan.drararix.lib.base.R.string.key_confirm1)
                        }.show()
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun processImage() {
        viewModel.enhanceImage(
            uri = imageUri,
            enhanceType = imageType
        )
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared first, so returning from a purchase screen triggers at most one
        // enhance attempt, and only if the threshold is met.
        if (waitingForVip) {
            waitingForVip = false
            if (VipManager.instance.expireTimeMillis >= 12L) {
                processImage()
            }
        }
    }
}
