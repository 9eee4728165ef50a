/*
 * Prints the failure's stack trace and offers it as Result.Error on eventFlow.
 */
package app.main.viewmodel

class LoadTemplateListLauncherErrorHandler(
    private val throwable: Throwable,
    private val vm: TemplateListViewModel
) {
    suspend fun handle() {
        throwable.printStackTrace()
        vm.eventFlow.tryEmit(app.result2.Result.Error(throwable))
    }
}
