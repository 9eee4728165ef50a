/*
 * Runs one of three deferred jobs chosen by type, casting the target to the class that job needs.
 */
package app.cutout.callbacks

import android.opengl.GLES20
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity
import gpuimage.BitmapPipeline
import app.login.thirdparty.LoginAuthTask
import app.login.thirdparty.ThirdPartyLogin

class DeferredTask(private val target: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            // The preview branch: app.cutout.callbacks.PreviewSheetCloseTask.
            0 -> PreviewSheetCloseTask(target as CutoutPreviewActivity).run()

            1 -> {
                val pipeline = target as BitmapPipeline
                // Under the pipeline lock the program is marked not ready and its GL program
                // deleted before one waiting thread is woken; glDeleteProgram only takes effect on
                // a thread with a current GL context.
                synchronized(pipeline.lock) {
                    val program = pipeline.program
                    program.isReady = false
                    GLES20.glDeleteProgram(program.programId)
                    (pipeline.lock as Object).notify()
                }
            }

            else -> {
                // The third-party login branch: app.login.thirdparty.LoginAuthTask (ThirdPartyLogin.loginAuth runs it).
                LoginAuthTask(target as ThirdPartyLogin).run()
            }
        }
    }
}
