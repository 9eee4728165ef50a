/*
 * Prints the failure and offers it as Result.Error on the cutout template channel.
 */
package app.main.viewmodel

class CutoutTemplateListLauncherErrorHandler(
    private val throwable: Throwable,
    private val vm: NewCreativeViewModel
) {
    suspend fun handle() {
        throwable.printStackTrace()
        vm.cutoutTemplatesChannel.tryEmit(app.result2.Result.Error(throwable))
    }
}
