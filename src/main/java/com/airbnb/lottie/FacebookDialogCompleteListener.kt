/*
 * When the web dialog completes, finishes the hosting activity with RESULT_OK. The dialog's
 * bundle, or an empty one when none arrives, is passed back as the result extras.
 */
package com.airbnb.lottie

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.WebDialog

class FacebookDialogCompleteListener(
    val owner: Any
) : WebDialog.OnCompleteListener {

    override fun onComplete(bundle: Bundle?, error: FacebookException?) {
        val fragment: Fragment = owner as FacebookDialogFragment
        val fragmentActivity = fragment.getActivity()
        // getActivity is null when the fragment is detached, and then there is no activity to set
        // a result on or finish.
        if (fragmentActivity == null) {
            return
        }
        val intent = Intent()
        intent.putExtras(bundle ?: Bundle())
        fragmentActivity.setResult(Activity.RESULT_OK, intent)
        fragmentActivity.finish()
    }
}
