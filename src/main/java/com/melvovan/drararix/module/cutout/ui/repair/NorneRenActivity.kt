/*
 * Runs the photo repair screen. The picture from key_image_uri is loaded under the loading
 * overlay, and each repair sends the original with the chosen damage level to the view model. The
 * view model's result flow drives the overlay, the shown picture and the buttons.
 * updateRepairButtonState is called after every load, result, undo and redo, so the enabled state
 * of the undo, redo and repair buttons follows the image view and the overlay.
 * NorneRenSaveListener reads the shown picture back through binding when the save sheet attaches.
 */
package com.melvovan.drararix.module.cutout.ui.repair

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.cutout.enhance.SaveImageSheet
import app.cutout.support.CutoutImageLoadingOverlay
import app.providers.ActivityNavigator
import app.repair.LoadImageErrorHandler
import app.repair.NorneRenTouchListener
import app.repair.RepairLevelListener
import app.repair.hideLoading
import app.repair.loadImage
import app.repair.setAiBitmap
import app.repair.setLoadingFrame
import app.state.UiState
import app.user.UserManager
import app.util.ArouterNavigator
import app.vip.VipInfoLiveData
import app.vip.VipManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityNorneRenBinding
import com.melvovan.drararix.module.login.export.provider.LoginService
import imageutil.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import norneren.generate.NorneRenViewModel
import router.ServiceLocator

/**
 * Photo repair (function 305): the picked picture shows under the loading overlay, the damage level is chosen, and
 * repair sends it to the photo repair task; the result shows in place of the picture (the original while the compare
 * button is held, undo and redo between the results), and save writes the picture shown through the save sheet.
 */
@Route(path = "/cutout/NorneRenActivity")
class NorneRenActivity :
    BaseActivity<CutoutActivityNorneRenBinding>(CutoutActivityNorneRenBinding::inflate), View.OnClickListener {

    /**
     * Holds the repair flow, so a running repair belongs to the view model rather than to this
     * activity's coroutines.
     */
    val viewModel: NorneRenViewModel by viewModels()

    var imageUri: Uri? = null

    /** The damage level: 1 slight, 2 medium, 3 severe. */
    var repairStyle = 1

    /** The loading overlay over the picture while it loads or is repaired. */
    var dialog: CutoutImageLoadingOverlay? = null

    /**
     * Without a picture URI the screen closes at once, before any listener or load is set up.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val uri = IntentCompat.getParcelableExtra(intent, "key_image_uri", Uri::class.java) ?: run {
            ActivityNavigator.finishActivity(this)
            return
        }
        imageUri = uri
        // backIv, historyTv, premiumTv, saveIv, undoIv, redoIv and repairBtn are all routed to
        // onClick by their view ids.
        for (view in listOf(binding.backIv, binding.historyTv, binding.premiumTv, binding.saveIv, binding.undoIv,
            binding.redoIv, binding.repairBtn)) {
            view.setOnClickListener(this)
        }
        binding.damageDegreeRg.setOnCheckedChangeListener(RepairLevelListener(this))
        binding.compareLayout.setOnTouchListener(NorneRenTouchListener(this))
        // The points label is filled at once and again on every VIP info change, so it never waits
        // for the first emission.
        binding.premiumTv.text = VipManager.getInstance().getTotalDuration().toString()
        VipInfoLiveData.getInstance().observe(this) {
            binding.premiumTv.text = VipManager.getInstance().getTotalDuration().toString()
        }
        updateRepairButtonState()

        // The overlay goes up before the load starts, so the repair button is disabled while
        // decoding.
        setLoadingFrame()
        loadImage(uri)
            .flowOn(Dispatchers.IO)
            .onEach { setAiBitmap(it) }
            .catch { LoadImageErrorHandler(this@NorneRenActivity).invoke(it) }
            .onCompletion {
                // Runs whether the load succeeded or failed, so the overlay is always removed and
                // the buttons are reevaluated.
                hideLoading()
                updateRepairButtonState()
            }
            .launchIn(lifecycleScope)
    }

    override fun onViewReady() {
        launchCollect {
            // collectLatest drops the handling of a stale state when a newer one arrives.
            viewModel.resultFlow.collectLatest { state ->
                binding.repairBtn.setLoadingState(state is UiState.LoadingStateFlow)
                // A loading state only adds an overlay when none exists, so repeated loading
                // emissions do not stack overlays.
                when (state) {
                    is UiState.LoadingStateFlow -> if (dialog == null) setLoadingFrame()

                    is UiState.SuccessStateFlow -> {
                        hideLoading()
                        setAiBitmap(state.value)
                        binding.torteTroImageView.setShowAIText(true)
                    }

                    is UiState.Failure -> {
                        hideLoading()
                        ToastUtils.showToastWithBackground(applicationContext, getString(BaseR.string.key_process_failed))
                    }

                    else -> Unit
                }
                // Runs after every state, including unmatched ones, so the undo, redo and repair
                // buttons track the new picture history.
                updateRepairButtonState()
            }
        }
    }

    override fun onWindowInsetsApplied(insets: Insets) {
        binding.titleLayout.updatePadding(top = insets.top)
        binding.bottomLayout.updatePadding(bottom = insets.bottom)
    }

    override fun onFragmentAttached(fragment: Fragment) {
        if (fragment is SaveImageSheet) {
            fragment.listener = NorneRenSaveListener(this)
        }
    }

    /** The damage level's tip, and the undo and redo of the results. */
    fun updateRepairButtonState() {
        // Any repairStyle other than 2 or 3 falls back to the slight-repair tip.
        binding.damageTipsTv.setText(
            when (repairStyle) {
                2 -> BaseR.string.key_medium_repair_tips
                3 -> BaseR.string.key_severe_repair_tips
                else -> BaseR.string.key_slight_repair_tips
            }
        )
        val view = binding.torteTroImageView
        binding.undoIv.isEnabled = view.canUndo
        // Disabled buttons are dimmed to 0.4 alpha rather than hidden.
        binding.undoIv.alpha = if (view.canUndo) 1f else 0.4f
        binding.redoIv.isEnabled = view.canRedo
        binding.redoIv.alpha = if (view.canRedo) 1f else 0.4f
        // Repair needs a loaded original and no overlay showing, so it cannot be started during a
        // load or another repair.
        binding.repairBtn.isEnabled = view.originalBitmap != null && dialog == null
    }

    /** The picture shown goes to the save sheet, at its own size. */
    fun showSaveDialog() {
        val bitmap = binding.torteTroImageView.currentBitmap ?: return
        // The custom size (type 3, empty label) at the shown bitmap's own width and height, so the
        // sheet saves it unscaled. For example, a 1024x768 result is offered as 1024x768.
        val cutSize = CutSize(
            bitmap.width, bitmap.height, 3, "", getString(BaseR.string.key_custom), R.drawable.cutout_img_custom
        )
        SaveImageSheet.newInstance(imageUri, cutSize, saveType = 305).show(supportFragmentManager, "")
    }

    /**
     * Repairing needs a login and two AI points; the original is sent at the chosen damage level, so each repair
     * starts from the picked picture.
     */
    private fun repair() {
        // The order matters: the checks for the picture come first, then login, then points, so a
        // guest is never sent to a purchase page.
        val original = binding.torteTroImageView.originalBitmap ?: return
        val uri = imageUri ?: return
        if (!UserManager.getInstance().isLoggedIn()) {
            ServiceLocator.get(LoginService::class.java)?.openLogin(this)
            return
        }
        // Below 2 points, subscribers go to the points purchase page and others to the VIP page,
        // both tagged with source 305.
        if (VipManager.getInstance().getTotalDuration() < 2L) {
            val bundle = bundleOf("key_vip_source_page" to 305)
            if (VipManager.getInstance().isSubscribed) {
                ArouterNavigator.navigate(this, "/vip/AiPointPurchaseActivity", bundle)
            } else {
                ArouterNavigator.startVipActivity(this, bundle)
            }
            return
        }
        // Always sends the original bitmap, not the current result, so repairs never compound.
        viewModel.repair(applicationContext, uri, original, repairStyle)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> navigateBack()

            R.id.historyTv -> {
                ArouterNavigator.navigate(this, "/cutout/AIImageHistoryActivity", bundleOf("key_image_history_from" to 305))
            }

            R.id.premiumTv -> {
                ArouterNavigator.navigate(this, "/vip/AiPointPurchaseActivity", bundleOf("key_vip_source_page" to 305))
            }

            R.id.saveIv -> showSaveDialog()

            R.id.undoIv -> {
                binding.torteTroImageView.undo()
                updateRepairButtonState()
            }

            R.id.redoIv -> {
                binding.torteTroImageView.redo()
                updateRepairButtonState()
            }

            // Checks isEnabled again because a click can still arrive on a disabled button.
            R.id.repairBtn -> if (binding.repairBtn.isEnabled) repair()
        }
    }
}
