package app.core.ui

import androidx.recyclerview.widget.RecyclerView
import com.melvovan.drararix.lib.base.databinding.ItemBlankBinding

/**
 * A list's blank row, sized by its adapter.
 */
class BlankViewHolder(val binding: ItemBlankBinding) : RecyclerView.ViewHolder(binding.root)
