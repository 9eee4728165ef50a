/*
 * Shows a paged list of image history records for the source given by the "key_image_history_from"
 * extra, and lets the user switch into a manage mode to select records and then delete or save
 * them. The view model factory and the lazily built adapter both read historyFrom, so each one
 * keeps whatever value historyFrom holds when it is first touched. Paging data flows from
 * viewModel.pagingFlow into the adapter. The saveState and deleteState flows drive a loading
 * animation, toasts, a list refresh and a return to browse mode. Deletion goes through a
 * ConfirmDialog, whose listener is set to this activity in onFragmentAttached.
 */
package com.melvovan.drararix.module.cutout.ui.swap_face

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cutout.raldera.HistoryLoadStateCallback
import app.cutout.raldera.HistoryLoginCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityRaldeRaHistoryBinding
import com.melvovan.drararix.module.login.export.provider.LoginService
import app.norlanex.AgreeDialogListener
import app.norlanex.ConfirmDialog
import app.cutout.history.HistoryAdapter
import com.melvovan.common.cutout.data.ImageHistoryData
import listeners.ShadowAttachListener
import kotlinx.coroutines.flow.collectLatest
import app.account.view.DoneLoadingController
import app.util.ArouterNavigator
import app.cutout.raldera.HistoryDeleteCallback
import app.cutout.raldera.HistoryPreviewLauncher
import router.ServiceLocator
import app.cutout.raldera.RaldeRaHistoryUrlsAction
import result.CutoutResult
import app.raldera.ImageHistoryViewModel
import app.bitmap3.ToastHelper
import app.user.UserLiveData
import app.user.UserManager
import app.providers.ActivityNavigator
import app.providers.setVisible

@Route(path = "/cutout/AIImageHistoryActivity")
class AIImageHistoryActivity :
    BaseActivity<CutoutActivityRaldeRaHistoryBinding>(CutoutActivityRaldeRaHistoryBinding::inflate),
    View.OnClickListener,
    AgreeDialogListener,
    ShadowAttachListener {

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started; results from activities launched through it go to
     * HistoryDeleteCallback.
     */
    val previewLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), HistoryDeleteCallback(this)
    )

    /**
     * The factory passes historyFrom to the constructor on first access, so later changes to
     * historyFrom never reach this view model.
     */
    val viewModel: ImageHistoryViewModel by viewModels {ViewModelFactory(this)}

    /**
     * Held as a Lazy so the adapter is built on first use and takes the historyFrom value current
     * at that moment, not the value at construction.
     */
    private val adapterLazy = lazy {
        HistoryAdapter(historyFrom, HistoryPreviewLauncher(this), this)
    }

    val adapter by adapterLazy

    /**
     * True while the user is selecting records; every change must be followed by updateManageState
     * so the adapter and the buttons match it.
     */
    private var isManageMode = false
    private var loadingHelper: DoneLoadingController? = null
    /**
     * Stays 14 when the intent has no extras or the extras lack the key.
     */
    var historyFrom: Int = 14

    override fun setupEdgeToEdge() {
        super.setupEdgeToEdge()
        intent?.extras?.let {
            historyFrom = it.getInt("key_image_history_from", 14)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Runs before the adapter is attached, so the list starts in browse mode with an empty
        // selection.
        updateManageState()

        binding.setClickListener(this)

        binding.raldeRaHistoryRv.adapter = adapter

        // For a logged-out user, updateEmptyState(true) chooses the warning icon, the login tip
        // and a visible login button.
        if (!UserManager.instance.isLoggedIn()) {
            binding.loadingView.setVisible(false)
            updateEmptyState(true)
        }

        val userLiveData = UserLiveData.instance
        val handler = HistoryLoginCallback(this)
        // If UserLiveData.instance is null, no observer is added; otherwise every user change goes
        // to HistoryLoginCallback.
        userLiveData?.observe(this) { handler(it) }
    }

    override fun onViewReady() {
        // collectLatest cancels a submitData that is still pending when newer PagingData arrives,
        // so only the latest stream feeds the adapter.
        launchCollect {
            viewModel.pagingFlow.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }

        adapter.addLoadStateListener(
            HistoryLoadStateCallback(this)
        )

        launchCollectWithLifecycleStart {
            viewModel.saveState.collectLatest { currentState ->
                when (currentState) {
                    is CutoutResult.RetouchLoading -> {
                        // The controller exists only after a RetouchLoading; a Success or Failure
                        // without one shows no animation.
                        loadingHelper = DoneLoadingController(this, binding.rootLayout)
                    }

                    is CutoutResult.Success -> {
                        // Does nothing unless an earlier RetouchLoading created a controller.
                        loadingHelper?.startDoneAnimation()
                    }

                    is CutoutResult.Error -> {
                        loadingHelper?.onDone()
                        ToastHelper.showScreenshotToast(
                            this, getString(BaseR.string.key_process_failed), 28
                        )
                    }

                    else -> {}
                }
            }
        }


        launchCollectWithLifecycleStart {
            viewModel.deleteState.collectLatest { currentState ->
                when (currentState) {
                    is CutoutResult.Success -> {
                        // The agree path from the confirm dialog calls deleteImages.
                        ToastHelper.showScreenshotToast(
                            this, getString(BaseR.string.key_delete_success), 28
                        )
                        // Reloads the paged list so the deleted records disappear; leaving manage
                        // mode afterwards also clears the selection.
                        adapter.refresh()
                        isManageMode = false
                        updateManageState()
                    }

                    is CutoutResult.Error -> {
                        ToastHelper.showScreenshotToast(
                            this, getString(BaseR.string.key_process_failed), 28
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateManageState() {
        // In manage mode the back icon is hidden and manageTv reads cancel, so the user leaves the
        // mode through manageTv.
        binding.backIv.setVisible(!isManageMode)

        adapter.selectionMode = isManageMode

        // The selection is cleared only when leaving manage mode, and every row is redrawn because
        // selectionMode affects all of them.
        if (!isManageMode) adapter.selectedItems.clear()

        adapter.notifyDataSetChanged()

        if (isManageMode) {
            binding.manageTv.text = getString(BaseR.string.key_cancel)
            binding.buttonLayout.setVisible(true)
            binding.tipsTv.setVisible(false)
        } else {
            binding.manageTv.text = getString(BaseR.string.key_manage)
            binding.buttonLayout.setVisible(false)
            binding.tipsTv.setVisible(true)
        }
    }

    /**
     * When the list is empty, the login state picks the content: logged in shows img_empty and
     * hides the login button, logged out shows the warning icon and the login button. manageTv and
     * tipsTv are hidden whenever the list is empty.
     */
    fun updateEmptyState(isEmpty: Boolean) {
        val isLogin = UserManager.instance.isLoggedIn()

        if (isEmpty) {
            binding.emptyLayout.setVisible(true)

            if (!isLogin) {
                binding.iconIv.setImageResource(BaseR.drawable.img_warning_normal)
                binding.messageTv.text = getString(BaseR.string.key_ai_history_login_tips)
                binding.loginBtn.setVisible(true)
            } else {
                binding.iconIv.setImageResource(BaseR.drawable.img_empty)
                binding.messageTv.text = getString(BaseR.string.key_ai_swap_face_history_empty)
                binding.loginBtn.setVisible(false)
            }
        } else {
            binding.emptyLayout.setVisible(false)
        }

        binding.manageTv.setVisible(!isEmpty)
        binding.tipsTv.setVisible(!isEmpty)
    }

    override fun onFragmentAttached(fragment: Fragment) {
        if (fragment is ConfirmDialog) {
            fragment.listener = this
        }
    }

    override fun onAgree(fragment: DialogFragment, requestCode: Int) {
        // The dialog is dismissed even when nothing is selected; requestCode is ignored, so any
        // ConfirmDialog agreement leads to a delete.
        fragment.dismissAllowingStateLoss()
        val selectedItems = adapter.selectedItems
        if (selectedItems.isEmpty()) return

        viewModel.deleteImages(historyFrom, selectedItems)
    }

    override fun onDisagree(fragment: DialogFragment, requestCode: Int) {
        fragment.dismissAllowingStateLoss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> {
                ActivityNavigator.navigateBack(this)
            }

            R.id.manageTv -> {
                isManageMode = !isManageMode
                updateManageState()
            }

            R.id.deleteAllBtn -> {
                // The confirm dialog opens only when at least one record is selected; agreeing
                // reaches onAgree, which calls deleteImages.
                if (adapter.selectedItems.isNotEmpty()) {
                    val message = getString(BaseR.string.key_delete_select_images)
                    val positiveText = getString(BaseR.string.key_delete_button)
                    val cancelText = getString(BaseR.string.key_cancel)

                    val builder = ConfirmDialog.Builder()
                    builder.activity = this
                    builder.message = message
                    builder.positiveText = positiveText
                    builder.negativeText = cancelText
                    builder.show()
                }
            }

            R.id.saveAllBtn -> {
                val selectedItems = adapter.selectedItems
                // An empty selection does nothing, so no permission request is made.
                if (selectedItems.isEmpty()) return

                saveWithPermission(RaldeRaHistoryUrlsAction(this, selectedItems))
            }

            R.id.loginBtn -> {
                // If no LoginService is registered, the click does nothing.
                ServiceLocator.getService(LoginService::class.java)?.onAppForeground(this)
            }
        }
    }

    /** The download button of one picture saves it as the selection's save does. */
    override fun download(item: ImageHistoryData, view: View, onCloseDialog: () -> Unit) {
        // The caller's dialog is closed before saving starts, and the single record is wrapped in
        // a one-element list so it goes through the same action as saveAllBtn.
        onCloseDialog()
        saveWithPermission(RaldeRaHistoryUrlsAction(this, arrayListOf(item)))
    }

    private fun saveWithPermission(action: RaldeRaHistoryUrlsAction) {
        // Before Android 11 saving to shared storage needs the write permission
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val permissions = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // The action is passed as the callback, so it runs from the permission request instead
            // of running at once.
            ArouterNavigator.requestPermissions(
                this, permissions
            ) { action.invoke() }
        } else {
            // On Android 11 and later, the action runs at once with no permission request.
            action.invoke()
        }
    }

    /**
     * Reads historyFrom from the activity at create time, so the view model gets that moment's
     * value.
     */
    class ViewModelFactory(private val activity: AIImageHistoryActivity) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ImageHistoryViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ImageHistoryViewModel(activity.historyFrom) as T
            }
            // Only ImageHistoryViewModel can be built; any other class is rejected.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
