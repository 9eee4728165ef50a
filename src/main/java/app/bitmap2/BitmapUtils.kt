/*
 * Decodes images from content or file URIs into bitmaps whose longer side is capped, corrects
 * their EXIF orientation, and encodes or caches the results. The decode chain first reads only the
 * bounds and then decodes: createLimitSizeBitmap picks an aspect-preserving target and hands it to
 * createSmallBitmap. That method takes its subsample factor from calculateBitmapOptions, turns the
 * bitmap upright with getRotateBitmapInfo and rescales it. compressImage sits on top of this chain
 * and picks PNG or JPEG through isPngImage. Each read reopens the URI, because a bounds-only
 * decode consumes its stream. The Glide-based methods block the calling thread until Glide
 * returns.
 */
package app.bitmap2

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Size
import android.webkit.MimeTypeMap
import androidx.exifinterface.media.ExifInterface
import com.bumptech.glide.Glide
import com.pelnemex.common.CommonApplication
import com.pelnemex.common.bitmap.BitmapUtil
import com.pelnemex.common.logger.Logger
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

object BitmapUtils {

    /**
     * Returns options ready for a real decode, with outWidth and outHeight holding the source size
     * and inSampleSize derived from the request; returns null and logs if opening or decoding
     * throws.
     */
    @JvmStatic
    fun calculateBitmapOptions(imageUri: Uri, reqWidth: Int, reqHeight: Int): BitmapFactory.Options? {
        try {
            val context = CommonApplication.getContext()
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            // The bounds-only pass fills outWidth and outHeight without allocating pixels; if
            // nothing decodes they stay non-positive, so the ratio step below is skipped and
            // inSampleSize stays 1.
            context.contentResolver.openInputStream(imageUri).use { BitmapFactory.decodeStream(it, null, options) }
            options.inDither = false
            options.inJustDecodeBounds = false
            options.inSampleSize = 1
            //计算缩放比例
            val width = options.outWidth
            val height = options.outHeight
            if (width > 0 && height > 0 && reqWidth > 0 && reqHeight > 0) {
                val scaleW = width * 1f / reqWidth
                val scaleH = height * 1f / reqHeight
                // The smaller ratio is used so neither side drops below the request: 4000x3000
                // against 1000x1000 gives scaleW 4.0 and scaleH 3.0, so 3. A source smaller than
                // the request truncates to 0, which the decoder treats like 1.
                options.inSampleSize = if (scaleW > scaleH) scaleH.toInt() else scaleW.toInt()
            }
            return options
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e("BitmapUtils", "calculateBitmapOptions error: ${e.message}}")
            return null
        }
    }

    /*压缩图片到指定大小*/
    @JvmStatic
    fun compressImage(imageUri: Uri, maxSize: Int): ByteArray? {
        try {
            val context = CommonApplication.getContext()
            // PNG sources stay PNG so an alpha channel survives; everything else becomes JPEG,
            // which has none.
            val format = if (isPngImage(context, imageUri)) {
                Bitmap.CompressFormat.PNG
            } else {
                Bitmap.CompressFormat.JPEG
            }
            val bitmap = createLimitSizeBitmap(imageUri, maxSize) ?: kotlin.run {
                throw IllegalStateException("Image bitmap is null, imageUri: $imageUri")
            }
            val bos = ByteArrayOutputStream()
            bitmap.compress(format, 100, bos)
            val bitmapBuffer = bos.toByteArray()
            bos.close()
            // The bitmap is created here and not returned, so it is recycled as soon as its bytes
            // are copied out.
            bitmap.recycle()
            return bitmapBuffer
        } catch (t: Exception) {
            Logger.d("Compress image error: ${t.message}")
        }
        return null
    }

    /**
     * 读取图片的方式
     */
    @JvmStatic
    fun createLimitSizeBitmap(imageUri: Uri?, maxLength: Int): Bitmap? {
        if (imageUri == null) return null
        val options = calculateBitmapOptions(imageUri, maxLength, maxLength) ?: return null
        //图片像素宽或高大于最大值的情况下
        var maxValue = maxLength
        if (options.outWidth > maxValue || options.outHeight > maxValue) {
            val width = options.outWidth
            val height = options.outHeight
            if (width <= 0 || height <= 0) {
                //采样压缩读取
                try {
                    return BitmapFactory.decodeStream(CommonApplication.getContext().contentResolver.openInputStream(imageUri), null, options)
                } catch (t: Throwable) {
                    //继续提升压缩率读取
                    try {
                        options.inSampleSize++
                        return BitmapFactory.decodeStream(CommonApplication.getContext().contentResolver.openInputStream(imageUri), null, options)
                    } catch (e: Exception) {
                        Logger.e("BitmapUtils", "createLimitSizeBitmap error: ${e.message}}")
                        e.printStackTrace()
                        return null
                    }
                }
            }
            // ratioWH is height over width, so below 1 means landscape: 4000x3000 with maxLength
            // 1000 gives 0.75 and a 1000x750 target, while 3000x4000 gives 1.33 and 750x1000. A
            // square image takes the second branch and gets maxLength on both sides.
            val ratioWH = height * 1f / width
            ///宽大于高的情况下
            val targetWH = if (ratioWH < 1) {
                maxValue to (maxValue * ratioWH).toInt()
            } else {
                (maxValue / ratioWH).toInt() to maxValue
            }
            return createSmallBitmap(imageUri, targetWH.first, targetWH.second)
        }
        //采样压缩读取
        return createSmallBitmap(imageUri, options.outWidth, options.outHeight)
    }

    /**
     * 按指定宽高对图片进行采样压缩读取
     */
    @JvmStatic
    fun createSmallBitmap(imageUri: Uri, requestWidth: Int, requestHeight: Int): Bitmap? {
        var sourceBitmap: Bitmap? = null
        try {
            val options = calculateBitmapOptions(imageUri, requestWidth, requestHeight) ?: return sourceBitmap
            var inputStream = CommonApplication.getContext().contentResolver.openInputStream(imageUri)
            // If the first decode throws anything, such as running out of memory, it retries once
            // on a fresh stream with inSampleSize raised by one. An Exception from that retry
            // reaches the outer catch; an Error propagates.
            val decodedBitmap = try {
                BitmapFactory.decodeStream(inputStream, null, options)
            } catch (e: Throwable) {
                //继续提升压缩率读取
                options.inSampleSize++
                CommonApplication.getContext().contentResolver.openInputStream(imageUri).use {
                    BitmapFactory.decodeStream(it, null, options)
                }
            }
            inputStream?.close()
            //在读取的时候就知道其角度，旋转一下图片
            if (decodedBitmap != null) {
                val (rotatedBitmap, rotation) = decodedBitmap.getRotateBitmapInfo(imageUri)
                // The request was computed from the unrotated bounds, so after a 90 or 270 turn
                // width and height are passed swapped.
                sourceBitmap = if (rotation == 90 || rotation == 270) {
                    BitmapUtil.createSmallBitmap(rotatedBitmap, requestHeight, requestWidth, null)
                } else {
                    BitmapUtil.createSmallBitmap(rotatedBitmap, requestWidth, requestHeight, null)
                }
                // The decoded bitmap is recycled only if it is not the one returned, which keeps
                // the result alive when no copy was made.
                if (sourceBitmap != decodedBitmap && !decodedBitmap.isRecycled) {
                    decodedBitmap.recycle()
                }
            }
            return sourceBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e("BitmapUtils", "createSmallBitmap error: ${e.message}}")
            return sourceBitmap
        }
    }


    /*获取缩略图*/
    @JvmStatic
    fun loadThumbnail(context: Context, imageUri: Uri?, length: Int): Bitmap? {
        if (imageUri == null) return null
        val stream = context.contentResolver.openInputStream(imageUri)
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(stream, null, options)
        stream?.close()
        options.inJustDecodeBounds = false
        val maxValue = maxOf(options.outWidth, options.outHeight).coerceAtMost(length)
        // 计算新的宽高
        val newWidth: Int
        val newHeight: Int
        val origWidth = options.outWidth
        val origHeight = options.outHeight
        if (origWidth > origHeight) {
            newWidth = maxValue
            // Multiplying before dividing keeps integer precision: 600*2000/3000 is 400, whereas
            // 2000/3000 alone would truncate to 0.
            newHeight = maxValue * origHeight / origWidth
        } else {
            newHeight = maxValue
            newWidth = maxValue * origWidth / origHeight
        }
        return Glide.with(context).asBitmap().load(imageUri).submit(newWidth, newHeight).get()
    }

    /**
     * Reports the upright display size without decoding pixels. A 3000x4000 image tagged ROTATE_90
     * with maxValue 2000 swaps to 4000x3000, then scales to 2000x1500.
     */
    @JvmStatic
    fun getImageSize(context: Context, imageUri: Uri, maxValue: Int): Size {
        return try {
            // Orientation stays null when the stream cannot be opened, and then no swap happens.
            val orientation = context.contentResolver.openInputStream(imageUri)?.use {
                val exif = ExifInterface(it)
                exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            }
            val options = BitmapFactory.Options()
            context.contentResolver.openInputStream(imageUri).use { stream ->
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(stream, null, options)
                options.inJustDecodeBounds = false
            }
            var width = options.outWidth
            var height = options.outHeight
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                val temp = width
                width = height
                height = temp
            }
            // 超过最大就缩放
            if (width > maxValue || height > maxValue) {
                if (width > height) {
                    height = height * maxValue / width
                    width = maxValue
                } else {
                    width = width * maxValue / height
                    height = maxValue
                }
            }
            Size(width, height)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception yields a fixed 2000 by 2000 size instead of failing.
            Size(2000, 2000)
        }
    }

    /**
     * Pairs the upright bitmap with 90 or 270 when the transform swaps width and height, and with
     * 0 for flips and 180. The receiver itself comes back for normal orientation, a missing stream
     * or an IOException, so callers compare identity before recycling; other exceptions propagate.
     */
    @JvmStatic
    fun Bitmap.getRotateBitmapInfo(uri: Uri): Pair<Bitmap, Int> {
        var angel = 0
        try {
            val inputStream = CommonApplication.getContext().contentResolver.openInputStream(uri)
                ?: return this to angel
            val exifInterface = inputStream.use { ExifInterface(it) }
            val orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            val matrix = Matrix()
            // Tag values not listed, such as undefined, leave the matrix as identity and still go
            // through createBitmap below.
            when (orientation) {
                ExifInterface.ORIENTATION_NORMAL -> {
                    //正常方向
                    return this to angel
                }
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                    //水平翻转
                    matrix.setScale(-1f, 1f);
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    //180 翻转
                    matrix.setRotate(180f)
                }
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                    //垂直 翻转  = 180 翻转加水平翻转
                    matrix.setRotate(180f)
                    // postScale mirrors after rotating; for 180 the order makes no difference, but
                    // in the 90-degree mirror cases below it does.
                    matrix.postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    matrix.setRotate(90f)
                    matrix.postScale(-1f, 1f)
                    angel = 90
                }
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    //90 转
                    matrix.setRotate(90f)
                    angel = 90
                }
                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    matrix.setRotate(-90f)
                    matrix.postScale(-1f, 1f)
                    angel = 270
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    //270 转
                    matrix.setRotate(-90f)
                    angel = 270
                }
            }
            //计算并输出这次的图片
            val bitmapWidth = this.width
            val bitmapHeight = this.height
            // filter true smooths pixels when the matrix rotates or mirrors; the receiver is left
            // for the caller to recycle.
            val newBmp = Bitmap.createBitmap(this, 0, 0, bitmapWidth, bitmapHeight, matrix, true)
            return newBmp to angel
        } catch (e: IOException) {
            Logger.e("BitmapUtils", "getRotateBitmapInfo error: ${e.message}}")
            e.printStackTrace()
        }
        return this to angel
    }

    /**
     * Content URIs map the resolver's MIME type to an extension; other URIs take the extension
     * from the path, and an empty path gives false. A missing extension becomes "", so only an
     * extension of exactly png returns true.
     */
    @JvmStatic
    fun isPngImage(context: Context, uri: Uri): Boolean {
        var type = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            val mime = MimeTypeMap.getSingleton()
            mime.getExtensionFromMimeType(context.contentResolver.getType(uri))
        } else {
            var path = uri.path
            if (path.isNullOrEmpty()) return false
            val file = File(path)
            MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString())
        } ?: ""
        if (type.isNotEmpty()) {
            type = ".$type"
        }
        return ".png" == type
    }


    /**
     * It first asks Glide for the downloaded source file and decodes from it, so the path points
     * into Glide's cache. On any exception it decodes directly from the URI and stores the bitmap
     * through GlideCacher, returning that call's path. Both get() calls block even though the
     * function is suspend, and a failure in the fallback propagates.
     */
    suspend fun decodeBitmapByGlideWithCache(context: Context, uri: Uri?, maxInt: Int): CacheInfo? {
        if (uri == null) return null
        var bitmap: Bitmap?
        // 计算新的宽高
        val newWidth: Int
        val newHeight: Int
        context.contentResolver.openInputStream(uri).use {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(it, null, options)
            options.inJustDecodeBounds = false
            // Sizing matches loadThumbnail: a 1000x4000 image with maxInt 2000 gives 500x2000.
            val maxValue = maxOf(options.outWidth, options.outHeight).coerceAtMost(maxInt)
            val origWidth = options.outWidth
            val origHeight = options.outHeight
            if (origWidth > origHeight) {
                newWidth = maxValue
                newHeight = maxValue * origHeight / origWidth
            } else {
                newHeight = maxValue
                newWidth = maxValue * origWidth / origHeight
            }
        }

        try {
            val cacheFile = Glide.with(context).downloadOnly().load(uri).submit(newWidth, newHeight).get()
            bitmap = Glide.with(context).asBitmap().load(cacheFile).submit(newWidth, newHeight).get()
            return CacheInfo(bitmap!!, cacheFile.absolutePath)
        } catch (e: Exception) {
            e.printStackTrace()
            bitmap = Glide.with(context).asBitmap().load(uri).submit(newWidth, newHeight).get()
            val cachePath = GlideCacher.instance().cacheBitmap(context, bitmap!!, true)
            return CacheInfo(bitmap, cachePath)
        }
    }
}
