/*
 * A one-argument handler whose type picks the target and the argument. Type 0 stores a cut size on
 * the generator activity and shows its result views. Type 1 handles a colour pick in the text
 * shadow sheet, and type 2 passes the argument to CropModeSelectedAction for the crop fragment.
 * Any other type treats the target as a template id and deletes that row from template_db through
 * the given SQLite connection.
 */
package taltalix

import android.graphics.Color
import android.os.Bundle
import androidx.sqlite.SQLiteConnection
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity
import cutout.dialog.ColorPickerSheet
import cutout.dialog.TextShadowSheet
import app.cutout.watermark.CropModeSelectedAction
import app.cutout.watermark.CutoutCropFragment

class TaltaLixActionHandler constructor(private val      target: Any, private val  type: Int) : Function1<Any?, kotlin.Any?> {

    // The type selects which target and argument this handler works on.
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                (target as TaltaLixGeneratorActivity).apply {
                    originCutSize = p1 as CutSize
                    showResultViews(true)
                }
            }

            1 -> {
                (target as TextShadowSheet).apply {
                    val selectColor = p1 as Int
                    // A real colour is stored, painted on the colour view and sent to the shadow
                    // host with 2 as the second argument; Int.MIN_VALUE opens a colour picker
                    // sheet instead.
                    if (selectColor != Int.MIN_VALUE) {
                        this.selectedColor = selectColor
                        binding!!.colorView.setSolidColor(selectedColor)
                        shadowHost?.applyTextShadowColor(
                            selectColor,
                            2
                        )
                    } else {
                        // The picker starts from black and is shown on the sheet's child fragment
                        // manager under the color_picker tag.
                        ColorPickerSheet().apply {
                            arguments =
                                Bundle().apply {
                                    putInt("init_color", Color.BLACK)
                                    putInt("color_panel_type", 3)
                                }
                        }.show(
                            childFragmentManager,
                            "color_picker"
                        )
                    }
                }
            }

            2 -> CropModeSelectedAction(target as CutoutCropFragment).invoke(p1)
            else -> (target as String).let { id ->
                (p1 as SQLiteConnection).prepare("DELETE FROM template_db WHERE template_id = ?")
                    .use {
                        // use closes the statement even if binding or stepping throws, and the id
                        // binds to the first placeholder, index 1.
                        it.bindText(
                            index = 1,
                            value = id,
                        )
                        // One step runs the delete, and a missing id simply removes no rows.
                        it.step()
                    }
            }
        }
        return Unit
    }
}
