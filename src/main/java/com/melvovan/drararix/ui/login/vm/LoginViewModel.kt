/*
 * Empty view model, passed to LoginFlowRunner for its tag when logging.
 */
package com.melvovan.drararix.ui.login.vm

import com.pelnemex.baselib.base.vm.BaseViewModel

class LoginViewModel: BaseViewModel() {
}
