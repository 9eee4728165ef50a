/*
 * Runs one of two deferred jobs chosen by mode: 0 finishes setting up a CustomSizeDialog's inputs,
 * and any other value frees an ImageRenderer's texture. The target is cast to the type that the
 * mode expects, so a mismatched pair throws ClassCastException.
 */
package cutout.dialog

import android.content.Context
import android.opengl.GLES20
import android.view.inputmethod.InputMethodManager
import app.view.anim.WindowEdgeHelper
import gpuimage.ImageRenderer

class DeferredTask(private val target: Any, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val dialog = target as CustomSizeDialog
                // The dialog may have been removed before this ran, so nothing is touched unless
                // it is still added.
                if (dialog.isAdded) {
                    val root = dialog.binding!!.contentLayout
                    WindowEdgeHelper.fitWindowInsets(dialog, root)
                    dialog.binding!!.widthEdit.requestFocus()
                    val editText = dialog.focusedEdit
                    if (editText != null) {
                        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(editText, 0)
                    }
                }
            }
            else -> {
                // GLES20 calls act on the GL context current on the calling thread, so this branch
                // must run on the renderer's GL thread; textureId is then set to -1 to mark the
                // texture as freed.
                val renderer = target as ImageRenderer
                val intArray = intArrayOf(renderer.textureId)
                GLES20.glDeleteTextures(1, intArray, 0)
                renderer.textureId = -1
            }
        }
    }
}
