/*
 * Uses one target for three roles. It forwards captcha results to a verify-result handler. It
 * listens for window insets on a base activity. It works as a mapping function that passes a list
 * to DataSource.Factory.b. The insets listener keeps the first non-zero system-bar and
 * display-cutout inset for each side and reports them to the activity as its base padding.
 */
package androidx.paging

import account.fragment.CaptchaVerifyFragment
import account.fragment.CaptchaVerifyResultCallback
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.melvovan.drararix.lib.common.ui.BaseActivity

// Mapping function, window insets listener and captcha result callback sharing the target [a].
class e_2(
    @JvmField val a: Any,
) : ActivityResultCallback<ActivityResult>, OnApplyWindowInsetsListener, Function<Any?, Any?> {

    override fun onActivityResult(result: ActivityResult) {
        CaptchaVerifyResultCallback(a as CaptchaVerifyFragment).onActivityResult(result)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val host = a as BaseActivity
        val s = insets.getInsets(
            WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.systemBars()
        )

        val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
        // Each side is stored only while it is still zero, so later inset changes do not move it.
        // A side whose inset stays 0 is checked again on every pass.
        if (host.initialLeft == 0) host.initialLeft = s.left
        if (host.initialTop == 0) host.initialTop = s.top
        if (host.initialRight == 0) host.initialRight = s.right
        if (host.initialBottom == 0) host.initialBottom = s.bottom

        // The padding comes from the stored values, not the current insets, so it stays the same
        // after the first non-zero pass.
        val basePadding = Insets.of(host.initialLeft, host.initialTop, host.initialRight, host.initialBottom)
        host.onWindowInsetsApplied(basePadding)
        // Returns the insets unchanged, so views further down still receive them.
        return insets
    }

    override fun apply(o: Any?): Any? = DataSource.Factory.b(a as Function<Any?, Any?>, o as List<*>)
}
