/*
 * Singleton binding factory that inflates ItemHomeSubTemplateBinding from the given inflater,
 * parent and attach flag; HomeSubTemplateAdapterDelegate hands it to its base adapter.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemHomeSubTemplateBinding

object HomeSubTemplateInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemHomeSubTemplateBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ItemHomeSubTemplateBinding {
        return ItemHomeSubTemplateBinding.inflate(inflater, container, attachToRoot)
    }
}
