/*
 * Tears down the sheet after an error, dismissing any loading dialog even if its state was already
 * saved.
 */
package app.cutout.support

/**
 * 手动抠图流程出错时：关闭加载框、打印异常并关闭布局。
 */
class ProcessManualCutoutErrorHandler(private val error: Throwable, private val layout: ManualCutoutSheet) {
    fun handle() {
        layout.loadingDialog?.dismissAllowingStateLoss()
        error.printStackTrace()
        layout.dismiss()
    }
}
