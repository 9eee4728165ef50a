/*
 * Base bottom sheet for saving an image. startSaveFlow picks a path from saveType, the
 * subscription and listener.canSave: either the save panel directly, or a points gate first, each
 * after the storage permission check. saveImage runs the save through launchTask on the view
 * model, with separate success and error handlers. saveFileInfo must be set before either flow
 * starts. selectedUris, together with needsRefresh, lets a repeat reuse earlier results. isSaving
 * and loadingDialog track the progress overlay, and the listener is told about chosen uris and
 * about every dismissal.
 */
package app.cutout.enhance

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.base.ui.BaseBottomSheetDialogFragment
import app.core.FragmentNavigationUtils
import app.cutout.support.DoneViewAnimator
import app.cutout.support.LoadingOverlay
import app.permission2.NoOpDeniedCallback
import app.permission2.launchTask
import app.vip.VipManager
import com.melvovan.drararix.module.cutout.data.SaveFileInfo

abstract class SaveDialogFragment<V : ViewDataBinding>(
    inflate: Function3<LayoutInflater, ViewGroup?, Boolean, V>
) : BaseBottomSheetDialogFragment<V>(inflate) {

    /**
     * Lazily created and scoped to this fragment, so it lasts through configuration changes of the
     * sheet.
     */
    val viewModel by viewModels<SaveImageBase>()

    var originalUris: List<Uri>? = null
    var selectedUris: List<Uri>? = null
    var saveFileInfo: SaveFileInfo? = null
    @JvmField
    var saveType: Int = 0
    @JvmField
    var listener: SaveActionListener? = null
    @JvmField
    var loadingDialog: LoadingOverlay? = null
    @JvmField
    var isSaving = false
    /**
     * When true, startSaveFlow ignores selectedUris and goes through the permission and panel path
     * again.
     */
    var needsRefresh = false

    abstract fun getRootLayout(): ConstraintLayout

    /**
     * Works only while the binding is active. It removes the overlay but leaves isSaving to be set
     * here, and only if the fragment is attached. The listener gets the uris even when the
     * fragment is detached.
     */
    open fun handleUris(uris: List<Uri>) {
        if (isBindingActive()) {
            dismissLoading(false)
            if (isAdded) {
                isSaving = true
                val ctx = requireContext()
                showSaveDialog(ctx)
            }
            listener?.onUrisSelected(uris)
        }
    }

    /**
     * Plays the done animation over the root layout, with SaveDoneAction called when it finishes.
     */
    open fun showSaveDialog(context: Context) {
        val doneView = SaveDoneAction(this)
        val ctx = requireContext()
        DoneViewAnimator(ctx, getRootLayout(), 0, 0, 0, 0, doneView)
    }

    open fun createLoadingDialog(context: Context): LoadingOverlay {
        val ctx = requireContext()
        return LoadingOverlay(ctx, getRootLayout(), 0, 0, 0, 0)
    }

    fun checkStoragePermission(onGranted: Function0<Unit>) {
        // Writing to shared storage needs the permission only before Android 11
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            onGranted.invoke()
        } else {
            val scope = listOf("android.permission.WRITE_EXTERNAL_STORAGE")
            FragmentNavigationUtils.requestStoragePermissions(this, scope, onGranted, NoOpDeniedCallback())
        }
    }

    /**
     * With saved false, isSaving is left unchanged. The overlay view is removed from its parent,
     * but loadingDialog still refers to it.
     */
    fun dismissLoading(saved: Boolean) {
        if (saved) {
            isSaving = false
        }
        val dialog = loadingDialog
        dialog?.let {
            it.rootView.removeView(it.binding.root)
        }
    }

    fun startSaveFlow() {
        val fileInfo = saveFileInfo ?: return
        // If earlier uris exist and no refresh is requested, they are handed on again and nothing
        // is saved.
        if (!needsRefresh) {
            selectedUris?.let {
                handleUris(it)
                return
            }
        }

        val subscribed = VipManager.getInstance().isSubscribed

        when (saveType) {
            // saveType 6, 7 and 8 skip both the subscription check and the points check. For
            // example, a non-subscriber with saveType 7 goes straight to ShowPanelAction once
            // permission is granted.
            8, 7, 6 -> {
                checkStoragePermission(ShowPanelAction(this))
                return
            }
        }

        // Non-subscribers take the points gate unless a listener exists and its canSave()
        // returns true.
        if (!subscribed) {
            val panelGuard = listener
            if (panelGuard == null || !panelGuard.canSave()) {
                checkStoragePermission(SavePointsGate(this))
                return
            }
        }

        // Reached by subscribers, and by non-subscribers whose listener's canSave returns true.
        checkStoragePermission(ShowPanelAction(this))
    }

    fun saveImage(showDoneDialog: Boolean) {
        val fileInfo = saveFileInfo ?: return
        // A fresh overlay replaces any earlier one. Without a context, no new overlay is created.
        if (showDoneDialog) {
            isSaving = true
            loadingDialog?.let { it.rootView.removeView(it.binding.root) }
            val ctx = getContext()
            ctx?.let { loadingDialog = createLoadingDialog(it) }
        }
        val userVm = viewModel
        val saveBlock = SaveUriAction(this, fileInfo)
        val onSuccess = SavedUrisHandler(this)
        val onError = SaveErrorHandler(this)
        // SavedUrisHandler receives the task's result and SaveErrorHandler its failure, so the
        // overlay state is settled in those handlers and not here.
        userVm.launchTask(SaveBlockRunner(saveBlock), ResultHandler(onSuccess, onError))
    }

    /**
     * Final, so every dismissal reaches listener.onDone whatever a subclass does.
     */
    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDone()
    }
}
