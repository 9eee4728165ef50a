/*
 * Shows a fixed list of eight retouch templates, each pairing a string id with a localized name
 * and an image, and keeps a single selection. The list is built and submitted once in init, and
 * the first entry is reported through onSelect straight away, so the caller learns the default
 * choice during construction. Clicks move the selection index and report the new item through
 * onSelect.
 */
package retouch

import android.content.Context
import androidx.core.view.isVisible
import com.melvovan.drararix.lib.base.R.string
import com.melvovan.drararix.module.cutout.R.drawable
import com.melvovan.drararix.module.cutout.databinding.CutoutItemAiRetouchBinding
import app.cutout4.AiRetouchItem
import app.base.adapter.BaseBindingAdapter

class AIRetouchTemplateAdapter(
    context: Context,
    val onSelect: (AiRetouchItem) -> Unit
) : BaseBindingAdapter<AiRetouchItem, CutoutItemAiRetouchBinding>(
    CutoutItemAiRetouchBinding::inflate
) {
    /**
     * Position of the checked row in the submitted list; it starts at 0 to match the item reported
     * from init.
     */
    private var selectedIndex = 0

    init {
        // The string ids are added out of numeric order; rows appear in the order they are added,
        // not by id.
        val list = arrayListOf<AiRetouchItem>()
        list.add(
            AiRetouchItem(
                "7", context.getString(string.key_ai_retouch_text),
                drawable.img_ai_retouch_text
            )
        )
        list.add(
            AiRetouchItem(
                "4", context.getString(string.key_ai_retouch_passerby),
                drawable.img_ai_retouch_passersby
            )
        )
        list.add(
            AiRetouchItem(
                "5", context.getString(string.key_ai_retouch_emoji),
                drawable.img_ai_retouch_emoji
            )
        )
        list.add(
            AiRetouchItem(
                "1", context.getString(string.key_ai_retouch_glasses),
                drawable.img_ai_retouch_glasses
            )
        )
        list.add(
            AiRetouchItem(
                "6", context.getString(string.key_ai_retouch_tattoo),
                drawable.img_ai_retouch_tattoo
            )
        )
        list.add(
            AiRetouchItem(
                "3", context.getString(string.key_ai_retouch_acne),
                drawable.img_ai_retouch_acne
            )
        )
        list.add(
            AiRetouchItem(
                "8", context.getString(string.key_ai_retouch_mustache),
                drawable.img_ai_retouch_mustache
            )
        )

        list.add(
            AiRetouchItem(
                "2", context.getString(string.key_ai_retouch_reflect_light),
                drawable.img_ai_retouch_reflect_light
            )
        )

        submitList(list)
        // This runs inside the constructor, before any row is bound, so onSelect must already be
        // usable at that point.
        onSelect(list[0])
    }

    override fun bindItem(binding: CutoutItemAiRetouchBinding, data: AiRetouchItem, position: Int) {
        binding.apply {
            templateView.setImageResource(data.resId)
            // The check state and the badge below use the same comparison, so they change together
            // when a row is rebound.
            templateView.setChecked(position == selectedIndex)
            checkedIv.isVisible = position == selectedIndex
            nameTv.text = data.name
            // Tapping the already selected item does not call onSelect again; another item takes the
            // check, and the old and new rows rebind.
            templateView.setOnClickListener {
                if (selectedIndex != position) {
                    // The previous row is notified while selectedIndex still holds its old value,
                    // so that row rebinds without its check.
                    notifyItemChanged(selectedIndex)
                    selectedIndex = position
                    notifyItemChanged(position)
                    onSelect(data)
                }
            }
        }
    }
}
