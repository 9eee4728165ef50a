/*
 * Base sheet that drives saving of cutout images. onSaveRequested either hands back Uris already
 * produced or picks a save action from imageType and VIP state, and wraps that action in a
 * storage-permission check. saveImages runs SaveImagesTask through the view model and sends its
 * results to SaveResultCollector. isProcessing, loadingView, pendingUris and needsRefresh are the
 * state these steps share. Subclasses supply the content layout that the popup and loading view
 * attach to.
 */
package cutout.save

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import account.ui.listeners.SwitchHandler
import account.ui.listeners.SwitchThunk
import app.base.BaseBindingSheet
import app.common.PermissionDeniedCallback
import app.common.launchFlow
import app.cutout.callbacks.DelegatingAction
import app.cutout.support.CouponActionSupplier
import app.cutout.support.CutoutAddPaintFactory
import app.cutout.support.CutoutViewSupplier
import app.cutout.support.DoneViewPresenter
import app.cutout.support.LoadingDialogView
import app.util.MultiImageHelper
import app.util.PermissionRequester
import app.vip.VipManager
import com.melvovan.drararix.module.cutout.data.SaveFileInfo

abstract class BaseSaveFragment<V : ViewDataBinding>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> V,
) : BaseBindingSheet<V>(inflate) {
    var saveFileInfo: SaveFileInfo? = null

    var presenter: FragmentListener? = null
    var isProcessing = false
    /**
     * When this is false and pendingUris is set, onSaveRequested reuses those Uris instead of
     * saving again.
     */
    var needsRefresh = false
    var pendingUris: List<Uri>? = null
    var originalUris: List<Uri>? = null
    /**
     * Replaced on each forced save. hideLoadingView detaches its root view but keeps this
     * reference.
     */
    var loadingView: LoadingDialogView? = null
    /**
     * Values 6, 7 and 8 take their own save action in onSaveRequested, whatever the VIP state.
     */
    var imageType = 0

    private val viewModel: PreviewViewModel by viewModels()

    abstract fun getContentLayout(): ConstraintLayout

    /**
     * Open, so subclasses can show a different popup once the Uris are handled.
     */
    open fun showPopup(context: Context) {
        DoneViewPresenter(
            requireContext(),
            getContentLayout(),
            0, 0, 0, 0,
            CouponActionSupplier(this, 2),
        )
    }

    open fun createLoadingView(context: Context): LoadingDialogView {
        return LoadingDialogView(
            requireContext(),
            getContentLayout(),
            0, 0, 0, 0,
        )
    }

    fun requestStoragePermissionThen(action: () -> Unit) {
        // Below API 30, WRITE_EXTERNAL_STORAGE is requested and the action is passed to the
        // requester wrapped in DelegatingAction. From API 30 on, the action runs at once.
        if (Build.VERSION.SDK_INT < 30) {
            PermissionRequester.ensureStoragePermission(
                this,
                MultiImageHelper.singletonListOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                DelegatingAction(action, 2),
                PermissionDeniedCallback(),
            )
        } else {
            action()
        }
    }

    fun hideLoadingView(showContent: Boolean) {
        // Only a true argument clears isProcessing. handleUris passes false and then sets the flag
        // again itself.
        if (showContent) {
            isProcessing = false
        }
        val view = loadingView ?: return
        view.rootLayout.removeView(view.binding.root)
    }

    fun saveImages(forceCheckVip: Boolean) {
        // Does nothing when there is no file info to save.
        val fileInfo = saveFileInfo ?: return
        // A forced save marks processing and removes any old loading view before building a new
        // one, so two are never attached. An unforced call, as from IndexRangeFinder after a VIP
        // update, launches without a loading view.
        if (forceCheckVip) {
            isProcessing = true
            loadingView?.let { it.rootLayout.removeView(it.binding.root) }
            context?.let { loadingView = createLoadingView(it) }
        }
        viewModel.launchFlow(
            SaveImagesTask(ItemClickListener(this, fileInfo), null),
            SaveResultCollector(TermsLinkClickListener(this, 0), SwitchHandler(this, 1)),
        )
    }

    open fun handleUris(uris: List<Uri>) {
        // Skipped when the view is gone. After hiding the loader, the popup is shown only while
        // the fragment is still added.
        if (isViewAvailable()) {
            hideLoadingView(false)
            if (isAdded) {
                isProcessing = true
                showPopup(requireContext())
            }
            presenter?.onUrisHandled(uris)
        }
    }

    fun onSaveRequested() {
        if (saveFileInfo == null) return
        // If nothing changed since the last save, the earlier Uris are handed back and no new save
        // is started.
        if (!needsRefresh) {
            pendingUris?.let { uris ->
                handleUris(uris)
                return
            }
        }

        val inVip = VipManager.getInstance().isAvailable()
        when (imageType) {
            // For example, with imageType 0, no VIP and a null presenter, canSave() != true is
            // true, so CutoutViewSupplier is chosen. SwitchThunk is used only for VIP users or
            // when the presenter says it can save.
            8, 7, 6 -> requestStoragePermissionThen(CutoutAddPaintFactory(this, 1))
            else -> {
                if (!inVip && presenter?.canSave() != true) {
                    requestStoragePermissionThen(CutoutViewSupplier(this, 1))
                } else {
                    requestStoragePermissionThen(SwitchThunk(this, 2))
                }
            }
        }
    }

    /**
     * Final, so a subclass cannot skip telling the presenter that the sheet closed.
     */
    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        presenter?.onDismissed()
    }
}
