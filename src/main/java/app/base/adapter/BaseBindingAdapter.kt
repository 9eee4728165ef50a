package app.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** The list adapter [base.BaseBindingAdapter] with its bind step named bindItem. */
abstract class BaseBindingAdapter<T, VB : ViewBinding>(inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    base.BaseBindingAdapter<T, VB>(inflater) {
    abstract fun bindItem(binding: VB, data: T, position: Int)

    override fun bind(binding: VB, data: T, position: Int) = bindItem(binding, data, position)
}
