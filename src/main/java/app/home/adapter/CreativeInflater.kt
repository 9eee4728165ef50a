/*
 * Wraps ItemSubCreativeBinding.inflate in a function object, so it can be passed where a
 * binding-inflating lambda is expected; the companion holds one shared instance for reuse.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemSubCreativeBinding

class CreativeInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSubCreativeBinding {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ItemSubCreativeBinding {
        return ItemSubCreativeBinding.inflate(inflater, container, attachToRoot)
    }

    companion object {
        val inflater = CreativeInflater()
    }

}
