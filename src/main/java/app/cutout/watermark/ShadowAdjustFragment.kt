/*
 * Shows the cutout shadow controls and sends each change to presenter. Setup reads shadow params
 * from the hosting CutoutDataProvider activity and writes them into the switch, progress views,
 * color swatch and sliders. One bottom sheet is open at a time, and currentSheet tracks it. Taps,
 * slider moves, progress steps and color picks become presenter calls. If presenter is null, these
 * calls do nothing.
 */
package app.cutout.watermark

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import app.base.ui.BaseFragment
import cutout.dialog.ColorPanelListener
import app.cutout.listener.CutoutDataProvider
import app.cutout.support.SliderChangeListener
import app.cutout.support.ProgressValueChangeListener
import cutout.ui.ColorAdapter
import com.melvovan.common.cutout.data.ShadowParams
import com.melvovan.drararix.lib.base.view.BottomSheetLayout
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutAdjustShadowFragmentBinding
import com.melvovan.drararix.module.cutout.view.CustomSliderView
import cutout.callback.CutoutEditCallback
import cutout.callback.MenuType

// 抠图阴影调整界面
class ShadowAdjustFragment : BaseFragment<CutoutAdjustShadowFragmentBinding>(
    CutoutAdjustShadowFragmentBinding::inflate), ProgressValueChangeListener,
        SliderChangeListener, View.OnClickListener, ColorPanelListener {
    var presenter: CutoutEditCallback? = null
    /**
     * Created on first use, so the color click listener is built only when the recycler or
     * syncFromActivity needs it.
     */
    private val adapter by lazy { ColorAdapter(onItemClick = ShadowColorClickListener(this)) }
    private var currentSheet: BottomSheetLayout? = null
    /**
     * Holds Int.MIN_VALUE until onColorSelected stores a picked color.
     */
    private var pickedColor = Int.MIN_VALUE
    /**
     * Read from the "funType" argument, with 0 as the default. Only the value 1 lets moveTv open
     * the move sheet.
     */
    private var menuType = 0

    /**
     * One shared instance, so bindShadowParams can detach it and later attach the same listener
     * again.
     */
    private val switchListener = ShadowSwitchListener(this)

    override fun initView(savedInstanceState: Bundle?) {
        menuType = arguments?.getInt("funType") ?: 0
        val binding = binding ?: return
        binding.clickListener = this
        binding.colorRecycler.adapter = adapter

        binding.hOffsetView.setSliderValueChangeListener(this)
        binding.vOffsetView.setSliderValueChangeListener(this)
        binding.opacityProgressView.setOnProgressValueChangeListener(this)
        binding.blurProgressView.setOnProgressValueChangeListener(this)
        binding.shortnessProgressView.setOnProgressValueChangeListener(this)
        // Delayed by 200 ms. It reads binding again because the view may be gone by then. If
        // bindShadowParams has already opened the opacity sheet, this call stops at the early
        // return in selectSheet.
        binding.root.postDelayed({
            this.binding?.let { selectSheet(it.opacitySheet, it.opacityTv) }
        }, 200)

        binding.shadowSwitchBtn.setOnCheckedChangeListener(switchListener)
        // 从Activity获取阴影参数进行初始化
        val provider = activity as? CutoutDataProvider
        provider?.getShadowParams()?.let { params ->
            binding.root.post { bindShadowParams(params) }
        }
    }

    /**
     * Closing the panel needs no work here.
     */
    override fun onClosed() {

    }

    fun syncFromActivity() {
        val provider = activity as? CutoutDataProvider
        
        // Rebinds the UI from the activity's current params and also marks the matching color in
        // the adapter. A null or empty color leaves the adapter selection as it was.
        provider?.getShadowParams()?.let { params ->
            bindShadowParams(params)
            // 同步颜色选择状态
            params.color?.let { colorStr ->
                if (colorStr.isNotEmpty()) {
                    adapter.selectColor(colorStr) {}
                }
            }
        }
    }

    fun bindShadowParams(params: ShadowParams) {
        val binding = binding ?: return
        // Detached so that setting isChecked from code does not fire switchListener back into the
        // editor.
        binding.shadowSwitchBtn.setOnCheckedChangeListener(null)

        // 先更新开关状态
        binding.shadowSwitchBtn.isChecked = params.enabled

        // 延迟恢复监听器
        binding.shadowSwitchBtn.postDelayed({
            this.binding?.shadowSwitchBtn?.setOnCheckedChangeListener(switchListener)
        }, 350)

        // 绑定其他UI控件
        binding.opacityProgressView.setProgress(params.opacity.toInt())
        binding.blurProgressView.setProgress(params.blur.toInt())

        // 设置颜色
        val colorInt = if (params.color?.isNotEmpty() == true) {
            try {
                Color.parseColor(params.color)
            } catch (e: Exception) {
                e.printStackTrace()
                Color.BLACK
            }
        } else {
            Color.BLACK
        }
        binding.colorView.setSolidColor(colorInt)

        binding.hOffsetView.setProgress(params.translateX.toInt())
        binding.vOffsetView.setProgress(params.translateY.toInt())

        // 选择初始sheet
        selectSheet(binding.opacitySheet, binding.opacityTv)
    }

    fun selectSheet(newSheet: BottomSheetLayout, view: AppCompatCheckedTextView) {
        val binding = binding ?: return
        // A repeated tap on the open sheet does nothing, so it is not expanded again.
        if (currentSheet == newSheet) return
        // Collapses and unchecks only the open sheet. On the first call currentSheet is null, so
        // no sheet is collapsed.
        when (currentSheet?.id) {
            R.id.opacitySheet -> {
                binding.opacitySheet.collapse()
                binding.opacityTv.isChecked = false
            }

            R.id.blurSheet -> {
                binding.blurSheet.collapse()
                binding.blurTv.isChecked = false
            }

            R.id.colorSheet -> {
                binding.colorSheet.collapse()
                binding.colorTv.isChecked = false
            }

            R.id.moveSheet -> {
                binding.moveSheet.collapse()
                binding.moveTv.isChecked = false
            }

            R.id.shortnessSheet -> {
                binding.shortnessSheet.collapse()
                binding.shortnessTv.isChecked = false
            }
        }

        newSheet.expand()
        currentSheet = newSheet
        view.isChecked = true
        // The color swatch shows as checked only while the color sheet is open.
        binding.colorView.setChecked(currentSheet == binding.colorSheet)
    }

    /**
     * Opacity steps go to setShadowOpacity and blur steps to setShadowBlur, with id and increase unchanged.
     * Other views are ignored.
     */
    override fun onItemAction(id: Int, view: View, increase: Int) {
        when (view.id) {
            R.id.opacityProgressView -> {
                presenter?.setShadowOpacity(id, increase)
            }

            R.id.blurProgressView -> {
                presenter?.setShadowBlur(id, increase)
            }
        }
    }

    override fun onClick(v: View?) {
        val binding = binding ?: return
        when (v?.id) {
            R.id.opacityTv -> {
                selectSheet(binding.opacitySheet, binding.opacityTv)
            }

            R.id.blurTv -> {
                selectSheet(binding.blurSheet, binding.blurTv)
            }

            R.id.colorLayout -> {
                selectSheet(binding.colorSheet, binding.colorTv)
            }

            R.id.shortnessTv -> {
                selectSheet(binding.shortnessSheet, binding.shortnessTv)
            }

            R.id.moveTv -> {
                // With menuType 1, moveTv opens the move sheet. With any other value it calls
                // reset2 instead.
                if (menuType == 1) {
                    selectSheet(binding.moveSheet, binding.moveTv)
                } else {
                    presenter?.reset2()
                }
            }

            R.id.confirmIv -> {
                // Confirm sends MENU_SHADOW to setTemplate.
                presenter?.setTemplate(MenuType.MENU_SHADOW)
            }
        }
    }

    override fun onSliderChanged(view: CustomSliderView, xValue: Int, yValue: Int) {
        when (view.id) {
            // Both sliders send both values. The boolean is true for the horizontal slider and
            // false for the vertical one.
            R.id.hOffsetView -> presenter?.setShadowOffset(xValue, yValue, true)
            R.id.vOffsetView -> presenter?.setShadowOffset(xValue, yValue, false)
        }
    }

    override fun onColorSelected(color: Int, type: Int) {
        // The swatch changes at once, before the presenter applies the color.
        pickedColor = color
        binding?.colorView?.setSolidColor(pickedColor)
        presenter?.setShadowColor(color, type)
    }

}
