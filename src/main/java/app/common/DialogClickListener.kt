package app.common

import android.view.View
import app.terms.TermsDialog

/** 1: the terms are agreed to; the dialog closes and its listener goes on. */
class DialogClickListener(private val dialog: TermsDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (action == 1) {
            dialog.dismiss()
            dialog.agreementListener?.onAgreeTerms()
        }
    }
}
