/*
 * Function object whose kind picks one of three UI actions. Kind 0 shows a loading dialog over an
 * EditIDPhotoActivity, kind 1 builds a LayerHost for a CutoutActivity, and other kinds navigate
 * from a HomeFragment2 to the ID photo size route.
 */
package app.idphoto

import ai.dialog.LoadingDialogFragment
import app.cutout.LayerHost
import app.util.ArouterNavigator
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity
import home.HomeFragment2

/** Shared action wrapper; the kind selects the body. */
class ActionInvoker(private val target: Any, private val kind: Int) : () -> Any {
  override fun invoke(): Any {
    return when (kind) {
      0 -> {
        val a = target as EditIDPhotoActivity
        // Skips the dialog for an activity that is going away.
        if (a.isDestroyed || a.isFinishing) {
          return Unit
        }
        val fragment = LoadingDialogFragment.newInstance(3, null)
        fragment.show(a.supportFragmentManager, "")
        // Kept so kind 0 of ViewModelFactory can dismiss it later.
        a.dialogCallback = fragment
        Unit
      }
      1 -> {
        val a = target as CutoutActivity
        LayerHost(a, 1, false, a, 4)
      }
      else -> {
      ArouterNavigator.navigateTo(target as HomeFragment2, "/cutout/IDPhotoSizeActivity", null)
      Unit
      }
    }
  }
}
