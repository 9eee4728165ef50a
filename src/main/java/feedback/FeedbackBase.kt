/*
 * Empty view model type that adds nothing to BaseViewModel.
 */
package feedback

import viewmodel.BaseViewModel

class FeedbackBase : BaseViewModel()
