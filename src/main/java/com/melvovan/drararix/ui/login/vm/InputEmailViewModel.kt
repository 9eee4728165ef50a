/*
 * Adds no members to BaseViewModel; error logging reads its tag.
 */
package com.melvovan.drararix.ui.login.vm

import com.pelnemex.baselib.base.vm.BaseViewModel

class InputEmailViewModel: BaseViewModel()
