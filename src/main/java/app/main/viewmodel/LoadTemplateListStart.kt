/*
 * Marks a load start by offering Result.Empty on eventFlow.
 */
package app.main.viewmodel

class LoadTemplateListLauncherStart(
    private val vm: TemplateListViewModel
) {
    suspend fun invoke() {
        vm.eventFlow.tryEmit(app.result2.Result.Empty())
    }
}
