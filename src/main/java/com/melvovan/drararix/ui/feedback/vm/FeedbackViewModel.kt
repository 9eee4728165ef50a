/*
 * View model for the feedback screen with no members beyond BaseViewModel.
 */
package com.melvovan.drararix.ui.feedback.vm

import com.pelnemex.baselib.base.vm.BaseViewModel

class FeedbackViewModel : BaseViewModel()
