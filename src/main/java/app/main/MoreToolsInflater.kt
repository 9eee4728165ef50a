/*
 * Exposes LayoutMoreToolsBinding::inflate as a function value taking an inflater, an optional
 * parent and an attach flag.
 */
package app.main

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.LayoutMoreToolsBinding

val MORE_TOOLS_INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> LayoutMoreToolsBinding =
    LayoutMoreToolsBinding::inflate
