/*
 * Displays one image, loaded with Glide from a link or URI passed in the launching intent, and
 * offers back, edit and save-to-gallery actions. setupEdgeToEdge reads the intent extras and
 * finishes the activity when neither image source is present. External click handlers and Glide
 * callbacks receive this activity and work with its public fields. Saving goes from
 * checkStoragePermission to startSave. startSave uses the isSaving and saveDialogShown flags to
 * block a second save, then hands the source strings to the view model.
 */
package com.melvovan.drararix.module.main.ui.designer

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.pelnemex.common.logger.Logger
import com.bumptech.glide.Glide
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.main.databinding.ActivityDesignerImagePreviewBinding
import ai.dialog.NorlaNexTipsDialog
import app.util.ArouterNavigator
import app.base.ui.TitleLayoutListener
import app.user.UserManager
import app.designer.DesignerPreviewStateHandler
import app.designer.DesignerBackClickHandler
import app.designer.DesignerSaveClickHandler
import app.designer.DesignerEditClickHandler
import app.designer.DesignerSaveAction
import app.designer.LayoutChangeListener
import app.designer.PreviewBitmapListener
import app.designer.PreviewBitmapTarget
import app.designer.DesignerViewModel
import app.account.view.DoneLoadingController
import app.cutout.support.ActivityActionFunction
import app.providers.ActivityNavigator

/**
 * @Description 预览、编辑
 */
class DesignerImagePreviewActivity :
    BaseActivity<ActivityDesignerImagePreviewBinding>(ActivityDesignerImagePreviewBinding::inflate) {

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * At least one image source must be set, or the activity closes during setupEdgeToEdge.
     */
    var imageUri: Uri? = null
    /**
     * When non-empty, this link is used for loading in preference to imageUri.
     */
    var imageLink: String? = null

    /* 默认显示Ai Generated */
    var showAiGen = true

    /**
     * loadImage stops issuing requests once this count exceeds 3.
     */
    var loadRetryCount = 0
    var saveDialog: DoneLoadingController? = null
    var isSaving = false
    /**
     * When true, startSave replays the done animation instead of saving again.
     */
    var saveDialogShown = false

    /**
     * The default of 5 also applies when the intent has no "key_model_type" extra.
     */
    var modelType: Int = 5

    val viewModel: DesignerViewModel by viewModels()

    val statusBarHeight: Int
        get() = ActivityNavigator.getStatusBarHeight(this)

    /**
     * This is 0 until the decor view has root insets, or when there is no navigation bar.
     */
    val navigationBarHeight: Int
        get() = ViewCompat.getRootWindowInsets(window.decorView)
            ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0

    override fun setupEdgeToEdge() {
        super.setupEdgeToEdge()
        imageLink = intent.getStringExtra("key_image_url")
        imageUri = IntentCompat.getParcelableExtra(intent, "key_image_uri", Uri::class.java)
        showAiGen = intent.getBooleanExtra("key_show_ai_gen", true)
        modelType = intent.getIntExtra("key_model_type", 5)
        // An empty link counts as missing, the same as a null link.
        if (imageLink.isNullOrEmpty() && imageUri == null) {
            ActivityNavigator.finishActivity(this)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleLayout.let { titleLayout ->
            if (binding.getRoot().isLaidOut && !binding.getRoot().isLayoutRequested) {
                titleLayout.updateLayoutParams<ViewGroup.LayoutParams> {
                    height += statusBarHeight
                    titleLayout.setPadding(
                        titleLayout.paddingLeft,
                        statusBarHeight,
                        titleLayout.paddingRight,
                        titleLayout.paddingBottom
                    )
                }
            } else {
                binding.getRoot().addOnLayoutChangeListener(TitleLayoutListener(titleLayout, this))
            }
        }
        // The AI label appears only when both the user's flag and the intent's flag are true.
        binding.resultImageIv.setShowAIText(
            UserManager.instance.norlaNexEnabled && showAiGen
        )
        loadImage()

        // The save button's margin uses the same settled-layout check, lifting the button above
        // the navigation bar.
        if (binding.getRoot().isLaidOut && !binding.getRoot().isLayoutRequested) {
            binding.saveBtn.apply {
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin += navigationBarHeight
                }
            }
        } else {
            binding.getRoot().addOnLayoutChangeListener(
                LayoutChangeListener(this)
            )
        }
        binding.backIv.setOnClickListener(DesignerBackClickHandler(this, 0))
        binding.saveBtn.setOnClickListener(DesignerSaveClickHandler(this, 0))
        binding.openInEditorTv.setOnClickListener(DesignerEditClickHandler(this, 0))
    }

    override fun onWindowInsetsApplied(systemInsets: Insets) {
    }

    /**
     * Each NorlaNexTipsDialog that attaches gets its result callback wired to this screen.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        if (fragment is NorlaNexTipsDialog) {
            fragment.resultCallback = DesignerPreviewStateHandler(this)
        }
    }

    fun loadImage() {
        if (loadRetryCount > 3) return
        // A link of "" falls back to the URI.
        val model = imageLink?.takeIf { it.isNotEmpty() } ?: imageUri
        // The request is scoped to the image view. Load results go to PreviewBitmapListener, and
        // the bitmap goes to PreviewBitmapTarget.
        Glide
            .with(binding.resultImageIv)
            .asBitmap()
            .placeholder(R.drawable.shape_default_image)
            .load(model)
            .listener(PreviewBitmapListener(this))
            .into(PreviewBitmapTarget(this))
    }

    fun checkStoragePermission() {
        when {
            // Below Android 11 (API 30) the write permission is requested first, and
            // DesignerSaveAction continues the save. On newer versions the save starts directly.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> {
                ArouterNavigator.requestPermissions(
                    this,
                    listOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                    DesignerSaveAction(this, 0)
                )
            }

            else -> {
                startSave()
            }
        }
    }

    fun startSave() {
        // After a save has shown its dialog, a new controller only plays the done animation, and
        // nothing is saved again.
        if (saveDialogShown) {
            saveDialog =
                DoneLoadingController(this@DesignerImagePreviewActivity, binding.rootView)
            saveDialog?.startDoneAnimation()
            return
        }
        if (isSaving) return
        // With no source at all, the save is logged as an error and abandoned.
        if (imageLink.isNullOrEmpty() && imageUri == null) {
            Logger.e(className, "saveImageToGallery imageLink is $imageLink, imageUri is null")
            return
        }

        // The flag is set before the save runs, so repeated taps during a save are ignored.
        isSaving = true
        saveDialog =
            DoneLoadingController(this@DesignerImagePreviewActivity, binding.rootView)

        // Both sources can be included, with the link first and then the URI as a string.
        val urls = ArrayList<String>()
        if (!imageLink.isNullOrEmpty()) {
            urls.add(imageLink!!)
        }
        imageUri?.let {
            urls.add(it.toString())
        }
        // The save receives the same AI-label condition used for display, together with the
        // collected sources and an ActivityActionFunction built from this activity.
        viewModel.saveImageToGallery(
            this,
            UserManager.instance.norlaNexEnabled && showAiGen,
            urls,
            ActivityActionFunction(this, 2),
        )
    }
}
