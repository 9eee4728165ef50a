/*
 * Forwards each received VersionInfo into the view model's selectedTemplateState by calling
 * setValue.
 */
package app.main.viewmodel

import com.melvovan.drararix.module.main.data.VersionInfo

class CheckAppUpdateCollector(private val viewModel :MainViewModel2) {

    public fun collect(versionInfo :VersionInfo) {
        viewModel.selectedTemplateState.setValue(versionInfo)
    }
}
