/*
 * Creates an ItemPsFunctionBinding through the generated inflate call. PsFunctionAdapter gives
 * this object to its base class to build each tile view.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemPsFunctionBinding

object PsFunctionInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemPsFunctionBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemPsFunctionBinding {
        return ItemPsFunctionBinding.inflate(inflater, parent, attachToParent)
    }
}
