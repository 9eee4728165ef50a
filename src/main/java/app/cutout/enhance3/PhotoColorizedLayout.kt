/*
 * Bottom panel that offers "none" or "colorize" for one image and reports the user's choice. On
 * init it fills a two-item menu with colorize preselected, shows the image, adds the bottom inset
 * to the function container and fades in. The inset is added right away if the root is already
 * laid out, otherwise by FunctionPaddingListener after the next layout. Cancel hands the item to
 * onCancel, and confirm passes the item and whether colorize is selected to onConfirm. Both then
 * dismiss the panel.
 */
package app.cutout.enhance3

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import app.ai.model.EnhanceImageInfo
import app.cutout.adapter2.CheckMenuAdapter
import app.cutout.enhance2.ClearEnhanceTaskAction
import app.cutout.enhance2.PhotoEnhanceInfoHandler
import app.cutout4.MenuItem
import app.factory.BaseCustomLayout
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.R as CutoutR
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutPhotoColorizedBinding

class PhotoColorizedLayout(
    lifecycle: Lifecycle,
    rootView: CoordinatorLayout,
    private val cutoutItem: EnhanceImageInfo,
    val bottomInset: Int,
    scope: ClearEnhanceTaskAction,
    private val onConfirm: PhotoEnhanceInfoHandler?,
    private val onCancel: (EnhanceImageInfo) -> Unit = {}
) : BaseCustomLayout<CutoutLayoutPhotoColorizedBinding>(
    lifecycle,
    rootView,
    ColorizedBindingInflater,
    scope
), View.OnClickListener {

    private val adapter: CheckMenuAdapter by lazy { CheckMenuAdapter(ColorizedMenuClickListener(this)) }

    init {
        binding.modelRecycler.adapter = adapter
        val context = rootView.context
        adapter.submitList(
            buildList {
                add(MenuItem(0, R.drawable.ic_none, context.getString(R.string.key_none)))
                add(
                    MenuItem(
                        1,
                        R.drawable.ic_colorize,
                        context.getString(R.string.key_colorize)
                    )
                )
            }
        )
        // Menu type 1 is colorize, so confirming without touching the menu reports true.
        adapter.setSelectedMenu(1)
        binding.enhanceView.showImageInfo(cutoutItem, 3, false)
        // A root that is already laid out with no pending request may get no further layout
        // callback, so the inset is applied directly here. Both branches do the same height and
        // padding work.
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            with(binding.functionContainerLayout.run { layoutParams }) {
                height += bottomInset
                binding.functionContainerLayout.layoutParams = this
            }
            with(binding.functionContainerLayout) {
                setPadding(paddingLeft, paddingTop, paddingRight, bottomInset)
            }
        } else {
            binding.root.addOnLayoutChangeListener(FunctionPaddingListener(this@PhotoColorizedLayout))
        }
        fadeIn(true)
        binding.clickListener = this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            CutoutR.id.cancelTv -> {
                onCancel(cutoutItem)
                dismiss()
            }

            CutoutR.id.confirmTv -> {
                // getOrNull covers a selected index outside the list; isColorize is then false.
                val selectedModelItem = adapter.items.getOrNull(adapter.selectedIndex)
                val isColorize = selectedModelItem?.menuType == 1
                onConfirm?.invoke(cutoutItem, isColorize)
                dismiss()
            }
        }
    }
}
