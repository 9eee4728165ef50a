/*
 * Offers the pair as Result.Success to eventFlow with tryEmit, which never suspends.
 */
package app.main.viewmodel

import app.result2.Result

class LoadTemplateListContinuation(private val viewModel :MainViewModel) {

    public fun emit(pair :Pair<Any?, Any?>) {
        viewModel.eventFlow.tryEmit(Result.Success(pair))
    }
}
