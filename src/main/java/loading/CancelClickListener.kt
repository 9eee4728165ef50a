/*
 * Click listener that dismisses the given loading dialog on any click.
 */
package loading

import android.view.View

class CancelClickListener(private val dialog: LoadingDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
