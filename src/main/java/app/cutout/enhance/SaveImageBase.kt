/*
 * Declares an empty view model that adds nothing to BaseViewModel.
 */
package app.cutout.enhance

import viewmodel.BaseViewModel

class SaveImageBase : BaseViewModel()
