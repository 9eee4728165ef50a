/*
 * Collects a feedback or report message, a contact email and up to four images, then uploads them
 * through the shared view model while a loading dialog is shown. Intent extras read in
 * setupEdgeToEdge choose report mode (type 1) or plain feedback, and can pre-fill the text and the
 * images. Images from the intent and from the photo wall sheet are held in the adapter's list,
 * which also feeds the preview screen and the upload. The commit button checks content and email
 * in a fixed order, and then doUploadLogs checks the network and starts the upload.
 */
package com.melvovan.drararix.module.main.ui.feedback

import app.editlist.AdapterCallback
import app.editlist.FeedbackImageAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnemex.common.StringUtil
import com.pelnemex.common.network.NetWorkUtil
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.main.R
import com.melvovan.drararix.data.ImageBean
import com.melvovan.drararix.module.main.databinding.ActivityFeedbackBinding
import app.providers.ActivityNavigator
import app.providers.setHideKeyboardOnTouch
import coroutine.LaunchUtils
import loading.LoadingFragment
import app.dialog2.ImagePickerCallback
import app.photowall.PhotoWallSheet
import account.ui.listeners.FeedbackFragmentAttachListener
import imageutil.ToastUtils
import app.feedback.logic.FeedbackPageViewModel
import app.feedback.logic.uploadLogs

@Route(path = "/main/FeedbackActivity")
class FeedbackActivity :
    BaseActivity<ActivityFeedbackBinding>(ActivityFeedbackBinding::inflate),
    View.OnClickListener,
    AdapterCallback,
    ImagePickerCallback {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Only 1 switches the title, hint, button text and uploaded content to report mode; any other
     * value keeps feedback mode.
     */
    private var feedbackType = DEFAULT_TYPE

    /**
     * Optional text to pre-fill the content box; when it is null or empty the field keeps its
     * layout state.
     */
    private var feedbackText: String? = null
    private val viewModel: FeedbackPageViewModel by viewModels()
    private val imageAdapter by lazy {
        FeedbackImageAdapter(this)
    }

    private val loadingDialog by lazy {
        LoadingFragment.newInstance()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.root.setHideKeyboardOnTouch { }

        binding.apply {
            // These labels read feedbackType, which only setupEdgeToEdge sets from the intent, so
            // that must have run before initView for report mode to show.
            titleTv.text = if (feedbackType == 1) {
                getString(BaseR.string.key_report)
            } else {
                getString(BaseR.string.key_advice_feedback)
            }

            contentEditTv.hint = if (feedbackType == 1) {
                getString(BaseR.string.key_report_content)
            } else {
                getString(BaseR.string.key_feedback_detail)
            }

            commitBtn.hint = if (feedbackType == 1) {
                getString(BaseR.string.key_commit_report)
            } else {
                getString(BaseR.string.key_feedback_send)
            }

            if (!TextUtils.isEmpty(feedbackText)) {
                contentEditTv.setText(feedbackText)
            }

            clickListener = this@FeedbackActivity
            recyclerView.adapter = imageAdapter
            recyclerView.isNestedScrollingEnabled = false
        }

        // Every LoadingFragment that attaches, including loadingDialog when it is shown, gets the
        // view model as its loading service.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is LoadingFragment) {
                fragment.loadingService = viewModel
            }
        }
        // Pickers attached later report their picks to this activity.
        supportFragmentManager.addFragmentOnAttachListener(FeedbackFragmentAttachListener(this))

        // A single image passed in the intent is appended to the list; Uri.EMPTY counts as no
        // image.
        val currentImageUri = IntentCompat.getParcelableExtra(intent, "key_image_uri", Uri::class.java)
        if (currentImageUri != null && currentImageUri != Uri.EMPTY) {
            val images = imageAdapter.images
            images.add(ImageBean(currentImageUri))
            // Beyond three images the last slot is updated instead of a new one being inserted
            if (images.size <= 3) {
                // With an empty list the new image makes the size 1 and item 0 is inserted; with
                // three images already present the size becomes 4 and slot 3 is refreshed.
                imageAdapter.notifyItemInserted(images.size - 1)
            } else {
                imageAdapter.notifyItemChanged(3)
            }
            updateImageTips()
        }

        val imageUris =
            IntentCompat.getParcelableArrayListExtra(intent, "key_image_uri_list", Uri::class.java)
        // A list of images from the intent is appended after any single image, and the whole list
        // is redrawn.
        if (!imageUris.isNullOrEmpty()) {
            imageAdapter.images.addAll(imageUris.map { ImageBean(it) })
            imageAdapter.notifyDataSetChanged()
            updateImageTips()
        }
    }

    override fun setupEdgeToEdge() {
        super.setupEdgeToEdge()

        feedbackType = intent?.getIntExtra("key_feedback_type", DEFAULT_TYPE) ?: DEFAULT_TYPE
        feedbackText = intent?.getStringExtra("key_feedback_text")
    }

    override fun onEditClicked() {
        // The picker limit is whatever remains of four: with one image attached, up to three more
        // can be picked.
        val pictureFragment = PhotoWallSheet.newInstance(
            multiImages = true,
            isDefaultMultiSelection = true,
            maxSelectImages = 4 - imageAdapter.images.size
        )
        pictureFragment.show(supportFragmentManager, "")
    }

    override fun onSelectClicked(position: Int) {
        // The preview screen reads the full list and the tapped position under these same keys and
        // opens on that image.
        val intent = Intent(this@FeedbackActivity, ImagePreviewActivity::class.java)
        val bundle = Bundle().apply {
            putParcelableArrayList("key_image_uri_list", imageAdapter.images)
            putInt("key_image_position", position)
        }
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * The tip text is recomputed from the adapter's current list, so after a removal it shows the
     * new count.
     */
    override fun onRemoveClicked() {
        updateImageTips()
    }

    override fun onClosed() {
    }

    override fun onImageSelected(dialog: PhotoWallSheet, imageUri: Uri, fromType: Int) {
    }

    override fun onImagesSelected(dialog: PhotoWallSheet, imageUris: ArrayList<Uri>, fromType: Int) {
        // Picked images are appended, the sheet is dismissed only if it is still attached, and the
        // count tip is refreshed.
        imageAdapter.images.addAll(imageUris.map { ImageBean(it) })
        imageAdapter.notifyDataSetChanged()
        if (dialog.isAdded) {
            dialog.dismissAllowingStateLoss()
        }
        updateImageTips()
    }

    /**
     * Shows the upload hint when no image is attached; otherwise it shows a count out of four such
     * as (2/4), where the span over indices 1 to 2 colors only the digit 2.
     */
    private fun updateImageTips() {
        val imagesSize = imageAdapter.images.size
        if (imagesSize <= 0) {
            binding.imageTipsTv.text = getString(BaseR.string.key_upload_feedback_picture_tips)
        } else {
            binding.imageTipsTv.text = SpannableString("($imagesSize/4)").apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this@FeedbackActivity, BaseR.color.color2D2D33)),
                    1,
                    2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> {
                ActivityNavigator.goBack(this)
            }

            R.id.commitBtn -> {
                val contentText = binding.contentEditTv.text
                val userEmail = binding.emailEditTv.text
                // Checks run in order: if all three inputs are empty a general error shows; then
                // content is required even when images or an email exist; then the email must be
                // non-blank and pass StringUtil.isEmail.
                if (TextUtils.isEmpty(contentText)
                    && TextUtils.isEmpty(userEmail)
                    && imageAdapter.images.isEmpty()
                ) {
                    ToastUtils.showDraraRixToast(this, getString(BaseR.string.key_feedback_empty_error))
                    return
                }

                if (TextUtils.isEmpty(contentText)) {
                    ToastUtils.showDraraRixToast(this, getString(BaseR.string.key_commit_empty_error))
                    return
                }

                if (TextUtils.isEmpty(userEmail)
                    || TextUtils.isEmpty(userEmail!!.trim { it <= ' ' })
                    || !StringUtil.isEmail(userEmail.toString())
                ) {
                    ToastUtils.showDraraRixToast(this, getString(BaseR.string.key_use_real_email))
                    return
                }

                // In report mode the content gets a fixed prefix before upload; feedback mode
                // sends the text as typed.
                val content = if (feedbackType == 1) {
                    "举报内容：$contentText"
                } else {
                    contentText.toString()
                }
                doUploadLogs(content, userEmail.toString(), imageAdapter.images)
            }
        }
    }

    /**
     * On success the dialog closes, a confirmation shows and the screen finishes; on failure the
     * dialog closes and an error shows, but the form stays filled so the user can send again.
     */
    private fun doUploadLogs(content: String, userEmail: String, images: ArrayList<ImageBean>) {
        val success: () -> Unit = {
            loadingDialog.dismissDialog()
            ToastUtils.showDraraRixToast(this@FeedbackActivity, getString(BaseR.string.key_feedback_send_success))
            this@FeedbackActivity.finish()
        }
        val failure: () -> Unit = {
            loadingDialog.dismissDialog()
            ToastUtils.showToastWithBackground(this@FeedbackActivity, getString(BaseR.string.key_feedback_send_failed))
        }
        // With no connection the upload is not started and no loading dialog appears.
        if (!NetWorkUtil.isConnectNet(this)) {
            ToastUtils.showToastWithBackground(this, getString(BaseR.string.key_current_no_net))
            return
        }
        loadingDialog.show(supportFragmentManager, "")
        // The Boolean that the upload block returns decides which of the two callbacks runs.
        LaunchUtils.launch(
            viewModel,
            { uploadLogs(images, this@FeedbackActivity, userEmail, content) },
            { succeeded: Boolean -> if (succeeded) success() else failure() }
        )
    }
}
