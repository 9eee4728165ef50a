/*
 * Grid adapter that draws each item as a square cell half the screen width, less margins and a
 * gap. Binding clears the reused loadingView, sets its ratio, AI text, URL and saved text, tags it
 * with the position, then cancels any earlier Glide request and starts a new one into
 * HolderBitmapTarget. A click calls onItemClick only for saved items that have a URL, and the
 * loading view's completion action sends the URL to onUrlClick. Callers fill the public items list
 * directly and must notify the adapter themselves; markSaved flips saved flags and rebinds the
 * matching rows.
 */
package app.taltalix

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.file.ScreenUtils
import com.pelnemex.common.business.api.AppConfig
import com.bumptech.glide.Glide
import com.melvovan.drararix.module.cutout.data.TaltaLixItem
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTaltaLixBinding

class TaltaLixAdapter(
    val onItemClick: (Int) -> Unit,
    val onUrlClick: (String) -> Unit
) : RecyclerView.Adapter<TaltaLixAdapter.TaltaLixViewHolder>() {

    val items = mutableListOf<TaltaLixItem>()

    private val itemSize: Int


    init {
        // 计算每个item的宽度: 屏宽去掉左右边距和中间间距后除以2
        val screenWidth: Int = ScreenUtils.screenWidth()
        // 24dp rounded to pixels for each side; at density 3 this is 72.5, which becomes 72.
        val marginTotal: Int = (Resources.getSystem().displayMetrics.density * 24 + 0.5f).toInt()
        // At width 1080 and density 3: (1080 - 144 - 48) / 2 = 444 px.
        itemSize = (screenWidth - marginTotal * 2 - (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()) / 2 // 16dp 是两个item之间的间距

    }

    /**
     * Returns a new list in the original order that leaves out items whose URL is null or empty.
     */
    fun getNonEmptyItems(): ArrayList<TaltaLixItem> {
        val result = ArrayList<TaltaLixItem>()
        for (item in items) {
            val url = item.imageUrl
            if (!url.isNullOrEmpty()) {
                result.add(item)
            }
        }
        return result
    }
    fun markSaved(imageUrls: ArrayList<String>) {
        for (url in imageUrls) {
            // Only the first item with a given URL is marked, and URLs with no match are skipped.
            val index = items.indexOfFirst { it.imageUrl == url }
            if (index != -1) {
                items[index].saved = true
                notifyItemChanged(index)
            }
        }
    }
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaltaLixViewHolder {
        val binding = CutoutItemTaltaLixBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TaltaLixViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TaltaLixViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams

        // 设置边距
        val topMargin: Int = if (position < 2) (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt() else (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt() // 第一排
        // The last two positions get 16dp below them; with 5 items these are positions 3 and 4.
        val bottomMargin: Int = if (position > items.size - 3) (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt() else (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt() // 最后一排位置

        // 设置固定大小
        params.width = itemSize
        params.height = itemSize
        params.topMargin = topMargin
        params.bottomMargin = bottomMargin
        binding.root.layoutParams = params


        val loadingView = binding.loadingView

        // The holder may be a reused one, so the previous item's URL, bitmap and animation are
        // cleared first.
        loadingView.imageUrl = null
        loadingView.imageBitmap = null

        // 取消动画
        loadingView.animator?.cancel()
        loadingView.invalidate()


        // Cell size times the width/height ratio; with itemSize 444 and a 1024x768 item this is
        // 592.
        val heightSize = (itemSize * (item.width * 1.0f / item.height)).toInt()


        val imageUrl = item.imageUrl
        val ratio = item.width * 1.0f / item.height
        val showText = item.saved
        // The AI label is shown only for the mainland distribution; otherwise null is passed.
        val aiText = if (AppConfig.distribution().isMainland)
        holder.binding.root.context.getString(com.melvovan.drararix.lib.base.R.string.key_ai_generated) else null

        loadingView.setSizeRatio(ratio)
        loadingView.setAiText(aiText)
        loadingView.imageUrl = imageUrl
        loadingView.setShowTextVisible(showText)
        loadingView.updateLayout()


        // HolderBitmapTarget compares against this tag to drop results meant for an earlier
        // position.
        binding.loadingView.tag = position
        // 取消旧请求
        Glide.with(binding.loadingView).clear(binding.loadingView)
        Glide.with(binding.loadingView)
            .asBitmap()
            .load(item.imageUrl)
            .override(heightSize, itemSize)
            .into(HolderBitmapTarget(holder, position))

        // 设置点击事件
        loadingView.setOnClickListener {
            // item.saved is read at click time, so markSaved takes effect even before the row
            // rebinds.
            if (!item.imageUrl.isNullOrEmpty() && item.saved) {
                onItemClick(position)
            }
        }

        binding.loadingView.setOnLoadingLayoutActionListener(
            LoadingActionListener(item = item, adapter = this)
        )
    }


    /**
     * Repeats the reset from binding so a recycled cell shows no old bitmap or running animation.
     */
    override fun onViewRecycled(holder: TaltaLixViewHolder) {
        super.onViewRecycled(holder)
        val loadingView = holder.binding.loadingView

        loadingView.imageUrl = null
        loadingView.imageBitmap = null

        // 取消动画
        loadingView.animator?.cancel()
        loadingView.invalidate()
    }

    inner class TaltaLixViewHolder(val binding: CutoutItemTaltaLixBinding) : RecyclerView.ViewHolder(binding.root)
}
