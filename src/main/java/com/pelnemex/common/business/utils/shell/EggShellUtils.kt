/*
 * Provides a shared tap counter that shows EggShellDialog on every fifth call, and a password
 * check against a string built from the current local hour.
 */
package com.pelnemex.common.business.utils.shell

import android.content.Context
import androidx.annotation.MainThread
import java.util.Calendar

class EggShellUtils {
    companion object {

        var clickCount = 0

        const val maxCount = 5

        /**
         * 密码规则：年.月.日.时.(年+月+日+时)
         */
        fun checkPassword(password: String): Boolean {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DATE)
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            // Calendar months are zero-based, hence the +1. No field is zero-padded, so the
            // expected string changes every hour.
            val correctPassword = "$year.$month.$day.$hour.${(year + month + day + hour)}"
            return password == correctPassword
        }


        @MainThread
        fun openEggShell(context: Context) {
            clickCount += 1
            // The count is shared and never reset between calls, so any five calls show the
            // dialog, however far apart they are.
            if (clickCount >= maxCount) {
                clickCount = 0
                EggShellDialog(context).show()
            }
        }
    }


}
