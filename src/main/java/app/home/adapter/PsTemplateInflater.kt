/*
 * Exposes the item binding's inflate function as a typed lambda for the template adapter's base
 * class.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemPsTemplateBinding

object PsTemplateInflater {

    val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> ItemPsTemplateBinding =
        ItemPsTemplateBinding::inflate
}
