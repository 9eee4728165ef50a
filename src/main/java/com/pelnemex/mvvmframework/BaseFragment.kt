/*
 * Base fragment that seals onCreate, onResume and onDestroyView, offers initArguments as the hook
 * for the argument bundle, and records in isLoaded whether the current view has been resumed. The
 * keyboard helpers work as a pair: hideKeyboard removes focusability so the field can't take focus
 * again, and showKeyboard restores it before requesting focus.
 */
package com.pelnemex.mvvmframework

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    // Set on the first resume after the view was created
    var isLoaded = false

    open fun initArguments(bundle: Bundle?) {}

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate with the fragment's arguments, which may be null.
        initArguments(arguments)
    }

    @CallSuper
    final override fun onDestroyView() {
        super.onDestroyView()
        // Reset so that the next view created for this fragment counts as not yet loaded.
        isLoaded = false
    }

    final override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            isLoaded = true
        }
    }

    companion object {
        @JvmStatic
        fun hideKeyboard(mEditText: EditText) {
            Log.d("TAG1", "closeKeyBord")
            mEditText.isFocusable = false
            mEditText.isFocusableInTouchMode = false
            val imm = mEditText.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(mEditText.windowToken, 0)
        }
    }

    fun showKeyboard(mEditText: EditText) {
        Log.d("TAG1", "openKeyBord")
        val imm = mEditText.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mEditText.isFocusable = true
        mEditText.isFocusableInTouchMode = true
        mEditText.requestFocus()
        mEditText.findFocus()
        imm.showSoftInput(mEditText, 0)
    }
}
