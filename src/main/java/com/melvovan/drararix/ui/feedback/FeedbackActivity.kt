/*
 * Collects a feedback message, an email address and attached images, checks them, and hands them
 * to FeedbackViewModel for upload. Images arrive as results from PhotoWallActivity and are stored
 * in FeedbackImageAdapter. The adapter calls back into this activity through FeedbackListener to
 * open the photo wall or a preview. The adapter's images list is the single shared source for the
 * grid, the preview bundle, the empty check and the upload.
 */
package com.melvovan.drararix.ui.feedback

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.pelnemex.baselib.base.ui.BaseActivity
import com.melvovan.drararix.R
import com.melvovan.drararix.common.GridSpacingItemDecoration
import com.melvovan.drararix.common.dialog.LoadingMessageDialog
import com.melvovan.drararix.data.ImageBean
import com.melvovan.drararix.databinding.ActivityFeedbackBinding
import com.melvovan.drararix.ui.feedback.adapter.FeedbackImageAdapter
import com.melvovan.drararix.ui.feedback.vm.FeedbackViewModel
import com.melvovan.drararix.ui.photowall.PhotoWallActivity
import unnamed.DimensionUtils
import unnamed.FeedbackListener

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>(ActivityFeedbackBinding::inflate),
    View.OnClickListener, FeedbackListener {

    companion object {
        /**
         * Start position that ImagePreviewActivity falls back to when no position extra is
         * present.
         */
        const val DEFAULT_VALUE = 0
    }

    private val viewModel: FeedbackViewModel by viewModels()
    private val imageAdapter by lazy {
        FeedbackImageAdapter(this)
    }
    private val loadingDialog by lazy {
        LoadingMessageDialog()
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, which Android
     * requires. A cancelled pick or a result without a data URI adds nothing.
     */
    private val photoWallLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val imageUri = it.data?.data ?: return@registerForActivityResult
        imageAdapter.addImageBean(ImageBean(imageUri))
    }

    override fun openPhotoWall() {
        photoWallLauncher.launch(Intent(this, PhotoWallActivity::class.java))
        // Applied right after launch so the photo wall slides in from the right.
        overridePendingTransition(R.anim.page_slide_in_right, R.anim.page_slide_out_left)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this
        binding.recyclerView.apply {
            // Three spacing columns, each gap 11dp converted to pixels.
            addItemDecoration(GridSpacingItemDecoration(3, DimensionUtils.dp(11f)))
            adapter = imageAdapter
        }
    }

    override fun openImagePreview(imagePosition: Int) {
        val data = Bundle().apply {
            // These keys must match the ones ImagePreviewActivity reads back.
            putParcelableArrayList("key_image_uri_list", imageAdapter.images)
            putInt("key_image_position", imagePosition)
        }
        DimensionUtils.startPage(this@FeedbackActivity, ImagePreviewActivity::class.java, data)
    }

    override fun onClick(v: View?) {
        when {
            v?.id == R.id.backIv -> {
                DimensionUtils.finishPage(this)
            }

            v?.id == R.id.commitBtn -> {
                val commentStr = binding.contentEdit.text
                val emailStr = binding.emailEdit.text
                // The checks run in order and stop at the first failure. If all three inputs are
                // empty, the user gets the general error. If only the message is empty, for
                // example with two images and a valid email, the message error still blocks the
                // upload.
                if (TextUtils.isEmpty(commentStr) && TextUtils.isEmpty(emailStr) && imageAdapter.images
                        .isEmpty()
                ) {
                    DimensionUtils.showToast(
                        this, getString(R.string.key_feedback_empty_error), 8
                    )
                    return
                }
                if (TextUtils.isEmpty(commentStr)) {
                    DimensionUtils.showToast(
                        this, getString(R.string.key_commit_empty_error), 8
                    )
                    return
                }
                // Characters up to and including the space count as blank when trimming the address
                if (TextUtils.isEmpty(emailStr)
                    || TextUtils.isEmpty(emailStr.trim { it <= ' ' })
                    || !DimensionUtils.isValidEmail(emailStr.toString())
                ) {
                    DimensionUtils.showToast(
                        this, getString(R.string.key_use_real_email), 8
                    )
                    return
                }
                // The upload runs only after every check has passed. Success closes the dialog and
                // the page. An error only closes the dialog, so the entered data stays for a
                // retry. dismissAllowingStateLoss avoids an exception if the state is already
                // saved.
                viewModel.upload(
                    this, imageAdapter.images,
                    emailStr.toString(), commentStr.toString(),
                    onLoading = {
                        loadingDialog.show(supportFragmentManager, "")
                    },
                    onComplete = {
                        loadingDialog.dismissAllowingStateLoss()
                        DimensionUtils.showToast(
                            this, getString(R.string.key_feedback_success)
                        )
                        finish()
                    },
                    onError = {
                        loadingDialog.dismissAllowingStateLoss()
                        DimensionUtils.showToast(
                            this, getString(R.string.key_feedback_commit_error)
                        )
                    }
                )
            }
        }
    }
}
