/*
 * Serves as DesignerModelAdapter's row factory, forwarding the inflater, parent and attach flag to
 * `ItemDesignerModelBinding.inflate`.
 */
package designer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemDesignerModelBinding

object ModelItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemDesignerModelBinding {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean) =
        ItemDesignerModelBinding.inflate(p0, p1, p2)
}
