/*
 * Shows a list of saved image paths and lets the user open an item, delete one or all, and save
 * one or all, with a manage mode that switches in the bulk buttons. initViews sets up the adapter
 * and click handling, and observeViewModel starts the history load and then collects three
 * view-model state flows (load, save, delete) that drive the list, a loading overlay and error
 * toasts. Deletes go through a confirmation dialog whose payload type (0 for one item, 1 for all)
 * comes back in onDialogPositive. A single delete relies on pendingPath having been set by the
 * adapter's delete callback first. On devices below Android 11, saves first ask for write-storage
 * permission.
 */
package com.melvovan.drararix.module.cutout.ui.swap_face

import adapters.HistoryAdapter
import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityRaldeRaHistoryBinding
import dialog.DeleteConfirmDialog
import dialog.HistoryDialogListener
import kotlinx.coroutines.flow.collectLatest
import loading.LoadingHelper
import permission.PermissionUtil
import com.pelnemex.common.util.ToastUtil
import utils.ActivityHelper
import utils.ViewVisibilityUtil
import viewmodel.RaldeRaHistoryViewModel
import viewstate.ViewModelState

@Route(path = "/cutout/RaldeRaHistoryActivity")
class RaldeRaHistoryActivity :
    BaseActivity<CutoutActivityRaldeRaHistoryBinding>(CutoutActivityRaldeRaHistoryBinding::inflate),
    View.OnClickListener,
    HistoryDialogListener {

    companion object {
        /**
         * Dialog type for a single-item delete; delete-all uses INITIAL_MODE + 1, which
         * onDialogPositive matches as the literal 1, so the two must change together.
         */
        private const val INITIAL_MODE = 0
    }

    private val viewModel: RaldeRaHistoryViewModel by viewModels()
    private var loadingHelper: LoadingHelper? = null

    /**
     * Built on first access, which is updateManageMode in initViews, so the callbacks can use
     * activityLauncher and pendingPath, which are declared further down.
     */
    private val adapter by lazy {
        HistoryAdapter(
            { intent: Intent -> activityLauncher.launch(intent) },
            { path: String ->
                pendingPath = path
                // The path is stored before the dialog opens because the dialog only carries the
                // type back, so onDialogPositive reads pendingPath to learn which file to delete.
                showDeleteDialog(INITIAL_MODE)
            },
            { path: String ->
                runWithStoragePermission {
                    viewModel.saveImages(listOf(path))
                }
            }
        )
    }

    /**
     * Toggled by manageTv and copied into adapter.manageMode by updateManageMode.
     */
    private var isManageMode = false
    private var pendingPath: String? = null

    /**
     * Registered while the activity is being constructed; the result callback is empty, so nothing
     * happens when the launched screen returns.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun initViews(savedInstanceState: Bundle?) {
        // Applies the initial non-manage state, so the tips text shows and the bulk buttons stay
        // hidden before any data arrives.
        updateManageMode()
        mBinding.setClickListener(this)
        mBinding.raldeRaHistoryRv.adapter = adapter
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> ActivityHelper.finishActivity(this)
            R.id.manageTv -> {
                isManageMode = !isManageMode
                updateManageMode()
            }
            R.id.saveAllBtn -> {
                val allItems = adapter.items
                // Returns early on an empty list, so no permission request or save is started.
                if (allItems.isEmpty()) return

                runWithStoragePermission {
                    viewModel.saveImages(allItems)
                }
            }
            // Type 1 selects the delete-all message and the delete-all branch in onDialogPositive.
            R.id.deleteAllBtn -> showDeleteDialog(INITIAL_MODE + 1)
        }
    }

    override fun observeViewModel() {
        viewModel.loadHistory()

        launchOnLifecycle {
            viewModel.loadHistoryState.collectLatest { state ->
                if(state is ViewModelState.Success) {
                    Log.d("DebugLog",  "RaldeRaHistoryActivity observeViewModel: ${state.data}")
                    @Suppress("UNCHECKED_CAST")
                    val data = state.data as List<String>?
                    if(data != null) {
                        adapter.setHistoryList(data)
                        updateEmptyState(data.isEmpty())
                    } else {
                        updateEmptyState(true)
                    }
                } else if(state is ViewModelState.Error) {
                    // On error the adapter keeps its current contents, but the empty layout is
                    // shown and the bottom and manage controls are hidden.
                    updateEmptyState(true)
                }
            }
        }

        launchOnLifecycle {
            viewModel.saveHistoryState.collectLatest { state ->
                when (state) {
                    is ViewModelState.Loading -> {
                        // Creates a new LoadingHelper for each save. Success and Error call
                        // onSuccess or onFailure on the most recent instance, and do nothing if no
                        // Loading state came first.
                        loadingHelper = LoadingHelper(
                            this@RaldeRaHistoryActivity,
                            mBinding.rootLayout
                        )
                    }
                    is ViewModelState.Success -> {
                        loadingHelper?.onSuccess()
                    }
                    is ViewModelState.Error -> {
                        loadingHelper?.onFailure()
                        val errorMessage = getString(BaseR.string.key_process_failed)
                        ToastUtil.show(this@RaldeRaHistoryActivity, errorMessage)
                    }
                    else -> Unit
                }
            }
        }

        launchOnLifecycle {
            viewModel.deleteState.collectLatest { state ->
                when (state) {
                    is ViewModelState.Success -> {
                        // Remaining item count after removing the deleted path
                        val position = adapter.removeItem(state.data as String)
                        // Only a result of 0 switches to the empty layout; for example, deleting
                        // three paths one at a time shows it after the third success.
                        if (position == 0) {
                            updateEmptyState(true)
                        }
                    }
                    is ViewModelState.Error -> {
                        val errorMessage = getString(BaseR.string.key_process_failed)
                        ToastUtil.show(this@RaldeRaHistoryActivity, errorMessage)
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun onDialogPositive(dialog: androidx.fragment.app.DialogFragment, type: Int) {
        // Dismisses with state loss allowed, so the dialog closes even after the activity state
        // has been saved.
        dialog.dismissAllowingStateLoss()
        when (type) {
            // Nothing is deleted when pendingPath is null. pendingPath is not cleared afterwards,
            // so it keeps the last path that was tapped.
            INITIAL_MODE -> pendingPath?.let { viewModel.deleteImages(listOf(it)) }
            1 -> {
                val allPaths = adapter.items
                // An empty list returns early without calling the view model.
                if (allPaths.isEmpty()) return
                viewModel.deleteImages(allPaths)
            }
        }
    }

    override fun onDialogNegative(dialog: androidx.fragment.app.DialogFragment, type: Int) {
        dialog.dismissAllowingStateLoss()
    }

    override fun attachDialogListener(fragment: androidx.fragment.app.Fragment) {
        if (fragment is DeleteConfirmDialog) {
            // Connects any DeleteConfirmDialog fragment passed in to this activity, so its button
            // callbacks reach onDialogPositive and onDialogNegative.
            fragment.listener = this
        }
    }

    private fun updateManageMode() {
        adapter.manageMode = isManageMode
        // Refreshes every row, since manageMode can change how each row is bound.
        adapter.notifyDataSetChanged()
        if (isManageMode) {
            mBinding.manageTv.text = getString(BaseR.string.key_cancel)
            ViewVisibilityUtil.setVisible(mBinding.tipsTv, false)
            ViewVisibilityUtil.setVisible(mBinding.buttonLayout, true)
        } else {
            mBinding.manageTv.text = getString(BaseR.string.key_manage)
            ViewVisibilityUtil.setVisible(mBinding.tipsTv, true)
            ViewVisibilityUtil.setVisible(mBinding.buttonLayout, false)
        }
    }

    private fun runWithStoragePermission(action: () -> Unit) {
        // Below API 30 the write permission is requested and the action runs in its callback; on
        // API 30 and above the action runs at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            PermissionUtil.requestPermissions(this, listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)) { action() }
        } else {
            action()
        }
    }

    private fun showDeleteDialog(type: Int) {
        val message: String
        val positiveButtonText: String
        if (type == INITIAL_MODE) {
            message = getString(BaseR.string.key_delete_single_image_message)
            positiveButtonText = getString(BaseR.string.key_delete_image)
        } else {
            message = getString(BaseR.string.key_delete_all_message)
            positiveButtonText = getString(BaseR.string.key_delete_all)
        }

        DeleteConfirmDialog.DeleteDialogBuilder().apply {
            this.listener = this@RaldeRaHistoryActivity
            this.message = message
            this.negativeButtonText = getString(BaseR.string.key_cancel)
            // The payload is the type that is handed back to onDialogPositive and
            // onDialogNegative.
            this.payload = type
            this.positiveButtonText = positiveButtonText
        }.show()
    }

    private fun updateEmptyState(isEmpty: Boolean) {
        // The empty layout and the bottom and manage controls are always shown in opposite states.
        ViewVisibilityUtil.setVisible(mBinding.emptyLayout, isEmpty)
        ViewVisibilityUtil.setVisible(mBinding.bottomLayout, !isEmpty)
        ViewVisibilityUtil.setVisible(mBinding.manageTv, !isEmpty)
    }
}
