package brabeto

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ai.model.BrabeToResult
import app.base.ui.BaseFragment
import app.designer.DesignerViewModel
import app.main.viewmodel.MainViewModel
import app.vip.VipManager
import com.bumptech.glide.Glide
import com.melvovan.common.cutout.data.AddImageData
import com.melvovan.drararix.module.main.databinding.FragmentBrabeToBinding
import designer.RatioItemDiffCallback
import result.CutoutResult

/**
 * AI designer chat tab: the history of prompts and results. The chat bar opens the input sheet
 * (BrabeToInputSheet, restoring what the last sheet held); the sheet calls back [generate]
 * (GenerateCallback), which runs DesignerViewModel's generation.
 */
class BrabeToFragment : BaseFragment<FragmentBrabeToBinding>(FragmentBrabeToBinding::inflate), GenerateCallback {
    val sharedViewModel = activityViewModels<MainViewModel>()
    val viewModel: DesignerViewModel by viewModels()
    val designerAdapter by lazy { DesignerListAdapter(OpenImagePreviewAction(this)) }
    var isFirstLoad = true

    override fun initView(savedInstanceState: Bundle?) {
        binding!!.designerRecycler.adapter = designerAdapter
        // A sheet that attaches, also one restored with the fragment, reports to generate().
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is BrabeToInputSheet) fragment.listener = this
        }
        binding!!.chatLayout.setOnClickListener {
            BrabeToInputSheet.newInstance(true).show(childFragmentManager, BrabeToInputSheet::class.java.simpleName)
        }
        updatePointsDisplay()
        collectFlow {
            sharedViewModel.value.brabeToHistoryFlow.collect {
                designerAdapter.submitList(it)
                binding?.emptyTv?.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                if (isFirstLoad && it.isNotEmpty()) {
                    isFirstLoad = false
                    binding?.designerRecycler?.post(ScrollToLastRunnable(this, false))
                }
            }
        }
        collectFlow {
            viewModel.generateFlow.collect {
                if (it !is CutoutResult.Idle) sharedViewModel.value.loadBrabeToHistory()
            }
        }
        sharedViewModel.value.loadBrabeToHistory()
    }

    override fun generate(modelType: Int, prompt: String, ratio: String, rawRatio: String, quality: String, images: List<AddImageData>) {
        viewModel.startGenerateImage(modelType, prompt, ratio, quality, images)
    }

    fun isViewCreated() = isBindingActive()

    fun updatePointsDisplay() {
        binding?.pointsTv?.text = VipManager.instance.getTotalDuration().toString()
    }

    fun saveImagesToGallery(items: List<String>) {
        viewModel.saveImageToGallery(requireContext(), false, items) {}
    }

    /** One row per history entry: its prompt and the picture it made, which opens in the preview when tapped. */
    class DesignerListAdapter(val openPreview: OpenImagePreviewAction) :
        ListAdapter<BrabeToResult, RecyclerView.ViewHolder>(RatioItemDiffCallback()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(48, 24, 48, 24)
                addView(AppCompatTextView(context))
                addView(AppCompatImageView(context), LinearLayout.LayoutParams(480, 480))
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as LinearLayout
            (row.getChildAt(0) as AppCompatTextView).text = getItem(position).prompt
            Glide.with(row).load(getItem(position).images?.firstOrNull()?.url).into(row.getChildAt(1) as AppCompatImageView)
            row.setOnClickListener(ResultImageClickListener(openPreview, getItem(position)))
        }
    }
}
