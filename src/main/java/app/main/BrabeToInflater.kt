/*
 * Exposes LayoutBrabeToBinding::inflate as a function value that BrabeToHolder hands to its base
 * layout.
 */
package app.main

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.LayoutBrabeToBinding

val AI_DESIGNER_INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> LayoutBrabeToBinding =
    LayoutBrabeToBinding::inflate
