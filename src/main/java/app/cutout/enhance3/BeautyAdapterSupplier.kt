package app.cutout.enhance3

import app.cutout.adapter2.LutPreviewAdapter

/** Creates the beauty panel's list of options; a tap on one goes to BeautyItemClickAction. */
internal class BeautyAdapterSupplier(private val layout: EnhanceBeautyLayout) : () -> LutPreviewAdapter {
    override fun invoke(): LutPreviewAdapter {
        return LutPreviewAdapter(BeautyItemClickAction(layout))
    }
}
