/*
 * Pushes the PrivacyFlags.privacyChecked value into a checkbox held by OneKeyUtil, calling
 * setCheckBoxValue by reflection on its stored instance, and only when OneKeyUtil reports it
 * available.
 */
package account.binding

import android.util.Log
import app.action.PrivacyFlags
import app.account.login.OneKeyUtil

class OneKeyCheckBoxTask : Function0<Unit> {
    override fun invoke() {
        val flag = PrivacyFlags.privacyChecked
        if (OneKeyUtil.isAvailable()) {
            // setCheckBoxValue is called reflectively on the stored instance
            try {
                // A null reflectedClass throws here, and the catch below logs it the same way as
                // any reflection failure.
                val targetClass = OneKeyUtil.reflectedClass!!
                targetClass.getMethod("setCheckBoxValue", Boolean::class.javaPrimitiveType)
                    .invoke(OneKeyUtil.reflectedInstance, flag)
                Log.d("OneKeyUtil", "setCheckBoxValue over!")
            } catch (e: Exception) {
                Log.e("OneKeyUtil", "setCheckBoxValue " + e.javaClass.simpleName)
                e.printStackTrace()
            }
        }
    }
}
