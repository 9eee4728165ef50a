package com.melvovan.drararix.module.cutout.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.bitmap.BitmapCacheHelper
import app.cutout.support.EditActionListener
import app.cutout.support.TranslationSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.withContext
import support.TranslationMode

/**
 * The image translation canvas: the picture fitted to the view, the translated picture of the current state over it
 * (the original while [touched]), and the undo and redo stacks of those states. Each state keeps its pictures in
 * the bitmap cache; the first is the source picture as it was loaded, with nothing translated yet.
 */
class ImageTranslationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), CoroutineScope by MainScope() {

    /** While the compare button is held, the original picture shows. */
    @JvmField
    var touched = false

    /** The colour of the pixel preview's fill paint. */
    var pixelPreviewColor = 0

    var translationMode = TranslationMode.FULL_IMAGE
        private set

    val undoStack = ArrayList<TranslationSnapshot>()
    val redoStack = ArrayList<TranslationSnapshot>()

    private var loading = false
    private var listener: EditActionListener? = null
    private var sourceBitmap: Bitmap? = null
    private var generatedBitmap: Bitmap? = null
    private val imageRect = RectF()
    private val drawMatrix = Matrix()

    fun setOnEditImageActionListener(listener: EditActionListener) {
        this.listener = listener
    }

    fun setTranslationMenuMode(mode: TranslationMode) {
        translationMode = mode
        invalidate()
    }

    /** While the picture loads, the view is dimmed. */
    fun setLoading(loading: Boolean) {
        this.loading = loading
        invalidate()
    }

    /** Shows [sourceBitmap] as the first state of the stacks, then calls [onBitmapReady]. */
    fun setSourceBitmap(sourceBitmap: Bitmap, onBitmapReady: () -> Unit) {
        this.sourceBitmap = sourceBitmap
        generatedBitmap = null
        undoStack.clear()
        redoStack.clear()
        val srcCachePath = BitmapCacheHelper.cacheBitmap(BitmapCacheHelper.getInstance(), sourceBitmap, false)
        undoStack.add(TranslationSnapshot(srcCachePath, null, null, ArrayList()))
        updateFlags()
        requestLayout()
        invalidate()
        onBitmapReady()
    }

    /** Goes back to the state before the newest; the newest can be restored by [redo]. */
    suspend fun undo() {
        redoStack.add(undoStack.removeAt(undoStack.size - 1))
        applyTranslation(undoStack.last())
    }

    /** Restores the newest undone state. */
    suspend fun redo() {
        val state = redoStack.removeAt(redoStack.size - 1)
        undoStack.add(state)
        applyTranslation(state)
    }

    /** Shows the pictures that [state] keeps in the bitmap cache. */
    suspend fun applyTranslation(state: TranslationSnapshot) {
        val pictures = withContext(Dispatchers.IO) {
            val cache = BitmapCacheHelper.getInstance()
            Pair(
                BitmapCacheHelper.loadBitmap(cache, state.srcCachePath),
                state.generatedCachePath?.let { BitmapCacheHelper.loadBitmap(cache, it) }
            )
        }
        pictures.first?.let { sourceBitmap = it }
        generatedBitmap = pictures.second
        updateFlags()
        invalidate()
    }

    override fun onDetachedFromWindow() {
        coroutineContext.cancelChildren()
        super.onDetachedFromWindow()
    }

    private fun updateFlags() {
        listener?.setFlags(undoStack.size > 1, redoStack.isNotEmpty(), generatedBitmap != null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (loading && sourceBitmap == null) canvas.drawColor(0x33000000)
        val source = sourceBitmap ?: return
        val shown = if (touched) source else generatedBitmap ?: source
        // Fitted inside the view, centred, as large as the view allows.
        val scale = minOf(width / source.width.toFloat(), height / source.height.toFloat())
        val left = (width - source.width * scale) / 2
        val top = (height - source.height * scale) / 2
        imageRect.set(left, top, left + source.width * scale, top + source.height * scale)
        drawMatrix.setRectToRect(
            RectF(0f, 0f, shown.width.toFloat(), shown.height.toFloat()), imageRect, Matrix.ScaleToFit.FILL
        )
        canvas.drawBitmap(shown, drawMatrix, null)
        if (loading) canvas.drawColor(0x33000000)
    }
}
