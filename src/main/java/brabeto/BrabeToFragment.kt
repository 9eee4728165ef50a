package brabeto

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ai.model.BrabeToResult
import app.base.ui.BaseFragment
import app.cutout.DeleteBrabeToResultCollector
import app.cutout.support.DesignerCallbacksSupplier
import app.designer.DesignerViewModel
import app.main.designer.DesignerCallbacks
import app.main.viewmodel.MainViewModel
import app.util.ArouterNavigator
import app.vip.VipManager
import com.bumptech.glide.Glide
import com.melvovan.common.cutout.data.AddImageData
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.FragmentBrabeToBinding
import cutout.CutoutSdk
import designer.RatioItemDiffCallback
import imageutil.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import result.CutoutResult

/**
 * AI designer chat tab: the history of prompts and results. The chat bar opens the input sheet
 * (BrabeToInputSheet, restoring what the last sheet held); the sheet calls back [generate]
 * (GenerateCallback), which runs DesignerViewModel's generation. Each message of the history opens its picture in
 * the preview, edits again from its prompt, continues editing its picture (EditImageDialog) or is deleted.
 */
class BrabeToFragment : BaseFragment<FragmentBrabeToBinding>(FragmentBrabeToBinding::inflate), GenerateCallback {
    val sharedViewModel = activityViewModels<MainViewModel>()
    val viewModel: DesignerViewModel by viewModels()
    val designerAdapter by lazy { DesignerListAdapter(DesignerCallbacksSupplier(this).invoke(), ::deleteMessage) }
    var isFirstLoad = true

    /** The prompt of the generation under way, shown as the pending message. */
    var pendingPrompt: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // A sheet that attaches, also one restored with the fragment, reports to generate() or onImageEdited().
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is BrabeToInputSheet) fragment.listener = this
            if (fragment is EditImageDialog) fragment.onEditedCallback = EditImageAction(::onImageEdited)
        }
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding!!.designerRecycler.adapter = designerAdapter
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
                when (it) {
                    is CutoutResult.Idle -> {}
                    is CutoutResult.Progress -> LoadingStateAction(this).invoke()
                    else -> {
                        if (it is CutoutResult.Success) requestAccountRefresh()
                        sharedViewModel.value.loadBrabeToHistory()
                    }
                }
            }
        }
        sharedViewModel.value.loadBrabeToHistory()
    }

    override fun generate(modelType: Int, prompt: String, ratio: String, rawRatio: String, quality: String, images: List<AddImageData>) {
        pendingPrompt = prompt
        viewModel.startGenerateImage(modelType, prompt, ratio, quality, images)
    }

    fun isViewCreated() = isBindingActive()

    fun updatePointsDisplay() {
        binding?.pointsTv?.text = VipManager.instance.getTotalDuration().toString()
    }

    fun saveImagesToGallery(items: List<String>) {
        viewModel.saveImageToGallery(requireContext(), false, items) {}
    }

    /** The generation under way stands at the end of the list, with its prompt and no picture yet. */
    fun showLoadingState() {
        binding?.emptyTv?.visibility = View.GONE
        designerAdapter.submitList(designerAdapter.currentList + BrabeToResult(prompt = pendingPrompt))
    }

    /** The empty history's prompt. */
    fun showPromptPopup() {
        binding?.emptyTv?.visibility = View.VISIBLE
    }

    fun openImagePreview(result: BrabeToResult) {
        OpenImagePreviewAction(this).invoke(result.images?.firstOrNull()?.url, true, result.modelType)
    }

    /** The input sheet again, with the message's prompt and model. */
    fun onReEdit(result: BrabeToResult) {
        BrabeToInputSheet.newInstance(false, prompt = result.prompt, modelType = result.modelType)
            .show(childFragmentManager, BrabeToInputSheet::class.java.simpleName)
    }

    /** The message's picture in EditImageDialog: save it, edit it further, or open it in the editor. */
    fun onContinueEdit(result: BrabeToResult) {
        val url = result.images?.firstOrNull()?.url ?: return
        EditImageOpenCallback(this, 0).invoke(url)
    }

    fun onImageEdited(option: Int, url: String?) {
        if (url == null) return
        when (option) {
            0 -> SetItemsAction(this, listOf(url)).invoke()
            1 -> BrabeToInputSheet.newInstance(false, imageList = listOf(AddImageData(resourceUrl = url)))
                .show(childFragmentManager, BrabeToInputSheet::class.java.simpleName)
            else -> ArouterNavigator.navigate(
                requireActivity(),
                "/cutout/CutoutActivity",
                bundleOf("key_cutout_from" to 0, "key_image_url" to url, "key_ai_generate_image" to true)
            )
        }
    }

    fun onError(e: Throwable) {
        ToastUtils.showToastWithBackground(context, getString(R.string.key_process_error))
    }

    /** The user's points again from the server, after a generation has spent them. */
    fun requestAccountRefresh() {
        VipManager.instance.requestVipInfo()
    }

    /** Deletes the message on the server, then from the list (DeletedMessageAction once the list shows it). */
    fun deleteMessage(result: BrabeToResult) {
        flow { DeleteBrabeToResultCollector(CutoutSdk.getInstance(), result.id.toString()).invoke(this) }
            .flowOn(Dispatchers.IO)
            .catch { onError(it) }
            .onEach {
                val rest = designerAdapter.currentList - result
                designerAdapter.submitList(rest) {
                    sharedViewModel.value.brabeToHistoryFlow.value = rest
                    DeletedMessageAction(this).invoke()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * One row per history entry: its prompt and the picture it made, which opens in the preview when tapped, then
     * edit again, continue editing and delete.
     */
    class DesignerListAdapter(val callbacks: DesignerCallbacks, val onDelete: (BrabeToResult) -> Unit) :
        ListAdapter<BrabeToResult, RecyclerView.ViewHolder>(RatioItemDiffCallback()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(48, 24, 48, 24)
                addView(AppCompatTextView(context))
                addView(AppCompatImageView(context), LinearLayout.LayoutParams(480, 480))
                addView(LinearLayout(context).apply {
                    val texts = listOf(R.string.key_edit_again, R.string.key_continue_edit, R.string.key_delete_button)
                    for (text in texts) {
                        addView(AppCompatTextView(context).apply {
                            setText(text)
                            setPadding(0, 24, 48, 24)
                        })
                    }
                })
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as LinearLayout
            val item = getItem(position)
            (row.getChildAt(0) as AppCompatTextView).text = item.prompt
            Glide.with(row).load(item.images?.firstOrNull()?.url).into(row.getChildAt(1) as AppCompatImageView)
            row.getChildAt(1).setOnClickListener(ResultImageClickListener(callbacks, onDelete, item, 0))
            val actions = row.getChildAt(2) as LinearLayout
            // A message still being made has no picture to act on.
            actions.visibility = if (item.images.isNullOrEmpty()) View.GONE else View.VISIBLE
            for (i in 0 until actions.childCount) {
                actions.getChildAt(i).setOnClickListener(ResultImageClickListener(callbacks, onDelete, item, i + 1))
            }
        }
    }
}
