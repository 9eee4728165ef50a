/*
 * Wraps ItemToolsMenuBinding.inflate in a function object; its companion holds the single shared
 * instance that ToolsMenuAdapter passes to its base class.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemToolsMenuBinding

class ToolsMenuInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemToolsMenuBinding {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ItemToolsMenuBinding {
        return ItemToolsMenuBinding.inflate(inflater, container, attachToRoot)
    }

    companion object {
        val inflater = ToolsMenuInflater()
    }

}
