/*
 * Builds one of three objects on demand: a transparent Paint with a shadow, a
 * MediaMetadataRetriever opened on the fragment's video resource, or a shadowed Paint styled from
 * the layout's colours and shadow settings.
 */
package app.cutout.support

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.media.MediaMetadataRetriever
import android.net.Uri

import androidx.core.content.ContextCompat

import app.bitmap.PaintFactory
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout
import app.guide.SolnoNorFragment

/**
 * The kind picks the branch: 0 takes a Context, 1 a SolnoNorFragment, and any other value a
 * ClipTopLinearLayout. The wrong type for a kind throws ClassCastException.
 */
class ShadowPaintSupplier2(val value: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
    0 -> {
        val context = value as Context
        // At density 2.0 the shadow radius is 2 × 6 + 0.5 = 12.5 px, taken from the system display
        // density rather than from the context.
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            color = Color.TRANSPARENT
            // 6dp converted to pixels
            setShadowLayer(
                Resources.getSystem().displayMetrics.density * 6 + 0.5F, 0F, 0F,
                ContextCompat.getColor(context, R.color.color408C8B99)
            )
        }
    }
    1 -> {
        val holder = value as SolnoNorFragment
        var mediaMetadataRetriever: MediaMetadataRetriever? = null
        // Any exception from building the URI or opening the source is printed, and null is
        // returned, so callers must handle a null retriever.
        try {
            val retriever = MediaMetadataRetriever()
            val videoUri = Uri.parse(
                "android.resource://" + holder.context?.packageName + "/" + holder.videoRes
            )
            retriever.setDataSource(holder.requireContext(), videoUri)
            // The retriever is assigned only after setDataSource returns, so a retriever whose
            // source failed to open is not returned.
            mediaMetadataRetriever = retriever
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mediaMetadataRetriever
    }
    else -> {
        (value as ClipTopLinearLayout).let { view ->
            PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true)
                .apply {
                    // darkMode picks darkBgColor over bgColor, and the shadow values come straight
                    // from the layout.
                    color = if (view.darkMode) view.darkBgColor else view.bgColor
                    setShadowLayer(view.shadowRadius, view.shadowOffsetX, view.shadowOffsetY, view.shadowColor)
                }
        }
    }
}
}
