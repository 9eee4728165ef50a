/*
 * Holds the store's product lists in a process-wide singleton that java.util.Observable observers
 * can watch. On creation the four lists are filled from a serialized Products object in the app
 * files dir. loadProducts then fetches the products from the server on an IO thread, replaces the
 * lists on the main thread, rewrites the cache file and notifies observers on the main thread.
 * Within this class, only applyProducts changes the lists, and readCache and saveCache share the
 * file name "product.cache".
 */
package com.pelnemex.payment.product

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import api.ApiHost
import com.pelnemex.payment.bean.ProductBean
import com.pelnemex.payment.bean.ProductData
import com.pelnemex.payment.bean.ProductItem
import com.pelnemex.payment.bean.Products
import com.google.gson.Gson
import config.PaymentConfig
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import language.LanguageUtils
import logging.LogUtils
import network.HttpCall
import network.HttpRequest
import util.AppUtils
import util.LocaleUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Observable
import io.reactivex.Observable as RxObservable

class NewProductManager: Observable() {
    companion object {
        /**
         * Created under a lock on the first getInstance call, so the cache read in init runs once.
         */
        val instanceLazy: Lazy<NewProductManager> = kotlin.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED) {
            NewProductManager()
        }

        fun getInstance(): NewProductManager {
            return instanceLazy.value
        }
    }

    val extendOneItems = mutableListOf<ProductItem>()
    val extendTwoItems = mutableListOf<ProductItem>()
    val personalItems = mutableListOf<ProductItem>()
    val commercialItems = mutableListOf<ProductItem>()


    /**
     * Runs on whichever thread first calls getInstance and reads the file there; a missing or
     * unreadable cache leaves all four lists empty.
     */
    init {
        val obj = readCache(PaymentConfig.context, "product.cache")
        applyProducts(obj as Products?)
    }


    @SuppressLint("CheckResult")
    fun loadProducts(languageCode: String?) {
        RxObservable.create(ObservableOnSubscribe<Boolean> {
            var url: String? = ApiHost.getUrl("/products/${PaymentConfig.appId}/store-products")
            val language = if (TextUtils.isEmpty(languageCode)) LanguageUtils.getLanguage() else languageCode
            // Insertion order is kept, so the query reads language, country_code, version, e.g.
            // ?language=en&country_code=US&version=12.
            val params = linkedMapOf<String, String?>("language" to language)
            params["country_code"] = LocaleUtils.getCountryCode()
            params["version"] = "${AppUtils.getVersionCode(PaymentConfig.context)}"
            val gson = Gson()
            // The parameters are also appended to the URL as query string
            if (url != null && params.isNotEmpty()) {
                val builder = Uri.parse(url).buildUpon()
                for (key in params.keys) {
                    builder.appendQueryParameter(key, params[key])
                }
                url = builder.build().toString()
            }
            val request = HttpRequest(url, null, params, null, 0)
            // A null body or any exception from the call or JSON parsing is thrown inside the
            // create block, which RxJava routes to the error callback, so nothing is applied or
            // saved.
            val data: ProductData? = gson.fromJson(HttpCall(request).execute().body!!.string(), ProductBean::class.java).data
            val products = data?.products
            if (products != null) {
                // In-memory lists are updated on the main thread, posted before saving, so a failed
                // save still leaves fresh data. onNext carries only the save result.
                AndroidSchedulers.mainThread().scheduleDirect { applyProducts(products) }
                val issave = saveCache(PaymentConfig.context, "product.cache", products)
                LogUtils.logInfo("NewProductManager","保存商品: $issave")
                it.onNext(issave)
            } else {
                it.onError(Throwable("Products is null."))
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Runs whether the save returned true or false.
                setChanged()
                notifyObservers()
            }, {
                LogUtils.logError("NewProductManager", "Load product error: ${it.message}")
            })
    }

    /**
     * A null argument keeps the current lists; otherwise all four are cleared first, so a category
     * that is null in products ends up empty rather than keeping old items.
     */
    fun applyProducts(products: Products?) {
        if (products == null) {
            return
        }
        val personal = products.personal
        val commercial = products.commercial
        val extend1 = products.extend_1
        val extend2 = products.extend_2
        personalItems.clear()
        commercialItems.clear()
        extendOneItems.clear()
        extendTwoItems.clear()
        personal?.let {
            personalItems.addAll(it)
        }
        commercial?.let {
            commercialItems.addAll(it)
        }
        extend1?.let {
            extendOneItems.addAll(it)
        }
        extend2?.let {
            extendTwoItems.addAll(it)
        }
    }

    // Reads a serialized object from the files dir; a cache file that cannot be read is deleted
    private fun readCache(context: Context, fileName: String): Any? {
        var file: File? = null
        var stream: ObjectInputStream? = null
        var input: FileInputStream? = null
        var obj: Any? = null
        try {
            file = File(context.filesDir, fileName)
            if (!file.exists()) {
                // A missing file is not an error: null is returned and nothing is deleted.
                return null
            }
            input = FileInputStream(file)
            stream = ObjectInputStream(input)
            obj = stream.readObject()
        } catch (e: Exception) {
            LogUtils.logException(e, "CacheUtil readObject ex ")
            // Deleting a file that fails to deserialize means the next read finds no file instead
            // of failing again.
            try {
                if (file != null && file.exists()) {
                    file.delete()
                }
            } catch (deleteError: Exception) {
                LogUtils.logException(e, "CacheUtil readObject delete ex2 ")
            }
        } finally {
            try {
                stream?.close()
                input?.close()
            } catch (e: Exception) {
                LogUtils.logException(e, "CacheUtil readObject delete ex2 ")
            }
        }
        return obj
    }

    // Replaces the cache file with the serialized object; returns whether it was written
    private fun saveCache(context: Context, fileName: String, obj: Any): Boolean {
        var stream: ObjectOutputStream? = null
        return try {
            val file = File(context.filesDir, fileName)
            if (file.exists()) {
                // Because the old file is deleted first, a write that fails partway leaves a
                // partial file or none, and readCache later deletes a partial one when it fails to
                // read it.
                file.delete()
            }
            stream = ObjectOutputStream(FileOutputStream(file))
            stream.writeObject(obj)
            // true means writeObject returned; errors from the close in finally are ignored and do
            // not change the result.
            true
        } catch (e: Exception) {
            LogUtils.logException(e, "CacheUtil saveList ex ")
            false
        } finally {
            try {
                stream?.close()
            } catch (ignored: Exception) {
            }
        }
    }

}
