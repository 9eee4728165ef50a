/*
 * Backs the image-cutout screen: it decodes picked images, loads background colours, builds preset
 * export sizes and loads stored templates, and it runs a cutout on a single image. Each operation
 * starts its own task through the base class helpers and hands results back through
 * caller-supplied callbacks. Two pieces of state are shared as LiveData: progress is filled while
 * startCutout runs, and originalSize is filled by loadTemplate just before it calls onSuccess.
 */
package com.melvovan.drararix.module.cutout.ui.vm

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import c3.BitmapDecoder
import com.melvovan.drararix.lib.base.ext.launchTask
import com.melvovan.drararix.lib.base.ext.launchTaskInBackground
import com.melvovan.drararix.lib.base.ext.launchTaskWithComplete
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.common.helper.CutoutHelper
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.data.ShadowParams
import com.melvovan.drararix.module.cutout.db.AppDatabase
import com.melvovan.drararix.module.main.data.TemplateChildItem
import da.AppContext
import e1.LogUtils
import ia.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import p0.BaseViewModel
import r0.LocaleUtils
import wa.CutoutStatus

class CutoutViewModel : BaseViewModel() {
    /**
     * Holds the latest progress value from a running cutout; it is written only from the Progress
     * case in startCutout, after switching to the main dispatcher.
     */
    val progress = MutableLiveData<Int>()
    /**
     * Set by loadTemplate from the loaded template bitmap's dimensions, so it reflects the most
     * recently loaded template rather than a decoded URI.
     */
    val originalSize = MutableLiveData<CutSize>()

    /**
     * The result callback fires only when decoding yields a non-null bitmap; a failed decode is
     * logged and the caller gets no callback at all.
     */
    fun decodeBitmapFromUri(uri: Uri, result: (bmp: Bitmap) -> Unit) {
        launchTaskWithComplete(
            req = {
                BitmapDecoder.instance.decode(uri)
            },
            complete = {
                it.data?.let(result) ?: run {
                    // The let returns Unit from result, which is non-null, so this branch runs
                    // only when data itself is null.
                    LogUtils.d(tag, "decodeBitmapFromUri error: ${it.error?.errorLog}")
                }
            })
    }

    /**
     * The colours come from an integer array resource and keep their resource order; the default
     * predicate accepts every entry, so no filter means the full list.
     */
    fun loadBackgrounds(
        onResult: (backgrounds: List<Int>) -> Unit,
        predicate: (Int) -> Boolean = { true }
    ) {
        launchTaskWithComplete(
            req = {
                //return the background colors
                AppContext.provider.get().context.resources.getIntArray(R.array.cutout_array_color)
                    .toList()
                    .filter { predicate(it) }
            },
            complete = {
                if (it.isSuccess) {
                    // A failed task or null data skips onResult entirely, so callers waiting on it
                    // receive no failure signal.
                    it.data?.let(onResult)
                }
            }
        )
    }

    /**
     * Builds the list in a fixed order: an optional entry for the item's original size first, then
     * the presets for the current distribution channel.
     */
    fun loadCutSize(item: TemplateChildItem?, onResult: (result: List<CutSize>) -> Unit) {
        launchTaskWithComplete(
            req = {
                val appContext = AppContext.provider.get().context
                val cutSizes = mutableListOf<CutSize>()
                item?.thumbnails?.original?.let {
                    val width = it.width ?: 0
                    val height = it.height ?: 0
                    // A missing dimension becomes 0 and drops the original entry. For example,
                    // width 1200 with a null height gives 1200x0 and is skipped, while 1200x900
                    // adds an entry labelled "1200x900px".
                    if (width != 0 && height != 0) {
                        val sizeStr = "${width}x${height}px"
                        val name = appContext.getString(com.melvovan.drararix.lib.base.R.string.key_origin_image)
                        cutSizes.add(CutSize(width, height, 0, sizeStr, name, R.drawable.cutout_img_origin))
                    }
                }
                val channel = AppContext.provider.getChannel()
                if (channel == "chn-googleplay" ||
                    (channel == "chn-huawei" || channel == "chn-samsung") && LocaleUtils.country() != "cn") {
                    // Reached for the googleplay channel in any country, or for huawei or samsung
                    // when LocaleUtils.country() is not "cn"; the inner parentheses group the two
                    // channels before the && applies.
                    cutSizes.add(CutSize(2000, 2000, 0, "2000x2000px", "Etsy", R.drawable.cutout_img_etsy))
                    cutSizes.add(
                        CutSize(
                            1080,
                            1080,
                            0,
                            "1080x1080px",
                            "Poshmark",
                            R.drawable.cutout_img_poshmark
                        )
                    )
                    cutSizes.add(CutSize(1600, 1600, 0, "1600x1600px", "eBay", R.drawable.cutout_img_ebay))
                    cutSizes.add(CutSize(1280, 1280, 0, "1280x1280px", "Depop", R.drawable.cutout_img_depop))
                    cutSizes.add(
                        CutSize(
                            1080,
                            1080,
                            0,
                            "1080x1080px",
                            "Mercari",
                            R.drawable.cutout_img_mercari
                        )
                    )
                    cutSizes.add(
                        CutSize(
                            2048,
                            2048,
                            0,
                            "2048x2048px",
                            "Shopify square",
                            R.drawable.cutout_img_shopify
                        )
                    )
                    cutSizes.add(
                        CutSize(
                            2000,
                            1800,
                            0,
                            "2000x1800px",
                            "Shopify landscape",
                            R.drawable.cutout_img_shopify
                        )
                    )
                    cutSizes.add(
                        CutSize(
                            1600,
                            2000,
                            0,
                            "1600x2000px",
                            "Shopify portrait",
                            R.drawable.cutout_img_shopify
                        )
                    )
                    cutSizes.add(CutSize(1080, 1080, 0, "1080x1080px", "Shopee", R.drawable.cutout_img_shopee))
                    cutSizes.add(CutSize(2000, 2000, 0, "2000x2000px", "Amazon", R.drawable.cutout_img_amazon))
                    cutSizes.add(
                        CutSize(
                            1080,
                            1080,
                            0,
                            "1080x1080px",
                            "Mercado Libre",
                            R.drawable.cutout_img_mercado_libre
                        )
                    )
                    cutSizes.add(CutSize(800, 600, 0, "800x600px", "Vinted", R.drawable.cutout_img_vinted))
                    cutSizes.add(CutSize(1080, 1080, 0, "1080x1080px", "Lazada", R.drawable.cutout_img_lazada))
                } else {
                    // Every other channel lands here, as do huawei and samsung when the country is
                    // "cn"; these preset names come from localized string resources instead of
                    // literals.
                    cutSizes.add(
                        CutSize(
                            800,
                            800,
                            0,
                            "800x800px",
                            appContext.getString(com.melvovan.drararix.lib.base.R.string.key_taobao),
                            R.drawable.cutout_img_taobao
                        )
                    )
                    cutSizes.add(
                        CutSize(
                            800,
                            800,
                            0,
                            "800x800px",
                            appContext.getString(com.melvovan.drararix.lib.base.R.string.key_jd),
                            R.drawable.cutout_img_jd
                        )
                    )
                    cutSizes.add(
                        CutSize(
                            480,
                            480,
                            0,
                            "480x480px",
                            appContext.getString(com.melvovan.drararix.lib.base.R.string.key_pdd),
                            R.drawable.cutout_img_pdd
                        )
                    )
                    cutSizes.add(
                        CutSize(
                            480,
                            480,
                            0,
                            "480x480px",
                            appContext.getString(com.melvovan.drararix.lib.base.R.string.key_ele),
                            R.drawable.cutout_img_ele
                        )
                    )
                    cutSizes.add(
                        CutSize(
                            800,
                            600,
                            0,
                            "800x600px",
                            appContext.getString(com.melvovan.drararix.lib.base.R.string.key_meituan),
                            R.drawable.cutout_img_meituan
                        )
                    )
                    cutSizes.add(
                        CutSize(
                            800,
                            800,
                            0,
                            "800x800px",
                            appContext.getString(com.melvovan.drararix.lib.base.R.string.key_xianyu),
                            R.drawable.cutout_img_xianyu
                        )
                    )
                }
                cutSizes
            },
            complete = {
                if (it.isSuccess) {
                    // As in loadBackgrounds, onResult is silently skipped on failure.
                    it.data?.let(onResult)
                }
            }
        )
    }

    /**
     * Runs a flow that looks up the template entity in the database, tries the local cache and
     * downloads only on a cache miss. The database, cache and download steps run on Dispatchers.IO
     * because flowOn applies to everything above it.
     */
    fun loadTemplate(
        item: TemplateChildItem,
        onStart: () -> Unit,
        onError: () -> Unit,
        onComplete: () -> Unit,
        onSuccess: (result: List<CutoutLayer>) -> Unit) {
        launchTask {
            flow {
                val entity = AppDatabase.instance.templateDao().getTemplate(item.templateId)
                emit(entity)
            }.map {
                CutoutHelper.instance.readTemplateFromCache(it)
            }.map {
                // A null from the cache read falls through to a download keyed by templateId and
                // the material URL; a non-null cached result is passed on unchanged.
                it ?: CutoutHelper.instance.downloadTemplate(
                    AppContext.provider.get().context,
                    item.templateId,
                    item.templateMaterialUrl
                )
            }.flowOn(Dispatchers.IO
            ).catch {
                // Because catch sits after flowOn, it handles exceptions from the lookup, cache
                // and download steps. Exceptions thrown inside the collect block are downstream of
                // it and are not caught here.
                LogUtils.d(tag, "Get template error: ${it.message}, thread: ${Thread.currentThread().name}")
                onError.invoke()
            }.onStart {
                // Runs before the upstream database query begins, so callers can show a loading
                // state first.
                onStart.invoke()
            }.onCompletion {
                // Invoked after success, after an error has been handled by catch, and on
                // cancellation, so onComplete follows onError when a failure occurs.
                onComplete.invoke()
            }.collect {
                // The original size is taken from the template bitmap; a 1024x768 bitmap yields
                // the label "1024x768px" with the localized original-image name.
                val width = it.bitmap.width
                val height = it.bitmap.height
                val name = AppContext.provider.get().context
                    .getString(com.melvovan.drararix.lib.base.R.string.key_origin_image)
                val sizeStr = "${it.bitmap.width}x${it.bitmap.height}px"
                // originalSize is updated before onSuccess runs, so the callback can already read
                // the new size.
                originalSize.value = CutSize(width, height, 0, sizeStr, name)
                onSuccess.invoke(it.layers)
            }
        }
    }

    fun startCutout(uri: Uri, params: ShadowParams, onSuccess: (CutoutLayer) -> Unit, onError: () -> Unit) {
        // The analytics event is logged once per call, before the task starts, whether or not the
        // cutout later succeeds.
        Analytics.instance.log("remove")
        launchTaskInBackground {
            CutoutHelper.instance.cutoutSingleImage(AppContext.provider.get().context, uri, params, true)
                .collect {
                    // Each status is handled on the main dispatcher because assigning
                    // LiveData.value and touching UI from the callbacks must happen on the main
                    // thread.
                    withContext(Dispatchers.Main) {
                        when (it) {
                            is CutoutStatus.Progress -> {
                                progress.value = it.progress
                            }

                            is CutoutStatus.Success -> {
                                // A Success status without a layer triggers neither onSuccess nor
                                // onError.
                                it.layer?.let { layer ->
                                    onSuccess.invoke(layer)
                                }
                            }

                            is CutoutStatus.Error -> {
                                // Error carries no details here; the caller only learns that the
                                // cutout failed.
                                onError.invoke()
                            }
                        }
                    }
                }
        }
    }
}
