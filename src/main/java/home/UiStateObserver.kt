package home

import androidx.lifecycle.Observer
import login.UiState

/** A UI state event reloads the menu while no page is shown. */
class UiStateObserver(private val fragment: ProductStudioFragment) : Observer<UiState> {
    override fun onChanged(value: UiState) {
        if (fragment.pagerAdapter.fragments.isEmpty()) fragment.viewModel.loadFuncMenuAndTemplates()
    }
}
