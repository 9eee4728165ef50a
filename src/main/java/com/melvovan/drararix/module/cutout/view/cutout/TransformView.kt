package com.melvovan.drararix.module.cutout.view.cutout

import android.animation.Animator
import android.graphics.Bitmap
import app.cutout.internal.CutoutLayerDrawer
import app.cutout.internal.LayerAction
import app.cutout.internal.LayerData
import app.cutout.model.CutoutResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TransformView : AbstractCutoutView {

    fun changeBackgroundColor(
        color: Int,
        syncRecord: Boolean,
        selectable: Boolean
    ) {
        selectedItem?.let { item ->
            scope.launch {
                changeBackgroundColor(item, color, this@TransformView, syncRecord, selectable)
            }
        }
    }

    private suspend fun changeBackgroundColor(
        drawer: CutoutLayerDrawer,
        color: Int,
        view: TransformView,
        syncRecord: Boolean,
        showStroke: Boolean
    ) {
        // A layer without a colour gets a fresh bitmap at a quarter of the cut size, so 1000x800
        // gives 250x200. A colour layer is repainted in place.
        val bitmap: Bitmap = if (drawer.layer.layerColor.isNullOrEmpty()) {
            withContext(Dispatchers.IO) {
                Bitmap.createBitmap(view.cutSize.width / 4, view.cutSize.height / 4, Bitmap.Config.ARGB_8888)
            }
        } else {
            drawer.layer.layerBitmap
        }

        bitmap.eraseColor(color)
        drawer.showStroke = showStroke

        drawer.layer.templateBg = false

        val clipRect = view.clipRect
        // Int.MIN_VALUE maps to empty text. Otherwise the mask keeps the ARGB bits unsigned, so
        // 0xFF112233 gives "#FF112233".
        val colorText = if (color == Int.MIN_VALUE)
            "" else String.format("#%08X", 0xFFFFFFFF and color.toLong())

        // This is true only when the old bitmap was reused because a colour layer already existed.
        // The layer then keeps its placement and just redraws, while a new bitmap is fitted to the
        // clip rect instead.
        if (drawer.layer.layerBitmap.width == bitmap.width &&
            drawer.layer.layerBitmap.height == bitmap.height &&
            !drawer.layer.layerColor.isNullOrEmpty()
        ) {
            drawer.layer.layerColor = colorText
            drawer.layer.layerBitmap = bitmap
            drawer.layer.layerWidth = bitmap.width
            drawer.layer.layerHeight = bitmap.height
            drawer.updateShape()
            drawer.parentView.invalidate()
        } else {
            drawer.layer.layerColor = colorText
            drawer.layer.layerBitmap = bitmap
            drawer.layer.layerWidth = bitmap.width
            drawer.layer.layerHeight = bitmap.height
            drawer.fitToRect(clipRect)
        }
        view.transformActionListener?.updateLayer(
            drawer.layer, LayerAction.REPLACE
        )

        view.selectedItem = drawer
        if (syncRecord) {
            view.syncLayerRecord()
        }
    }

    private fun batchPreviewLayout(drawer: CutoutResult) {
        restoreRecord(drawer, true)
        syncLayerRecord()
    }

    /**
     * If any layer fails, the result is null rather than a partial list.
     */
    private suspend fun buildLayerRecordList(): ArrayList<LayerData>? =
        withContext(Dispatchers.IO) {
            try {
                val cutoutResultList = ArrayList<LayerData>()
                layers.forEach {
                    val layerData = it.buildLayerRecord(
                        selectedItem == it,
                        clipRect
                    )
                    cutoutResultList.add(layerData)
                }
                cutoutResultList
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    class AnimatorEndCallbackListener(
        private val onEnd: () -> Unit,
        private val syncRecord: Boolean,
        private val view: TransformView,
    ) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        /**
         * Android also calls this after a cancel, so the record is synced then too.
         */
        override fun onAnimationEnd(animation: Animator) {
            onEnd.invoke()
            if (syncRecord) {
                view.syncLayerRecord()
            }
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

}
