package home

/**
 * Each emitted load state goes to a StateCollector bound to this fragment.
 */
internal class TemplateListCollector(private val fragment: HomeFragment) : suspend () -> Unit {
    override suspend fun invoke() {
        // The state flow never completes, so this collects until the coroutine is cancelled.
        fragment.viewModel.templateListState.collect(StateCollector(fragment))
    }
}
