/*
 * Shows the photo colorize panel: a two-entry menu (none and colorize, colorize preselected) above
 * the photo in the enhance view. Construction fills the adapter, passes the photo on and applies
 * the bottom inset to the function container, then shows the content and handles its own clicks.
 * The inset is applied at once if the root is already laid out, or else later through
 * ColorizedLayoutChangeListener. Cancel passes the photo to a ColorizedCancelAction; confirm
 * passes the photo and a menu flag to onConfirm; both then remove the view.
 */
package app.cutout.enhance2

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import adapter2.CheckMenuAdapter
import app.batch.BitmapRequest
import app.cutout.enhance.InfoUpdateHandler
import app.cutout.model.MenuItem2
import app.cutout.support.ViewPaintFactory2
import app.layout.BaseCustomLayout
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.R as CutoutR
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutPhotoColorizedBinding

class PhotoColorizedLayout(
    lifecycle: Lifecycle,
    rootView: CoordinatorLayout,
    private val photoData: BitmapRequest,
    val bottomInset: Int,
    backgroundColor: ViewPaintFactory2,
    private val onConfirm: InfoUpdateHandler,
) : BaseCustomLayout<CutoutLayoutPhotoColorizedBinding>(
    parent = lifecycle,
    rootView = rootView,
    inflater = PhotoColorizedInflater,
    backgroundColor = backgroundColor,
), View.OnClickListener {

    /**
     * The cancel behaviour is created here, not passed in by the caller as onConfirm is.
     */
    private val onCancel: (BitmapRequest) -> Unit = ColorizedCancelAction()
    private val modelAdapter: CheckMenuAdapter by lazy {
        CheckMenuAdapter()
    }

    init {
        binding.modelRecycler.adapter = modelAdapter
        modelAdapter.submitList(
            arrayListOf(
                MenuItem2(title = rootView.context.getString(R.string.key_none), id = 0, icon = R.drawable.ic_none),
                MenuItem2(
                    title = rootView.context.getString(R.string.key_colorize),
                    id = 1,
                    icon = R.drawable.ic_colorize
                )
            )
        )
        modelAdapter.selectActiveItem(1)
        binding.enhanceView.setImageData(photoData, 3, false)
        // 如果 binding.root 已经完成了布局渲染，那么就直接更新 即 binding.functionContainerLayout 高度+=bottomInset
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            // The root is laid out and no layout is pending, so a layout listener might not run
            // soon; the inset is applied directly instead.
            binding.functionContainerLayout.updateLayoutParams<ViewGroup.LayoutParams> {
                height += bottomInset
            }
            binding.functionContainerLayout.setPadding(
                binding.functionContainerLayout.paddingLeft,
                binding.functionContainerLayout.paddingTop,
                binding.functionContainerLayout.paddingRight,
                bottomInset,
            )
        } else {
            // The listener makes the same height and padding change after the next layout, then
            // detaches itself.
            binding.root.addOnLayoutChangeListener(ColorizedLayoutChangeListener(this))
        }
        showContent(true)
        binding.clickListener = this
    }

    override fun onClick(v: View?) {
        val currentPhoto = photoData
        when (v?.id) {
            CutoutR.id.cancelTv -> {
                onCancel.invoke(currentPhoto)
                removeView()
            }

            CutoutR.id.confirmTv -> {
                // getOrNull turns a selectedPosition that is unset or out of range into false
                // rather than throwing. The flag is true only when the selected item's menuType
                // equals 1.
                val isUpdateNeedPoints =
                    modelAdapter.items.getOrNull(modelAdapter.selectedPosition)?.menuType == 1
                onConfirm.invoke(
                    currentPhoto,
                    isUpdateNeedPoints,
                )
                removeView()
            }
        }
    }
}
