/*
 * Shows a loading dialog whose text comes from the "messageText" argument.
 */
package com.melvovan.drararix.common.dialog

import android.os.Bundle
import com.pelnemex.baselib.base.ui.BaseDialogFragment
import com.melvovan.drararix.R
import com.melvovan.drararix.databinding.DialogLoadingBinding

class LoadingDialog :
    BaseDialogFragment<DialogLoadingBinding>(DialogLoadingBinding::inflate) {

    override fun initViews(savedInstanceState: Bundle?) {
        val loadingText = arguments?.getString("messageText")
        // A null or empty argument falls back to the key_processing string resource.
        val messageText = loadingText.takeIf { !it.isNullOrEmpty() } ?: getString(R.string.key_processing)
        binding.loadingText.setText(messageText)
    }

}
