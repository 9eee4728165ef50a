package adapter

import android.view.View
import com.melvovan.drararix.module.cutout.data.CutSize

/**
 * A tap on a row of the ID photo size list hands the row's size to the list's owner.
 */
class SizeItemClickListener(private val adapter: SizeAdapter, private val cutSize: CutSize) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onSizeSelected(cutSize)
    }
}
