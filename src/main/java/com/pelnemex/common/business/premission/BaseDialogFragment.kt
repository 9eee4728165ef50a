/*
 * Base dialog fragment that swallows exceptions from dismiss and onStart and makes show tolerant
 * of saved state: it first removes this fragment from the manager, then falls back to a plain add
 * transaction if the normal show throws.
 */
package com.pelnemex.common.business.premission

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager

abstract class BaseDialogFragment : AppCompatDialogFragment(){

    /**
     * Always dismisses with state loss allowed, so a dismiss after the host saved its state does
     * not throw.
     */
    override fun dismiss() {
        runCatching {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        runCatching {
            super.onStart()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        runCatching {
            manager.beginTransaction().remove(this).commitAllowingStateLoss()
            manager.executePendingTransactions()
        }
        // If show throws, the fragment is added by a transaction that allows state loss.
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }
    }
}
