package app.common

import android.view.View
import app.terms.TermsDialog

/** 1: the terms are declined; the app goes to the background and the terms stay shown, nothing is stored. */
class DialogActionClickListener(private val dialog: TermsDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (action == 1) dialog.activity?.moveTaskToBack(true)
    }
}
