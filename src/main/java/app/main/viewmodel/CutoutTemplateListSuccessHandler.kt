/*
 * Offers the value, cast unchecked to a Pair, as Result.Success on the cutout templates channel.
 */
package app.main.viewmodel

class CutoutTemplateListLauncherSuccessHandler(
    private val value: Any,
    private val vm: NewCreativeViewModel
) {
    suspend fun handle() {
        @Suppress("UNCHECKED_CAST")
        vm.cutoutTemplatesChannel.tryEmit(app.result2.Result.Success(value as Pair<Any, List<Any>>))
    }
}
