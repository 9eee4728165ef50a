/*
 * Shows AI scene templates in fixed-width cells, tracks one selected position and reports
 * selections through the onItemSelected callback. Items only arrive through selectByName, which
 * replaces the list, selects the entry whose templateId matches the given name, fires the callback
 * for that entry and redraws every row. Tapping a cell moves the selection, redraws all rows and
 * fires the callback again. Cell width is computed once at construction from the screen width, and
 * the height follows from a fixed 108:144 ratio.
 */
package app.adapter.cutout

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ai.model.TaltaLixScenesItem
import app.file.ScreenUtils
import app.view.anim.ViewUtils
import com.bumptech.glide.Glide
import com.melvovan.drararix.module.cutout.databinding.CutoutItemAiTemplateBinding
import com.melvovan.drararix.module.photo.R

internal class AiTemplateAdapter(
    private val showName: Boolean, //是否显示模板名称
    private val onItemSelected: (TaltaLixScenesItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = arrayListOf<TaltaLixScenesItem>()
    /**
     * Starts at 0, but selectByName resets it to -1 before searching, so after a load -1 means
     * nothing matched and no cell is shown as checked.
     */
    private var selectedPosition = 0

    private val itemWidth: Int

    /**
     * Three cells share the width left after 32dp of outer spacing and two 12dp gaps; at density 2
     * on a 1080px screen that is (1080 - 64 - 48) / 3 = 322px, with integer division dropping any
     * remainder.
     */
    init {
        // dp values are converted to px with rounding
        itemWidth = (ScreenUtils.getScreenWidth() - (Resources.getSystem().displayMetrics.density * 32 + 0.5f).toInt() - (Resources.getSystem().displayMetrics.density * 12 + 0.5f).toInt() * 2) / 3
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectByName(name: String?, scenes: List<TaltaLixScenesItem>?): Int {
        if (scenes.isNullOrEmpty()) return -1

        this.items.clear()
        this.items.addAll(scenes)
        if (items.isNotEmpty()) {
            selectedPosition = -1
            if (!name.isNullOrEmpty()) {
                for (i in items.indices) {
                    if (items[i].templateId == name) {
                        selectedPosition = i
                        break
                    }
                }
            }
            if (selectedPosition >= 0) {
                // The callback runs synchronously, before the rows are redrawn.
                onItemSelected.invoke(items[selectedPosition])
            }
        }
        notifyDataSetChanged()
        return selectedPosition
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AiTemplateViewHolder
        val aiStyleData = items[position]
        // Keeps a 108:144 aspect ratio; a 322px width gives 322 * 144 / 108 = 429px after integer
        // truncation.
        val itemHeight = itemWidth * 144 / 108
        viewHolder.apply {
            binding.run {
                val params =
                    binding.templateIv.layoutParams as ViewGroup.MarginLayoutParams
                params.width = itemWidth
                params.height = itemHeight

                binding.templateIv.layoutParams = params

                val checkedIv = binding.checkedIv
                ViewUtils.setVisible(checkedIv, position == selectedPosition)

                binding.templateIv.setChecked(position == selectedPosition)

                Glide.with(binding.templateIv)
                    .load(aiStyleData.templateUrl)
                    .placeholder(R.drawable.shape_default_image)
                    .into(binding.templateIv)

                if (showName) {
                    ViewUtils.setVisible(templateNameTv, true)
                    templateNameTv.text = aiStyleData.templateName
                } else {
                    ViewUtils.setVisible(templateNameTv, false)
                }

                // Tapping the cell that is already selected still redraws the list and fires the
                // callback again.
                binding.templateIv.setOnClickListener {
                    selectedPosition = position
                    // A full refresh rebinds both the previously checked cell and the new one, so
                    // their checkedIv visibility and templateIv checked state are both updated.
                    notifyDataSetChanged()

                    onItemSelected.invoke(aiStyleData)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AiTemplateViewHolder(
            CutoutItemAiTemplateBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )

    internal inner class AiTemplateViewHolder(val binding: CutoutItemAiTemplateBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )
}
