package app.core.ui

import app.base.adapter.BaseBindingAdapter

/** The list adapter [BaseBindingAdapter] named with its binding's type first. */
typealias BindingListAdapter<VB, T> = BaseBindingAdapter<T, VB>
