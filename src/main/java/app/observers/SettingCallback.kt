/*
 * One two-argument callback serves two screens, chosen by tag. With tag 0 it opens WebViewActivity
 * from an AboutActivity with a title and a URL. With any other tag it scrolls the size list of a
 * CalneMexFragment so that the item at the given position lands near the middle.
 */
package app.observers

import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.cutout.watermark.CalneMexFragment
import app.providers.ActivityNavigator
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.databinding.CalneMexFragmentBinding
import com.melvovan.drararix.module.main.ui.setting.AboutActivity
import com.melvovan.drararix.module.main.ui.web.WebViewActivity
import kotlin.jvm.functions.Function2

class SettingCallback(private val target: Any, private val tag: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(arg1: Any?, arg2: Any?) {
        // Tag 0 means target is an AboutActivity; any other tag means a CalneMexFragment.
        if (tag == 0) {
            // AboutActivity: open WebViewActivity
            val activity = target as AboutActivity
            val title = arg1 as String
            val url = arg2 as String
            ActivityNavigator.start(activity, WebViewActivity::class.java,
                bundleOf("key_web_title" to title, "key_web_url" to url))
        } else {
            val fragment = target as CalneMexFragment
            val cutSize = arg1 as CutSize?
            val position = arg2 as Int
            // A null size means there is nothing to centre, so the call does nothing.
            if (cutSize == null) return
            val binding = fragment.binding as CalneMexFragmentBinding
            val rv = binding.sizeRecycler
            val view = rv.findViewHolderForAdapterPosition(position)?.itemView
            // If the holder is not laid out, a 68 dp width is assumed, which is 204 px at density
            // 3 (204.5 truncated).
            val itemWidth = view?.width ?: (Resources.getSystem().displayMetrics.density * 68 + 0.5f).toInt()
            val rvW = rv.width
            val dpVal = Resources.getSystem().displayMetrics.density * 10 + 0.5f
            // Example: a 1080 px list with a 204 px item at density 3 gives 540 - 102 - 30 = 408
            // px from the start.
            val offset = (rvW / 2) - (itemWidth / 2) - dpVal.toInt()
            val lm = rv.layoutManager as? LinearLayoutManager
            // With any layout manager other than LinearLayoutManager, no scroll happens.
            lm?.scrollToPositionWithOffset(position, offset)
        }
    }
}
