package base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseBindingAdapter<T, VB : ViewBinding>(
    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : RecyclerView.Adapter<BaseBindingAdapter.Holder<VB>>() {

    val items: MutableList<T> = ArrayList()

    class Holder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    open fun initView(binding: VB) {}

    abstract fun bind(binding: VB, data: T, position: Int)

    fun submitList(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(inflater(LayoutInflater.from(parent.context), parent, false)).also { initView(it.binding) }

    override fun onBindViewHolder(holder: Holder<VB>, position: Int) = bind(holder.binding, items[position], position)
}
