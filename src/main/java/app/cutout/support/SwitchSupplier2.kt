/*
 * Returns a value chosen by kind from arg: kind 0 loads the colour picker drawable from a Context,
 * kind 1 reads from an s0_2 with t0_2.a as fallback, and other kinds go to CropAdapterSupplier.
 */
package app.cutout.support

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import com.melvovan.drararix.module.cutout.R

class SwitchSupplier2(val arg: Any?, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // A wrong arg type throws ClassCastException.
                val context = arg as Context
                AppCompatResources.getDrawable(context, R.drawable.cutout_ic_color_picker)
            }

            1 -> {
                val s0 = arg as dn.s0_2

                s0.b?.childSerializers() ?: dn.t0_2.a
            }

            else -> CropAdapterSupplier(arg).invoke()
        }
    }
}
