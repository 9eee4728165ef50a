/*
 * Shows a swipeable, full-screen pager of history images passed in the launching intent, and lets
 * the user delete, save or open the image in the editor. The intent's source code (fromPage) and
 * list are read in setupEdgeToEdge, and the current image in initView. fromPage feeds both the
 * view model, through ViewModelFactory, and the editor source mapping. The view model's save and
 * delete flows are collected in onViewReady. Their results drive a loading overlay or toast, or
 * end the screen with a result.
 */
package com.melvovan.drararix.module.cutout.ui.swap_face

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvovan.common.cutout.data.ImageHistoryData
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityRaldeRaPreviewBinding
import app.norlanex.AgreeDialogListener
import app.norlanex.ConfirmDialog
import app.cutout.history.HistoryPreviewBinder
import kotlinx.coroutines.flow.collectLatest
import app.account.view.DoneLoadingController
import app.cutout.raldera.HistoryPreviewSaveAction
import app.providers.ActivityNavigator
import app.cutout.raldera.HistoryPageChangeListener
import app.util.ArouterNavigator
import result.CutoutResult
import imageutil.ToastUtils
import app.raldera.ImageHistoryViewModel

class AIImageHistoryPreviewActivity :
    BaseActivity<CutoutActivityRaldeRaPreviewBinding>(CutoutActivityRaldeRaPreviewBinding::inflate),
    View.OnClickListener,
    AgreeDialogListener {

    /**
     * The Lazy itself is public while the delegated adapter property below is private, so the same
     * instance is reachable from outside under the name previewAdapter.
     */
    val previewAdapter: Lazy<HistoryPreviewBinder> = lazy { HistoryPreviewBinder(true) }
    private val adapter: HistoryPreviewBinder by previewAdapter
    /**
     * Created only when a RetouchLoading save state arrives. A Success or Error arriving without a
     * preceding loading state leaves it null, so the safe calls then do nothing.
     */
    private var actionCallback: DoneLoadingController? = null
    var imageData: ImageHistoryData? = null
    /**
     * Defaults to 14 when the intent carries no source. It must be set before viewModel is first
     * touched, because the factory reads it once at creation.
     */
    var fromPage: Int = 14

    val viewModel: ImageHistoryViewModel by viewModels { ViewModelFactory(this) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this

        binding.previewPager.registerOnPageChangeCallback(
            HistoryPageChangeListener(this)
        )

        binding.previewPager.adapter = adapter
        // Only sets imageData and jumps to its page. This jump can only find a match if the list
        // was already submitted to the adapter.
        IntentCompat.getParcelableExtra(
            intent,
            "imageData",
            ImageHistoryData::class.java
        )?.let {
            this.imageData = it
            // Matching is by imageUrl. A missing match gives -1 and the pager stays on its first
            // page. A null url would match the first item whose url is also null.
            val index = adapter.items.indexOfFirst { item ->
                item.imageUrl == it.imageUrl
            }
            if (index != -1) {
                // False switches off smooth scrolling, so the pager opens directly on the chosen
                // page.
                binding.previewPager.setCurrentItem(index, false)
            }
        }
    }

    override fun setupEdgeToEdge() {
        super.setupEdgeToEdge()
        fromPage = intent.getIntExtra(
            "key_image_history_from",
            14
        )
        val imageList = IntentCompat.getParcelableArrayListExtra(
            intent,
            "key_image_list",
            ImageHistoryData::class.java
        )
        // orEmpty gives the adapter an empty list when the extra is missing, and the screen is
        // then closed right away.
        adapter.submitList(imageList.orEmpty())
        if (imageList == null) {
            ActivityNavigator.finishActivity(this)
        }
    }

    override fun onViewReady() {
        launchCollectWithLifecycleStart {
            viewModel.saveState.collectLatest { result ->
                when (result) {
                    is CutoutResult.RetouchLoading -> {
                        // Each loading state replaces the previous controller reference without
                        // tearing the old one down.
                        actionCallback = DoneLoadingController(this, binding.rootLayout)
                    }

                    is CutoutResult.Success -> {
                        actionCallback?.startDoneAnimation()
                    }

                    is CutoutResult.Error -> {
                        // On failure the overlay view is detached from its parent before onDone,
                        // then a generic failure toast is shown.
                        actionCallback?.let {
                            it.rootView.removeView(it.binding.root)
                            it.onDone()
                        }
                        ToastUtils.showDraraRixToast(this, getString(BaseR.string.key_process_failed))
                    }

                    else -> {}
                }
            }
        }

        launchCollectWithLifecycleStart {
            viewModel.deleteState.collectLatest { result ->
                when (result) {
                    is CutoutResult.Success -> {
                        // Reports the deletion to the caller with RESULT_OK and isDeleteImage set
                        // to true before closing.
                        val result = Intent().apply {
                            putExtra("isDeleteImage", true)
                        }
                        setResult(RESULT_OK, result)
                        ActivityNavigator.finishActivity(this)
                    }

                    is CutoutResult.Error -> {
                        ToastUtils.showDraraRixToast(this, getString(BaseR.string.key_process_failed))
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onFragmentAttached(fragment: Fragment) {
        // Wires this activity as the listener whenever a ConfirmDialog attaches, including one
        // re-attached after recreation, so onAgree and onDisagree receive its buttons.
        if (fragment is ConfirmDialog) {
            fragment.listener = this
        }
    }

    override fun onDisagree(fragment: DialogFragment, which: Int) {
        fragment.dismissAllowingStateLoss()
    }

    override fun onAgree(fragment: DialogFragment, which: Int) {
        fragment.dismissAllowingStateLoss()
        // Deletion runs from this callback, not from onDisagree. It removes only the image passed
        // in the intent, whichever page is showing.
        imageData?.let { imageData ->
            viewModel.deleteImages(fromPage, listOf(imageData))
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.backIv -> ActivityNavigator.finishActivity(this)

            R.id.deleteBtn -> {
                // The confirmation dialog is only offered when an image came in the intent;
                // otherwise the button does nothing.
                imageData?.let {
                    val tips = getString(BaseR.string.key_delete_single_image_message)
                    val message = getString(BaseR.string.key_delete_image)

                    val builder = ConfirmDialog.Builder()
                    builder.activity = this
                    builder.message = tips
                    builder.negativeText = getString(BaseR.string.key_cancel)
                    builder.extra = 0
                    builder.positiveText = message
                    builder.show()
                }
            }

            R.id.saveBtn -> {
                val action = HistoryPreviewSaveAction(this)
                // From API 30 the save runs at once. On older versions it runs only from the
                // callback of a WRITE_EXTERNAL_STORAGE request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    action.invoke()
                } else {
                    ArouterNavigator.requestPermissions(
                        this,
                        listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    ) { action() }
                }
            }

            R.id.openInEditorTv -> {
                imageData?.let {
                    val imageUrl = it.imageUrl
                    if (imageUrl != null) {
                        // Map the history source to the editor's cutout source
                        val cutoutFrom = when (fromPage) {
                            // Example: fromPage 15 opens the editor with source 8, while the
                            // default 14, or any unlisted value, sends 0.
                            12 -> 5
                            15 -> 8
                            17 -> 4
                            else -> 0
                        }
                        // The editor is opened by route with the image url and an AI-generated
                        // flag set to true. Nothing is done when the url is null.
                        ArouterNavigator.navigate(
                            this,
                            "/cutout/CutoutActivity",
                            bundleOf(
                                "key_cutout_from" to cutoutFrom,
                                "key_image_url" to imageUrl,
                                "key_ai_generate_image" to true
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds ImageHistoryViewModel from the activity's current fromPage. Any other requested class
     * throws IllegalArgumentException.
     */
    class ViewModelFactory(private val activity: AIImageHistoryPreviewActivity) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ImageHistoryViewModel::class.java)) {
                return ImageHistoryViewModel(activity.fromPage) as T
            }

            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
