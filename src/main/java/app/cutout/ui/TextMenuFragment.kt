/*
 * Drives the text-editing menu. Each MenuItem2 delivered to invoke logs an analytics event and
 * opens the matching editor on the activity's supportFragmentManager. The current layer's value is
 * passed in as an argument. Menu types 15 to 19 need the selected layer to have layerType "text"
 * and quietly return otherwise, while 13 and 14 work without a layer. The confirm button hands
 * control back by switching the activity to the text touch mode.
 */
package app.cutout.ui

import android.os.Bundle
import android.view.View
import app.analytics.EventTracker
import app.base.BaseFragment
import app.cutout.LayerHost
import app.cutout.dialog.OutlineSheet
import app.cutout.dialog.TextBackgroundDialog
import app.cutout.dialog.TextOpacitySheet
import app.cutout.dialog.TextShadowFragment
import app.cutout.dialog.TextStyleBottomSheet
import app.cutout.helper.CutoutToolHelper
import app.cutout.model.MenuItem2
import app.gesture.CutoutMenuItem
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutFragmentTextMenuBinding

class TextMenuFragment :
    BaseFragment<CutoutFragmentTextMenuBinding>(CutoutFragmentTextMenuBinding::inflate),
    Function1<MenuItem2, Unit>, View.OnClickListener {

    var host: CutoutToolHelper? = null

    /**
     * Created lazily when initView first reads it. The adapter takes this fragment, whose invoke
     * is the MenuItem2 handler.
     */
    private val adapter by lazy { LayerHost(this) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this
        binding.menuRecycler.adapter = adapter
    }

    override fun invoke(menuItem: MenuItem2) {
        // Taps that arrive before host is assigned are dropped.
        val helper = host ?: return
        val retouchBinding = helper.binding
        val activity = helper.activity
        when (menuItem.menuType) {
            13 -> {
                EventTracker.getInstance().trackEvent("click_TextPage_EditText")
                helper.showTextInput()
            }

            // Opens the style sheet in mode 0 with no font, so no layer needs to be selected.
            14 -> {
                EventTracker.getInstance().trackEvent("click_TextPage_Style")
                TextStyleBottomSheet().apply {
                    arguments = Bundle().apply {
                        putInt("style_font_type", 0)
                        putString("assets_font", null)
                    }
                }.show(activity.supportFragmentManager, "text_style")
            }

            // Font picking reuses TextStyleBottomSheet in mode 1 and passes the layer's current
            // assets font. That font is null when the layer has no textInfo.
            15 -> {
                EventTracker.getInstance().trackEvent("click_TextPage_Font")
                val targetLayer =
                    retouchBinding.transformView.currentLayer.takeIf { it?.layerType == "text" }
                        ?: return
                TextStyleBottomSheet().apply {
                    arguments = Bundle().apply {
                        putInt("style_font_type", 1)
                        putString("assets_font", targetLayer.textInfo?.assetsFont)
                    }
                }.show(activity.supportFragmentManager, "text_font")
            }

            16 -> {
                EventTracker.getInstance().trackEvent("click_TextPage_TextBackground")
                val targetLayer =
                    retouchBinding.transformView.currentLayer.takeIf { it?.layerType == "text" }
                        ?: return
                TextBackgroundDialog().apply {
                    arguments = Bundle().apply {
                        // When the layer has no textInfo, Int.MIN_VALUE is sent as current_color
                        // in place of a real color.
                        putInt("current_color", targetLayer.textInfo?.bgColor ?: Int.MIN_VALUE)
                    }
                }.show(activity.supportFragmentManager, "text_background")
            }

            17 -> {
                EventTracker.getInstance().trackEvent("click_TextPage_Outline")
                val targetLayer =
                    retouchBinding.transformView.currentLayer.takeIf { it?.layerType == "text" }
                        ?: return
                OutlineSheet().apply {
                    // This uses run and returns this explicitly, so the filled Bundle becomes the
                    // arguments rather than the result of the last put call. The value 17 goes
                    // along as menu_type.
                    arguments = Bundle().run {
                        putParcelable("outline_info", targetLayer.textInfo?.textOutline)
                        putInt("menu_type", 17)
                        this
                    }
                }.show(activity.supportFragmentManager, "text_outline")
            }

            18 -> {
                EventTracker.getInstance().trackEvent("click_TextPage_Shadow")
                val targetLayer =
                    retouchBinding.transformView.currentLayer.takeIf { it?.layerType == "text" }
                        ?: return
                TextShadowFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("text_shadow", targetLayer.textInfo?.textShadow)
                    }
                }.show(activity.supportFragmentManager, "text_shadow")
            }

            19 -> {
                EventTracker.getInstance().trackEvent("click_TextPage_Opacity")
                val targetLayer =
                    retouchBinding.transformView.currentLayer.takeIf { it?.layerType == "text" }
                        ?: return
                TextOpacitySheet().apply {
                    arguments = Bundle().apply {
                        // Opacity falls back to 100 when the layer has no textInfo.
                        putInt("opacity", targetLayer.textInfo?.opacity ?: 100)
                    }
                }.show(activity.supportFragmentManager, "text_opacity")
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.confirmIv -> {
                // Switches the activity back to the text touch mode. Nothing happens while host is
                // unset.
                host?.activity?.setTouchMode(CutoutMenuItem.MENU_TEXT)
            }
        }
    }
}
