/*
 * Shows one history image passed in the launching intent and lets the user save or delete it.
 * initVariables reads the image and a source-page value from the intent, and initView then loads
 * the image with Glide. Clicks go to onClick, which either starts a save through
 * ImageHistoryViewModel or opens a confirmation dialog whose positive button starts a delete.
 * observeViewModel collects the save and delete states to drive a loading overlay and toasts.
 * After a successful delete it returns RESULT_OK with an isDeleteImage flag to the caller.
 */
package com.melvovan.drararix.module.cutout.ui.swap_face

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import callback.PermissionCallback
import com.bumptech.glide.Glide
import com.melvovan.common.cutout.data.ImageHistoryData
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R as CutoutR
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityRaldeRaPreviewBinding
import dialog.AlertDialogFragment
import dialog.OnDialogButtonClickListener
import ext.ActivityHelper
import kotlinx.coroutines.flow.collectLatest
import permission.PermissionHelper
import state.LoadState
import com.pelnemex.common.util.ToastUtil
import viewmodel.ImageHistoryViewModel
import widget.LoadingView

class RaldeRaPreviewActivity :
    BaseActivity<CutoutActivityRaldeRaPreviewBinding>(CutoutActivityRaldeRaPreviewBinding::inflate),
    View.OnClickListener, OnDialogButtonClickListener {

    /**
     * Source-page value taken from the intent. It defaults to 14 when the extra is absent and is
     * passed unchanged to deleteImages.
     */
    private var fromPage: Int = 14
    private var imageData: ImageHistoryData? = null
    private val viewModel by viewModels<ImageHistoryViewModel> { ImageHistoryViewModelFactory(this) }

    private var loadingOverlay: LoadingView? = null

    override fun initVariables() {
        super.initVariables()
        fromPage = intent.getIntExtra(
            "key_image_history_from", 14
        )
        // Nothing to preview without image data
        IntentCompat.getParcelableExtra(intent, "imageData", ImageHistoryData::class.java)
            ?.let {
                imageData = it
            } ?: run {
            // When the intent carries no imageData, the activity is handed to finishActivity, and
            // imageData stays null for the rest of the code.
            ActivityHelper.finishActivity(this)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(binding) {
            // Sets the layout's click variable, so taps on backIv, deleteBtn and saveBtn reach
            // onClick.
            clickListener = this@RaldeRaPreviewActivity
        }
        Glide.with(binding.previewImage).load(imageData?.imageUrl)
            .into(binding.previewImage)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            CutoutR.id.backIv -> {
                ActivityHelper.finishActivity(this)
            }

            CutoutR.id.deleteBtn -> {
                imageData?.let {
                    // The confirmation dialog opens only when image data exists, so
                    // onPositiveClick always has an image to delete.
                    showDeleteConfirmDialog()
                }
            }

            CutoutR.id.saveBtn -> {
                // Storage permission is only requested below Android 11
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    // Saving waits for the permission callback. If the permission is refused,
                    // saveImage is not called from here.
                    PermissionHelper.requestPermissions(
                        this,
                        listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        PermissionCallback { saveImage() })
                } else {
                    saveImage()
                }
            }
        }
    }

    override fun observeViewModel() {
        collectWhenStarted {
            viewModel.saveState.collectLatest {
                when (it) {
                    is LoadState.Loading -> {
                        // Each Loading emission creates a new overlay and replaces the stored
                        // reference. Success and Error then act on the most recent one.
                        loadingOverlay =
                            LoadingView(this@RaldeRaPreviewActivity, binding.rootLayout)
                    }

                    is LoadState.Success -> {
                        loadingOverlay?.onSuccess()
                    }

                    is LoadState.Error -> {
                        loadingOverlay?.onFailure()
                        ToastUtil.showToast(
                            this@RaldeRaPreviewActivity,
                            getString(R.string.key_process_failed)
                        )
                    }
                }
            }
        }
        collectWhenStarted {
            viewModel.deleteState.collectLatest {
                when (it) {
                    is LoadState.Success -> {
                        Intent().apply {
                            putExtra("isDeleteImage", true)
                            // The result is set before finishing, so the launching screen receives
                            // isDeleteImage = true and can drop the image.
                            setResult(Activity.RESULT_OK, this)
                        }
                        ActivityHelper.finishActivity(this)
                    }

                    is LoadState.Error -> {
                        ToastUtil.showToast(
                            this@RaldeRaPreviewActivity,
                            getString(R.string.key_process_failed)
                        )
                    }
                }
            }
        }
    }

    private fun showDeleteConfirmDialog() {
        val title = getString(R.string.key_delete_image)
        val deleteContent = getString(R.string.key_delete_single_image_message)
        AlertDialogFragment.Builder()
            .setButtonListener(this)
            .setMessage(deleteContent)
            .setNegativeText(getString(R.string.key_cancel))
            .setDialogType(0)
            .setTitle(title).show()
    }

    override fun onFragmentAttached(fragment: Fragment) {
        if (fragment is AlertDialogFragment) {
            // Points any attached AlertDialogFragment back at this activity, so a dialog
            // re-created by the fragment manager still reports its button clicks here.
            fragment.buttonListener = this
        }
    }

    override fun onNegativeClick(dialog: DialogFragment, type: Int) {
        dialog.dismissAllowingStateLoss()
    }

    override fun onPositiveClick(dialog: DialogFragment, type: Int) {
        dialog.dismissAllowingStateLoss()
        imageData?.let {
            // Deletes only this one image, wrapped in a single-element list and tagged with the
            // fromPage read at start-up.
            viewModel.deleteImages(fromPage, listOf(it))
        }
    }

    private fun saveImage() {
        imageData?.imageUrl?.let {
            // Nothing is saved when the image data or its URL is null.
            viewModel.saveImages(listOf(it))
        }
    }

    companion object {

        const val DEFAULT_FLAG = 0

    }
}
