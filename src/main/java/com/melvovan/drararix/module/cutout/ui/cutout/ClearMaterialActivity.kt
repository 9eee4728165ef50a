/*
 * Lists the saved watermark materials and lets the user delete them, each row's delete going
 * through MaterialDeleteCallback to the view model. The load flow replaces the whole list, while
 * the delete flow removes just the row whose id came back and updates the empty state. Leaving
 * reports whether anything was deleted, so the opener can reload its own list.
 */
package com.melvovan.drararix.module.cutout.ui.cutout

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityClearMaterialBinding
import kotlinx.coroutines.flow.collectLatest
import app.providers.ActivityNavigator
import app.result2.Result
import cutout.ui.WatermarkMaterialAdapter
import viewmodel.ClearMaterialViewModel

class ClearMaterialActivity :
    BaseActivity<CutoutActivityClearMaterialBinding>(CutoutActivityClearMaterialBinding::inflate),
    View.OnClickListener {
    private val mViewModel: ClearMaterialViewModel by viewModels()
    /**
     * Set by any successful delete, even one whose row was not found; navigateBack reads it to
     * decide whether to return a result.
     */
    private var hasDeleteItem = false

    private val adapter by lazy {
        WatermarkMaterialAdapter(MaterialDeleteCallback(mViewModel))
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this
        binding.recycler.adapter = adapter
        mViewModel.loadList()
    }

    override fun observeViewModel() {
        launchCollectWithLifecycleStart {
            mViewModel.loadListFlow.collectLatest { result ->
                if (result is Result.Success) {
                    val newItems = result.data
                    // The list is cleared before adding, so a repeated load shows each material
                    // once rather than twice.
                    adapter.materials.clear()
                    adapter.materials.addAll(newItems)
                    adapter.notifyDataSetChanged()
                    showEmptyState(newItems.isEmpty())
                }
            }
        }

        launchCollectWithLifecycleStart {
            mViewModel.deleteItemFlow.collectLatest { result ->
                if (result is Result.Success) {
                    val deletedId = result.data
                    // The row is found by id, not position; an id not in the list gives -1, so no
                    // row is removed but the empty state and the flag still update.
                    val removedIndex = adapter.materials.indexOfFirst { it.id == deletedId }
                    if (removedIndex >= 0) {
                        adapter.materials.removeAt(removedIndex)
                        adapter.notifyItemRemoved(removedIndex)
                    }
                    showEmptyState(adapter.materials.isEmpty())
                    hasDeleteItem = true
                }
            }
        }
    }

    override fun navigateBack() {
        // Without a delete no result is set, so the opener receives the default RESULT_CANCELED
        // and no hasDeleteItem extra.
        if (hasDeleteItem) {
            val resultIntent = Intent().apply {
                putExtra("hasDeleteItem", true)
            }
            setResult(RESULT_OK, resultIntent)
        }
        ActivityNavigator.close(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> {
                navigateBack()
            }
        }
    }

    private fun showEmptyState(isEmpty: Boolean) {
        binding.emptyMsgTv.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.emptyIv.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }
}
