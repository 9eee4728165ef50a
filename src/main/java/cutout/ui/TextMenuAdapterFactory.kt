package cutout.ui

import app.cutout.watermark.TextMenuFragment

/**
 * The text layer's menu (edit, style, font, background, outline, shadow, opacity), whose taps go
 * to the fragment.
 */
class TextMenuAdapterFactory(private val fragment: TextMenuFragment) : () -> CutoutMenuAdapter {
    override fun invoke(): CutoutMenuAdapter {
        return CutoutMenuAdapter(fragment.requireContext(), 2, onItemClick = fragment)
    }
}
