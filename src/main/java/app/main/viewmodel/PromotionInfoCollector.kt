/*
 * Forwards each received Resource into the view model's studioState by calling setValue.
 */
package app.main.viewmodel

import app.resource.Resource

class PromotionInfoCollector(private val viewModel :MainViewModel2) {

    public fun collect(promotionInfo :Resource<Any>) {
        viewModel.studioState.setValue(promotionInfo)
    }
}
