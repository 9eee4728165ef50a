/*
 * Hosts the text editing menu: a recycler whose item taps arrive in invoke, which logs an
 * analytics event and opens the matching input, style, font, background, outline, shadow or
 * opacity dialog on the activity's fragment manager. Most dialogs are seeded through bundle
 * arguments from the currently selected layer, and only when that layer is a text layer. Nothing
 * happens until callback is set, which supplies both the activity and its binding. The confirm
 * button sends the activity back to the text template.
 */
package app.cutout.watermark

import analytics2.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ui.BaseFragment
import app.cutout4.MenuItem
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutFragmentTextMenuBinding
import cutout.callback.MenuType
import cutout.dialog.FontStyleDialog
import cutout.dialog.TextBackgroundSheet
import cutout.dialog.TextOpacitySheet
import cutout.dialog.TextOutlineSheet
import cutout.dialog.TextShadowSheet
import cutout.helper.TextEffectHelper
import cutout.ui.TextMenuAdapterFactory

class TextMenuFragment : BaseFragment<CutoutFragmentTextMenuBinding>(Inflater),
    Function1<MenuItem, Unit>, View.OnClickListener {

    /**
     * Built on first access; the factory receives this fragment, whose invoke handles menu item
     * taps.
     */
    private val adapter by lazy(TextMenuAdapterFactory(this))

    /**
     * Must be set before use; while null, item taps and the confirm button are ignored.
     */
    var callback: TextEffectHelper? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Returns early when the view binding is not available, leaving the recycler without an
        // adapter.
        val binding = binding ?: return
        binding.clickListener = this@TextMenuFragment

        binding.menuRecycler.adapter = adapter
    }

    /**
     * Dispatches on the numeric menuType; values outside 13 to 19 fall through with no effect.
     */
    override fun invoke(menuItem: MenuItem) {
        val callback = callback ?: return
        val binding = callback.binding
        val activity = callback.activity
        // Ids of the text menu items
        when (menuItem.menuType) {
            13 -> {
                AnalyticsLogger.logEvent("click_TextPage_EditText")
                callback.showTextInput()
            }

            14 -> {
                AnalyticsLogger.logEvent("click_TextPage_Style")
                // Unlike the other dialogs, this one does not look at the selected layer: it
                // always opens with font type 0 and a null asset font.
                val dialog = FontStyleDialog()
                dialog.arguments = Bundle().apply {
                    putInt("style_font_type", 0)
                    putString("assets_font", null)
                }
                dialog.show(activity.supportFragmentManager, "text_style")
            }

            15 -> {
                AnalyticsLogger.logEvent("click_TextPage_Font")
                // Runs only when a layer is selected and its layerType is "text"; otherwise the
                // tap is logged but nothing opens.
                binding.transformView.currentLayer?.let {
                    if (it.layerType == "text") {
                        val assetsFont = it.textInfo?.assetsFont
                        val dialog = FontStyleDialog()
                        dialog.arguments = Bundle().apply {
                            putInt("style_font_type", 1)
                            putString("assets_font", assetsFont)
                        }
                        dialog.show(activity.supportFragmentManager, "text_font")
                    }
                }
            }

            16 -> {
                AnalyticsLogger.logEvent("click_TextPage_TextBackground")
                binding.transformView.currentLayer?.let {
                    if (it.layerType == "text") {
                        // With no text info, Int.MIN_VALUE is sent in place of a color so the
                        // sheet still gets an int argument.
                        val color = it.textInfo?.bgColor ?: Int.MIN_VALUE
                        val sheet = TextBackgroundSheet()
                        sheet.arguments = Bundle().apply {
                            putInt("current_color", color)
                        }
                        sheet.show(activity.supportFragmentManager, "text_background")
                    }
                }
            }

            17 -> {
                AnalyticsLogger.logEvent("click_TextPage_Outline")
                binding.transformView.currentLayer?.let {
                    if (it.layerType == "text") {
                        val textOutline = it.textInfo?.textOutline
                        val sheet = TextOutlineSheet()
                        sheet.arguments = Bundle().apply {
                            // The outline may be null when the layer has no text info, and it is
                            // put into the bundle as is; the sheet is also told menu type 17.
                            putParcelable("outline_info", textOutline)
                            putInt("menu_type", 17)
                        }
                        sheet.show(activity.supportFragmentManager, "text_outline")
                    }
                }
            }

            18 -> {
                AnalyticsLogger.logEvent("click_TextPage_Shadow")
                binding.transformView.currentLayer?.let {
                    if (it.layerType == "text") {
                        val textShadow = it.textInfo?.textShadow
                        val sheet = TextShadowSheet()
                        sheet.arguments = Bundle().apply {
                            putParcelable("text_shadow", textShadow)
                        }
                        sheet.show(activity.supportFragmentManager, "text_shadow")
                    }
                }
            }

            19 -> {
                AnalyticsLogger.logEvent("click_TextPage_Opacity")
                binding.transformView.currentLayer?.let {
                    if (it.layerType == "text") {
                        // Falls back to 100 when the layer has no text info.
                        val opacity = it.textInfo?.opacity ?: 100
                        val sheet = TextOpacitySheet()
                        sheet.arguments = Bundle().apply {
                            putInt("opacity", opacity)
                        }
                        sheet.show(activity.supportFragmentManager, "text_opacity")
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.confirmIv -> {
                // Confirm hands control back to the activity, switching it to the text template.
                callback?.activity?.setTemplate(MenuType.MENU_TEXT)
            }
        }
    }

    /**
     * Passed to BaseFragment to inflate this fragment's view binding.
     */
    private object Inflater :
        Function3<LayoutInflater, ViewGroup?, Boolean, CutoutFragmentTextMenuBinding> {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToRoot: Boolean
        ): CutoutFragmentTextMenuBinding {
            return CutoutFragmentTextMenuBinding.inflate(inflater, parent, attachToRoot)
        }
    }
}
