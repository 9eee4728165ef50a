/*
 * A LoadingDialog whose hooks write into a data-binding layout given by setBinding, and until then
 * both hooks do nothing. setProgressText also makes the text visible. A disabled progress bar
 * becomes GONE, so it frees its space. The marker is only stored.
 */
package loading

import android.content.Context
import android.view.View
import com.pelnemex.mvvmframework.databinding.MvvmLoadingDialogBinding

class MvvmLoadingDialog(context: Context, themeResId: Int) : LoadingDialog(context, themeResId) {
    private var binding: MvvmLoadingDialogBinding? = null
    private var marker: Any? = null

    fun setBinding(binding: MvvmLoadingDialogBinding) {
        this.binding = binding
    }

    fun setMarker(marker: Any) {
        this.marker = marker
    }

    override fun setProgressText(text: String) {
        binding?.tvContent?.apply {
            this.text = text
            visibility = View.VISIBLE
        }
    }

    override fun setProgressEnabled(enabled: Boolean) {
        binding?.progressBar?.visibility = if (enabled) View.VISIBLE else View.GONE
    }
}
