/*
 * Backs a cutout screen: it decodes a picked image, loads background colours and output-size
 * presets, restores template layers, and runs background removal with progress reporting. The
 * loaders pass a producer lambda and a result handler to FlowSchedulers.ioOnMainObserve; the
 * handler reads data, exception and isSuccess from the wrapped result. loadTemplate and
 * startCutout instead use the block form of ioOnMainObserve, building and collecting their own
 * flows, with flowOn(Dispatchers.IO) on the upstream steps. The shared state is progress, written
 * during a cutout; cutSize, written by loadTemplate before its layers are delivered; and
 * startTime, set when a cutout flow starts and read if it fails.
 */
package com.melvovan.drararix.ui.cutout.vm

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.pelnemex.baselib.base.vm.BaseViewModel
import com.pelnemex.baselib.common.helper.CutoutHelper
import com.pelnemex.baselib.common.log.LogHelper
import com.pelnemex.baselib.common.log.LogUploadManager
import com.pelnemex.baselib.data.CutSize
import com.pelnemex.baselib.data.CutoutLayer
import com.pelnemex.baselib.data.TemplateChildItem
import com.pelnemex.baselib.db.AppDatabase
import com.pelnemex.baselib.event.CutoutSuccessEvent
import com.pelnemex.baselib.exception.AppException
import com.pelnemex.baselib.provider.ContextProvider
import com.melvovan.drararix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import unnamed.AppLog
import unnamed.BitmapLoader
import unnamed.ChannelUtils
import unnamed.EventBusHelper

class CutoutViewModel : BaseViewModel() {
    /**
     * Written with postValue from the cutout progress callback, which is allowed from any thread.
     */
    val progress = MutableLiveData<Int>()

    /**
     * Stays 0 until the first cutout starts, and each later run overwrites it; it is passed to
     * reportError when a run fails.
     */
    var startTime: Long = 0

    /**
     * Only loadTemplate sets this, to the pixel size of the template bitmap it loaded.
     */
    val cutSize = MutableLiveData<CutSize>()

    /**
     * The callback runs only when a bitmap was decoded; on failure the error is logged and the
     * caller gets no signal.
     */
    fun decodeBitmapFromUri(uri: Uri, result: (bitmap: Bitmap) -> Unit) {
        FlowSchedulers.ioOnMainObserve({
            BitmapLoader.decodeBitmap(uri)
        }, {
            val bitmap = it.data
            if (bitmap != null) {
                result.invoke(bitmap)
            } else {
                val exception = it.exception
                AppLog.d(tag, "decodeBitmapFromUri error: ${exception?.errorLog}")
            }
        })
    }

    /**
     * Colour ints come from an integer-array resource; onResult is skipped when the load fails or
     * yields null.
     */
    fun loadBackgrounds(onResult: (backgrounds: List<Int>) -> Unit) {
        FlowSchedulers.ioOnMainObserve({
            val context = ContextProvider.get().getContext()
            context.resources.getIntArray(R.array.array_cutout_color).toList()
        }, {
            if (it.isSuccess) {
                val data = it.data ?: return@ioOnMainObserve
                onResult.invoke(data)
            }
        })
    }

    fun loadCutSize(template: TemplateChildItem? = null, onResult: (cutSizeList: List<CutSize>) -> Unit) {
        FlowSchedulers.ioOnMainObserve({
            val context = ContextProvider.get().getContext()
            // Order matters to the caller: the template's original size, when known, comes first
            // and the channel presets follow.
            val cutSizeDatas = mutableListOf<CutSize>()

            // The template's own size comes first when it is known
            template?.let { t ->
                val width = t.thumbnails?.original?.width ?: 0
                val height = t.thumbnails?.original?.height ?: 0
                // Both sides must be non-zero, so missing thumbnails (0x0) or a size such as
                // 1200x0 adds no original entry.
                if (width != 0 && height != 0) {
                    cutSizeDatas += CutSize(
                        width = width,
                        height = height,
                        sizeInfo = "${width}x${height}px",
                        name = context.getString(R.string.key_origin_image),
                        thumbnailResId = R.drawable.img_origin_image
                    )
                }
            }

            // Marketplace presets depend on the distribution channel
            val channel = ChannelUtils.getChannel(ContextProvider.get().getContext())
            // Only the exact channel string chn-googleplay gets the 13 marketplace presets; any
            // other value gets the 6 presets below, so a template with a known size yields 14 or 7
            // entries.
            when (channel) {
                "chn-googleplay" -> {
                    with(cutSizeDatas) {
                        add(CutSize(width = 2000, height = 2000, sizeInfo = "2000x2000px", name = "Etsy", thumbnailResId = (R.drawable.img_etsy)))
                        add(CutSize(width = 1080, height = 1080, sizeInfo = "1080x1080px", name = "Poshmark", thumbnailResId = R.drawable.img_poshmark))
                        add(CutSize(width = 1600, height = 1600, sizeInfo = "1600x1600px", name = "eBay", thumbnailResId = R.drawable.img_ebay))
                        add(CutSize(width = 1280, height = 1280, sizeInfo = "1280x1280px", name = "Depop", thumbnailResId = R.drawable.img_depop))
                        add(CutSize(width = 1080, height = 1080, sizeInfo = "1080x1080px", name = "Mercari", thumbnailResId = R.drawable.img_mercari))
                        add(CutSize(width = 2048, height = 2048, sizeInfo = "2048x2048px", name = "Shopify square", thumbnailResId = R.drawable.img_shopify))
                        // Shopify landscape, Shopify portrait and Vinted are the non-square Google
                        // Play presets, and every sizeInfo is written by hand and must match width
                        // and height.
                        add(CutSize(width = 2000, height = 1800, sizeInfo = "2000x1800px", name = "Shopify landscape", thumbnailResId = R.drawable.img_shopify))
                        add(CutSize(width = 1600, height = 2000, sizeInfo = "1600x2000px", name = "Shopify portrait", thumbnailResId = R.drawable.img_shopify))
                        add(CutSize(width = 1080, height = 1080, sizeInfo = "1080x1080px", name = "Shopee", thumbnailResId = R.drawable.img_shopee))
                        add(CutSize(width = 2000, height = 2000, sizeInfo = "2000x2000px", name = "Amazon", thumbnailResId = R.drawable.img_amazon))
                        add(CutSize(width = 1080, height = 1080, sizeInfo = "1080x1080px", name = "Mercado Libre", thumbnailResId = R.drawable.img_mercado_libre))
                        add(CutSize(width = 800, height = 600, sizeInfo = "800x600px", name = "Vinted", thumbnailResId = R.drawable.img_vinted))
                        add(CutSize(width = 1080, height = 1080, sizeInfo = "1080x1080px", name = "Lazada", thumbnailResId = R.drawable.img_lazada))
                    }
                }
                else -> {
                    with(cutSizeDatas) {
                        // These names come from string resources, while the Google Play names are
                        // literals.
                        add(CutSize(width = 800, height = 800, sizeInfo = "800x800px", name = context.getString(R.string.key_taobao), thumbnailResId = R.drawable.img_taobao))
                        add(CutSize(width = 800, height = 800, sizeInfo = "800x800px", name = context.getString(R.string.key_jd), thumbnailResId = R.drawable.img_jd))
                        add(CutSize(width = 480, height = 480, sizeInfo = "480x480px", name = context.getString(R.string.key_pdd), thumbnailResId = R.drawable.img_pdd))
                        add(CutSize(width = 480, height = 480, sizeInfo = "480x480px", name = context.getString(R.string.key_ele), thumbnailResId = R.drawable.img_ele))
                        add(CutSize(width = 800, height = 600, sizeInfo = "800x600px", name = context.getString(R.string.key_meituan), thumbnailResId = R.drawable.img_meituan))
                        add(CutSize(width = 800, height = 800, sizeInfo = "800x800px", name = context.getString(R.string.key_xianyu), thumbnailResId = R.drawable.img_xianyu))
                    }
                }
            }

            cutSizeDatas
        }, {
            if (it.isSuccess) {
                val data = it.data ?: return@ioOnMainObserve
                onResult.invoke(data)
            }
        })
    }

    /**
     * The pipeline reads the cached row, parses it, and downloads the template only when parsing
     * gives null. catch only sees errors from the upstream steps, so an exception thrown inside
     * collect is not turned into onError.
     */
    fun loadTemplate(template: TemplateChildItem, onError: () -> Unit, onStart: () -> Unit, onComplete: () -> Unit, onSuccess: (layers: List<CutoutLayer>) -> Unit) {
        FlowSchedulers.ioOnMainObserve {
            flow {
                val cache = AppDatabase.getDatabase().templateDao().getTemplateCache(template.templateId)
                emit(cache)
            }.map { t ->
                CutoutHelper.getInstance().readTemplateFromCache(t)
            }.map { result ->
                // Download the template when no cached copy could be read
                result ?: (CutoutHelper.getInstance().downloadTemplate(
                    ContextProvider.get().getContext(),
                    template.templateId,
                    template.templateMaterialUrl
                ))
            }.flowOn(Dispatchers.IO)
                .catch { throwable ->
                    AppLog.d(tag, "Get template error: ${throwable.message}, thread: ${Thread.currentThread().name}")
                    // The error is swallowed here, so the flow ends normally and onComplete still
                    // follows.
                    onError.invoke()
                }
                .onStart {
                    onStart.invoke()
                }
                .onCompletion {
                    // This sits after catch, so it fires after success, after a handled error and
                    // on cancellation; callers should put teardown here, not in onSuccess or
                    // onError.
                    onComplete.invoke()
                }
                .collect { value ->
                    cutSize.value = CutSize(
                        width = value.bitmap.width,
                        height = value.bitmap.height,
                        sizeInfo = "${value.bitmap.width}x${value.bitmap.height}px",
                        name = ContextProvider.get().getContext().getString(R.string.key_origin_image)
                    )
                    // cutSize is set with setValue before onSuccess, so this needs the collector
                    // on the main thread; observers see the new size before the layers arrive.
                    onSuccess.invoke(value.layers)
                }
        }
    }

    /**
     * An empty string is the second argument; the third lambda recycles the origin and mask
     * bitmaps it receives, so neither may be used after that call.
     */
    fun startCutout(contentUri: Uri, onError: () -> Unit, onSuccess: (layer: CutoutLayer) -> Unit) {
        FlowSchedulers.ioOnMainObserve {
            CutoutHelper.getInstance().startCutout(
                contentUri,
                "",
                { originBitmap, maskBitmap ->
                    originBitmap.recycle()
                    maskBitmap.recycle()
                },
                { progress.postValue(it) }
            ).onStart {
                // onStart sits upstream of flowOn, so the timestamp and log upload run on the IO
                // dispatcher before cutout work begins.
                startTime = System.currentTimeMillis()
                LogUploadManager.getInstance().uploadLog("remove")
            }.flowOn(Dispatchers.IO)
                .catch { throwable ->
                    onError.invoke()
                    LogHelper.getInstance().reportError(throwable, "Cutout", startTime)
                    // AppException carries its own errorMsg; for other throwables message may be
                    // null and is then logged as null.
                    val message = if (throwable is AppException) {
                        throwable.errorMsg
                    } else {
                        throwable.message
                    }
                    AppLog.d(tag, "Cutout error: $message")
                }
                .collect { value ->
                    val rect = value.rect
                    // Size and position come straight from the result rect, e.g. left 100, top 50,
                    // right 400, bottom 450 gives w 300, h 400, x 100, y 50.
                    onSuccess.invoke(
                        CutoutLayer(
                            id = "cutout",
                            bmp = value.bitmap,
                            uri = "CutoutLayer",
                            w = rect.width(),
                            h = rect.height(),
                            x = rect.left,
                            y = rect.top
                        )
                    )
                    // The event is posted after onSuccess, once for each emitted result.
                    EventBusHelper.get(CutoutSuccessEvent::class.java.name, CutoutSuccessEvent::class.java).post(CutoutSuccessEvent())
                }
        }
    }
}
