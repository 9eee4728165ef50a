/*
 * Shows an enhanced image from AppStateHolder's enhanceItem and lets the user save it to the
 * gallery, or leave by going back, going home or picking a new image. Leaving before a save opens
 * a ConfirmDialog. The target (0, 1 or 2) is passed as the builder's extra, and onDisagree
 * branches on those same values, while onAgree saves instead. isEnhancing blocks overlapping
 * saves, and isSaved lets later exits skip the dialog. Dialog and picker callbacks reach this
 * activity only after onFragmentAttached wires them. A picked image goes back to the caller under
 * "key_image_uri".
 */
package com.melvovan.drararix.module.cutout.ui.enhance

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.pelnemex.common.logger.Logger
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiEnhanceResultBinding
import coroutine.LaunchUtils
import app.norlanex.AgreeDialogListener
import app.norlanex.ConfirmDialog
import app.enhance.AiEnhanceViewModel
import imageutil.BitmapUtils
import event.ActivityResultEvent
import app.cutout.enhance.CompareTouchListener
import app.providers.ActivityNavigator
import app.dialog2.ImagePickerCallback
import app.photowall.PhotoWallSheet
import app.util.ArouterNavigator
import cutout.repository.AppStateHolder
import app.vip.VipInfoLiveData
import app.vip.VipManager
import imageinfo.ImageInfo
import app.cutout.misc.SaveResultOverlay

class AiEnhanceResultActivity :
    BaseActivity<CutoutActivityAiEnhanceResultBinding>(CutoutActivityAiEnhanceResultBinding::inflate),
    View.OnClickListener, AgreeDialogListener, ImagePickerCallback {

    private val viewModel by viewModels<AiEnhanceViewModel>()
    /**
     * True while a gallery save is running; saveImage returns early while it is set, so repeated
     * taps do not start a second save.
     */
    var isEnhancing = false
    /**
     * Set only when a save returns a non-null result. Once set, back, home and repick skip the
     * dialog, and another save tap only reshows the done overlay.
     */
    var isSaved = false

    override fun initView(savedInstanceState: Bundle?) {
        // The label shows the raw expire time in milliseconds. It uses colorPrimary when that
        // value is positive and colorE00000 when it is zero or negative.
        binding.premiumTv.text = VipManager.getInstance().getExpireTimeMillis().toString()
        binding.premiumTv.setTextColor(
            ContextCompat.getColor(
                applicationContext, if (VipManager.getInstance().getExpireTimeMillis() > 0) {
                    BaseR.color.colorPrimary
                } else {
                    BaseR.color.colorE00000
                }
            )
        )
        binding.clickListener = this
        // Shared live data instance, created on first use
        var vipInfoLiveData = VipInfoLiveData.instance
        // Reuses the shared instance if one exists. Otherwise it creates one, marks it initialized
        // and stores it, so later callers get the same object.
        if (vipInfoLiveData == null) {
            vipInfoLiveData = VipInfoLiveData()
            vipInfoLiveData.initialized = true
        }
        VipInfoLiveData.instance = vipInfoLiveData
        // On each emission the label is refreshed by rereading VipManager, not from the emitted
        // value.
        vipInfoLiveData.observe(this) {
            val expireTimeMillis = VipManager.getInstance().getExpireTimeMillis()
            binding.premiumTv.text = expireTimeMillis.toString()
            binding.premiumTv.setTextColor(
                ContextCompat.getColor(
                    applicationContext, if (expireTimeMillis > 0) {
                        BaseR.color.colorPrimary
                    } else {
                        BaseR.color.colorE00000
                    }
                )
            )
        }

        binding.compareLayout.setOnTouchListener(CompareTouchListener(this))

        val enhanceItem = AppStateHolder.getInstance().enhanceItem
        val inputBitmap = enhanceItem?.srcBitmap
        val enhanceBitmap = enhanceItem?.enhanceBitmap
        // Both the source and the enhanced bitmap are required; if enhanceItem or either bitmap is
        // null, the activity closes at once.
        if (inputBitmap != null && enhanceBitmap != null) {
            binding.enhanceView.setImageInfo(
                ImageInfo("Enhance", enhanceBitmap, originBitmap = inputBitmap, enhancedBitmap = enhanceBitmap)
            )
        } else {
            ActivityNavigator.close(this)
        }
    }

    fun saveImage() {
        // Checks run in order: an earlier save reshows the overlay, a running save is ignored, and
        // a missing bitmap is logged and dropped without setting isEnhancing.
        if (isSaved) {
            showSaveTipsPopup()
            return
        }

        if (isEnhancing) {
            return
        }

        val enhanceBitmap = AppStateHolder.getInstance().enhanceItem?.enhanceBitmap
        if (enhanceBitmap == null) {
            Logger.e(className, "enhanceBitmap is null")
            return
        }

        isEnhancing = true

        // The three lambdas are the background work, the result handler and the failure handler;
        // both handlers clear isEnhancing.
        LaunchUtils.launch(
            viewModel,
            {
                BitmapUtils.saveBitmapToGallery(this@AiEnhanceResultActivity, enhanceBitmap, true, true, null)
            },
            {
                isEnhancing = false
                // A null result counts as not saved, so isSaved stays false and no overlay
                // appears.
                if (it != null) {
                    isSaved = true
                    showSaveTipsPopup()
                }
            },
            {
                isEnhancing = false
            }
        )
    }

    fun showSaveTipsPopup() {
        // This runs only once isSaved is true, so the overlay's navigateBack callback closes the
        // activity.
        SaveResultOverlay(binding.rootView) {
            navigateBack()
        }.showDoneAnimation()
    }

    override fun navigateBack() {
        // With no save yet, back opens the dialog with target 0.
        if (isSaved) {
            ActivityNavigator.close(this)
        } else {
            showSaveDialog(0)
        }
    }

    // target: 0 = back, 1 = home, 2 = pick a new image
    fun showSaveDialog(target: Int) {
        val builder = ConfirmDialog.Builder()
        builder.activity = this
        builder.extra = target
        builder.message = getString(BaseR.string.key_image_not_save_tips)
        builder.positiveText = getString(BaseR.string.key_image_save)
        builder.negativeText = getString(BaseR.string.key_exit)
        builder.show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> {
                navigateBack()
            }

            R.id.homeIv -> {
                if (!isSaved) {
                    showSaveDialog(1)
                } else {
                    // Posts event 1 before closing, the same as the home choice in onDisagree.
                    LiveEventBus.get(ActivityResultEvent::class.java)
                        .post(ActivityResultEvent(1))
                    ActivityNavigator.close(this)
                }
            }

            R.id.saveBtn -> {
                // Below Android 11 (API 30) the write-storage permission is requested first, and
                // saveImage runs from the permission callback.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    ArouterNavigator.requestPermissions(
                        this,
                        listOf("android.permission.WRITE_EXTERNAL_STORAGE")
                    ) { saveImage() }
                } else {
                    saveImage()
                }
            }

            R.id.premiumTv -> {
                if (!VipManager.getInstance().isVip) {
                    // Both branches pass key_vip_from 15. Non-VIP users go to the VIP screen, and
                    // VIP users go to the point purchase route.
                    ArouterNavigator.startVipActivity(this, bundleOf("key_vip_from" to 15))
                } else {
                    ArouterNavigator.navigate(
                        this, "/vip/AiPointPurchaseActivity",
                        bundleOf("key_vip_from" to 15)
                    )
                }
            }

            R.id.paintingAgainBtn -> {
                if (!isSaved) {
                    showSaveDialog(2)
                } else {
                    val imgPicker = PhotoWallSheet.newInstance(false)
                    imgPicker.show(supportFragmentManager, "")
                }
            }
        }
    }

    override fun onClosed() {}

    /**
     * The dialog type is ignored, so every target saves under the same permission gate. After a
     * successful save, the overlay callback closes the activity even when home or repick was
     * chosen, and event 1 is not posted.
     */
    override fun onAgree(dialog: DialogFragment, type: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            ArouterNavigator.requestPermissions(
                this,
                listOf("android.permission.WRITE_EXTERNAL_STORAGE")
            ) { saveImage() }
        } else {
            saveImage()
        }
        dialog.dismissAllowingStateLoss()
    }

    override fun onDisagree(dialog: DialogFragment, type: Int) {
        // The dialog is dismissed before acting on the target.
        dialog.dismissAllowingStateLoss()
        when (type) {
            0 -> {
                ActivityNavigator.close(this)
            }

            1 -> {
                // Event 1 is posted before closing, matching the home button's path after a save.
                LiveEventBus.get(ActivityResultEvent::class.java)
                    .post(ActivityResultEvent(1))
                ActivityNavigator.close(this@AiEnhanceResultActivity)
            }

            2 -> {
                val imgPicker = PhotoWallSheet.newInstance(false)
                imgPicker.show(supportFragmentManager, "")
            }
        }
    }

    /**
     * Listeners are set here, so any ConfirmDialog or PhotoWallSheet attached to this activity
     * reports back to it.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        when (fragment) {
            is ConfirmDialog -> {
                fragment.listener = this
            }

            is PhotoWallSheet -> {
                fragment.setResultListener(this)
            }
        }
    }

    /**
     * The dialog and requestId are unused. The URI is returned with RESULT_OK and the activity
     * closes.
     */
    override fun onImageSelected(dialog: PhotoWallSheet?, imageUri: Uri, requestId: Int) {
        val result = Intent()
        result.putExtra("key_image_uri", imageUri)
        setResult(RESULT_OK, result)

        ActivityNavigator.close(this)
    }

    /**
     * Multi-image selection is left empty.
     */
    override fun onImagesSelected(
        dialog: PhotoWallSheet?, imageUris: java.util.ArrayList<Uri>?, requestId: Int
    ) {
    }
}
