/*
 * Decodes images from content URIs under a pixel limit, measures them with EXIF orientation
 * applied, and saves bitmaps to the gallery or to a cache folder. The loaders first read only the
 * bounds, using calculateBitmapOptions or a local bounds pass, then pick a target size.
 * createLimitSizeBitmap hands that size to createSmallBitmap, which decodes, applies EXIF
 * orientation through getRotateBitmapInfo and resizes. saveBitmap chooses between
 * saveBitmapToGallery and saveBitmapToCache. Every method reads the URI again on each pass, so the
 * content behind it must stay readable across several opens.
 */
package app.bitmap3

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.util.Size
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import app.common.util.MediaFiles
import appcontext.AppContextHolder
import com.pelnemex.common.bitmap.BitmapUtil
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.storage.MediaUtil
import com.bumptech.glide.Glide
import transformation.ImageTransformation
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

object BitmapHelper {

    /**
     * 创建一个预留合适间距的画布
     */
    fun createPaddedBitmap(width: Int, height: Int, maxSize:Int,padding: Int): Bitmap {
        // The longer side is capped at maxSize and the shorter keeps the aspect ratio by integer
        // division. Example: 4000x3000, maxSize 1000, padding 20 gives 1000x750, then a 1040x790
        // canvas.
        val scaledWidth: Int
        val scaledHeight: Int

        if (width > height) {
            if (width > maxSize) {
                scaledWidth = maxSize
                scaledHeight = height * maxSize / width
            }else {
                scaledWidth = width
                scaledHeight = height
            }
        } else {
            if (height > maxSize) {
                scaledWidth = width * maxSize / height
                scaledHeight = maxSize
            }else {
                scaledWidth = width
                scaledHeight = height
            }
        }

        // Padding is added on both sides of each axis, so the canvas is 2*padding larger than the
        // fitted size in each dimension.
        return Bitmap.createBitmap(scaledWidth + (padding * 2) , scaledHeight + (padding * 2) ,Bitmap.Config.ARGB_8888)
    }

    /**
     * A null bitmap gives null without touching storage. The gallery path rethrows failures from
     * saveBitmapToGallery, while the cache path logs them and returns null, so callers must handle
     * both outcomes.
     */
    fun saveBitmap(context: Context, bitmap: Bitmap?, isJpeg: Boolean,toMediaStore: Boolean,aigcText:String?): Uri? {
        return if (bitmap == null) {
            null
        } else {
            if (toMediaStore) {
                // The gallery name is a fixed prefix plus the current millisecond time and an
                // extension matching the compress format.
                val format = if (isJpeg) ".jpg" else ".png"
                saveBitmapToGallery(
                    context,
                    bitmap,
                    "DraraRix_" + System.currentTimeMillis() + format,
                    isJpeg,
                    aigcText
                )
            } else {
                saveBitmapToCache(context, bitmap, isJpeg)
            }
        }
    }
    /**
     * Writes the bitmap under a random UUID name in the cutout directory and returns a shareable
     * URI, or null when the bitmap is null or any step throws.
     */
    fun saveBitmapToCache(context: Context, bitmap: Bitmap?, isJpeg: Boolean): Uri? {
        if (bitmap != null) {
            var fos: FileOutputStream? = null

            try {
                val format = if (isJpeg) ".jpg" else ".png"
                val fileName = UUID.randomUUID().toString() + format
                // The directory comes from the application context held by AppContextHolder, not
                // from the context parameter, which is only used to build the URI.
                val file = File(
                    MediaFiles.cutoutDirPath(
                        AppContextHolder.getInstance().getContext(),
                        "cutout"
                    ), fileName
                )
                // mkdir creates only the last directory level, so the grandparent must already
                // exist or the stream open below throws into the catch.
                if (file.parentFile != null && !file.parentFile!!.exists()) {
                    file.parentFile!!.mkdir()
                }

                fos = FileOutputStream(file)
                val compressFormat = if (isJpeg) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG
                // Quality 100 matters only for JPEG; PNG is lossless and ignores it.
                bitmap.compress(compressFormat, 100, fos)
                fos.flush()
                // On API 24 and up a FileProvider content URI is built with authority packageName
                // + ".fileprovider", which must match a provider declared for this path, otherwise
                // getUriForFile throws and null is returned.
                val uri =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) FileProvider.getUriForFile(
                        context,
                        context.packageName + ".fileprovider",
                        file
                    ) else Uri.fromFile(file)
                return uri
            } catch (e: Exception) {
                Log.e("BitmapUtils", "Cache bitmap fail: " + e.message)
            } finally {
                // Runs after the URI is computed, so the returned file is already fully written
                // and flushed.
                fos?.close()
            }
        }

        return null
    }

    /**
     * Returns options carrying the source size in outWidth/outHeight and an inSampleSize ready for
     * a real decode, or null if opening or reading the stream throws.
     */
    fun calculateBitmapOptions(uri: Uri, reqWidth: Int, reqHeight: Int): BitmapFactory.Options? {
        return try {
            val context = AppContextHolder.getInstance().getContext()
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            // Bounds-only pass: decodeStream allocates no pixels here and only fills outWidth and
            // outHeight, which stay -1 if the data cannot be read.
            context.getContentResolver().openInputStream(uri).use { BitmapFactory.decodeStream(it, null, options) }
            options.inDither = false
            // The flags are reset after the bounds pass so callers can pass these options straight
            // to a full decode.
            options.inJustDecodeBounds = false
            options.inSampleSize = 1
            //获取刚才放在options里的相关属性值
            val outWidth = options.outWidth
            val outHeight = options.outHeight
            //如果获取到的宽和高都大于0，且目标宽高也都大于0
            if (outWidth > 0 && outHeight > 0 && reqWidth > 0 && reqHeight > 0) {
                //原图宽高分别除以目标宽高
                val widthRatio = 1.0F * outWidth.toFloat() / reqWidth.toFloat()
                val heightRatio = 1.0F * outHeight.toFloat() / reqHeight.toFloat()
                //inSampleSize是压缩比，即会把原图宽高除以此值，推荐是2的倍数
                options.inSampleSize = (if (widthRatio > heightRatio) heightRatio else widthRatio).toInt()
            }

            options
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e("BitmapUtils", "calculateBitmapOptions error: " + e.message + "}")
            null
        }
    }

    /**
     * 获取主要的图片
     */
    fun createLimitSizeBitmap(uri: Uri?, maxSize: Int = 2048): Bitmap? {

        if (uri == null) {
            return null
        }

        var bitmap: Bitmap? = null
        // Both request dimensions are maxSize here, so these options are used only to read the
        // source size; createSmallBitmap computes its own.
        val options = calculateBitmapOptions(uri, maxSize, maxSize) ?: return null

        //原图的宽与高
        val srcWidth = options.outWidth
        val srcHeight = options.outHeight

        //如果原图的宽与高都不大于maxSize，则返回原图大小
        if (srcWidth <= maxSize && srcHeight <= maxSize) {
            return createSmallBitmap(uri, srcWidth, srcHeight)
        } else if (srcWidth > 0 && srcHeight > 0) {
            //获取原图的长宽比
            val ratio = 1.0F * srcHeight.toFloat() / srcWidth.toFloat()
            // Fits the longer side to maxSize. Example: 4000x3000, maxSize 2048: ratio 0.75,
            // target 2048x1536. A 3000x4000 portrait gives ratio about 1.33, target 1536x2048.
            if (ratio >= 1.0F) {
                return createSmallBitmap(uri, (maxSize.toFloat() / ratio).toInt(), maxSize)
            } else {
                return createSmallBitmap(uri, maxSize, (maxSize.toFloat() * ratio).toInt())
            }

        }

        //创建原图大小的图片
        try {
            // Reached only when one side exceeds maxSize and the other is not positive; it decodes
            // with the options from the first call.
            bitmap = BitmapFactory.decodeStream(
                AppContextHolder.getInstance().getContext().getContentResolver()
                    .openInputStream(uri),
                null,
                options
            )
        } catch (t: Throwable) {
            try {
                //解码失败时增大采样率重试
                options.inSampleSize = options.inSampleSize + 1
                bitmap = BitmapFactory.decodeStream(
                    AppContextHolder.getInstance().getContext()
                        .getContentResolver().openInputStream(uri),
                    null,
                    options
                )
            } catch (e: Exception) {
                Logger.e("BitmapUtils", "createLimitSizeBitmap error: " + e.message + "}")
                e.printStackTrace()
            }

        }
        return bitmap


    }

    /**
     * Decodes at a sample size chosen for width and height, applies EXIF orientation, then resizes
     * through BitmapUtil. It returns null when the options cannot be built, and whatever result
     * was set before an exception.
     */
    fun createSmallBitmap(uri: Uri, width: Int, height: Int): Bitmap? {
        val options = calculateBitmapOptions(uri, width, height)
        var result: Bitmap? = null

        return try {
            if (options == null) {
                return null
            }
            val inputStream =
                AppContextHolder.getInstance().getContext().contentResolver.openInputStream(uri)
            var decoded: Bitmap?
            try {
                // Catches Throwable so out-of-memory errors also lead to the retry below. The
                // retry opens a fresh stream because the first one may be partly consumed.
                decoded = BitmapFactory.decodeStream(inputStream, null, options)
            } catch (e: Throwable) {
                //解码失败时增大采样率重试
                options.inSampleSize = options.inSampleSize + 1
                decoded = AppContextHolder.getInstance().getContext().contentResolver.openInputStream(uri).use {
                    BitmapFactory.decodeStream(it, null, options)
                }
            }
            // This closes the first stream after either branch. The retry stream is already closed
            // by use.
            inputStream?.close()

            decoded?.let {
                //获取旋转图片的信息
                val bitmapInfo = getRotateBitmapInfo(it, uri)

                // A 90 or 270 turn swaps the sides of the oriented bitmap, so the target sides are
                // swapped too. That keeps a target of 2048x1536 from distorting an image that was
                // stored landscape but shown portrait.
                result = if (bitmapInfo.second == 90 || bitmapInfo.second == 270) {
                    //对图片按长宽比例缩放，旋转90或270度时宽高互换
                    BitmapUtil.createSmallBitmap(bitmapInfo.first, height, width, null)
                } else {
                    BitmapUtil.createSmallBitmap(bitmapInfo.first, width, height, null)
                }

                // Frees the decoded bitmap once a different instance is the result; the check
                // avoids recycling a bitmap that is also returned.
                if (result != it && !it.isRecycled) {
                    it.recycle()
                }
            }

            result
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e("BitmapUtils", "createSmallBitmap error: " + e.message + "}")
            result
        }
    }

    /**
     * Returns the same instance when both sides already fit, so callers must not recycle the
     * source assuming a copy.
     */
    fun scaleBitmap(maxSize: Int, sourceBitmap: Bitmap): Bitmap {
        // 根据图片宽高比例，计算缩放比例
        val sw = sourceBitmap.width
        val sh = sourceBitmap.height
        return if (sw <= maxSize && sh <= maxSize) {
            sourceBitmap
        } else {
            // One uniform scale from the longer side. Example: 3000x2000 with maxSize 1500 gives
            // scale 0.5, so 1500x1000.
            val scale = maxSize * 1.0f / if (sw > sh) sw else sh
            val matrix = Matrix()
            matrix.postScale(scale, scale)
            // The true flag applies bilinear filtering while scaling.
            Bitmap.createBitmap(sourceBitmap, 0, 0, sw, sh, matrix, true)

        }
    }

    /**
     * Loads through Glide at a size fitted to maxSize, optionally applying ImageTransformation,
     * and returns null only for a null URI.
     */
    fun loadBitmapWithGlide(
        context: Context,
        uri: Uri?,
        maxSize: Int,
        transformValue: Int
    ): Bitmap? {
        if (uri == null) return null

        //读取图片，设置最长边，保持比例
        var pixelWidth = maxSize
        var pixelHeight = maxSize
        val resolver: ContentResolver = context.contentResolver
        var inputStream = resolver.openInputStream(uri)
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // This bounds pass only fills the size fields; the bitmap it returns is overwritten by the
        // Glide result below.
        var bitmap = BitmapFactory.decodeStream(inputStream, null, options)
        inputStream?.close()

        options.inJustDecodeBounds = false
        // Example: 4000x3000 with maxSize 2048 gives 2048x1536. 3000x4000 gives pixelHeight 2048
        // and pixelWidth 3000*2048/4000 = 1536. An 800x600 source stays 800x600 because the long
        // side is under the limit.
        val srcLongSide = maxOf(options.outWidth, options.outHeight)
        if (srcLongSide > maxSize) {
            pixelWidth = maxSize
        } else {
            pixelWidth = srcLongSide
        }
        if (options.outWidth > options.outHeight) {
            pixelHeight = pixelWidth * options.outHeight / options.outWidth
        } else {
            pixelHeight = pixelWidth
            pixelWidth = options.outWidth * pixelHeight / options.outHeight

        }

        // The transform is added only for positive transformValue; zero or negative loads the
        // image unchanged.
        var glideRequest = Glide.with(context).asBitmap().load(uri)
        if (transformValue > 0) {
            glideRequest = glideRequest.transform(ImageTransformation(transformValue))
        }
        // get() blocks the calling thread until Glide finishes, and rethrows load failures to the
        // caller, since nothing here catches them.
        bitmap = glideRequest.submit(pixelWidth, pixelHeight)
            .get()

        return bitmap


    }

    /**
     * Computes a display size that fits maxSize, with sides swapped for rotated EXIF orientation;
     * on any exception it returns a maxSize square.
     */
    fun getLimitedImageSize(context: Context, imageUri: Uri, maxSize: Int): Size {
        try {
            // 读取图片方向信息
            var orientation = ExifInterface.ORIENTATION_NORMAL
            // The EXIF read and the bounds decode use separate streams because each consumes its
            // stream.
            context.contentResolver.openInputStream(imageUri)?.use { inputStream ->
                val exif = ExifInterface(inputStream)
                orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
                )
            }

            // 读取原始图片宽度和高度信息
            val options = BitmapFactory.Options()
            context.contentResolver.openInputStream(imageUri).use { inputStream ->
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(inputStream, null, options)
                options.inJustDecodeBounds = false
            }

            var width = options.outWidth
            var height = options.outHeight

            // 根据最大边长限制计算新的宽度和高度
            if (width > maxSize && height > maxSize) {
                if (width > height) {
                    height = height * maxSize / width
                    width = maxSize
                } else {
                    width = width * maxSize / height
                    height = maxSize
                }
            } else if (width > maxSize) {
                height = height * maxSize / width
                width = maxSize
            } else if (height > maxSize) {
                width = width * maxSize / height
                height = maxSize
            }

            // 根据orientation调整方向
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                val temp = width
                width = height
                height = temp
            }

            return Size(width, height)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return Size(maxSize, maxSize)
    }

    /**
     * Like getLimitedImageSize but swaps before scaling and returns null on failure instead of a
     * square. Example: 4000x3000 with ROTATE_90 becomes 3000x4000, then 750x1000 for maxSize 1000.
     */
    fun getOrientedImageSize(context: Context, imageUri: Uri, maxSize: Int): Size? {
        try {
            // 读取图片方向信息
            var orientation = ExifInterface.ORIENTATION_NORMAL
            context.contentResolver.openInputStream(imageUri)?.use { inputStream ->
                val exif = ExifInterface(inputStream)
                orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
                )
            }

            // 读取原始图片宽度和高度信息
            val options = BitmapFactory.Options()
            context.contentResolver.openInputStream(imageUri).use { inputStream ->
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(inputStream, null, options)
            }


            // 判断是否需要调整宽度和高度
            val isRotated = orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270
            // Unreadable bounds pass through as -1 in both fields because neither limit branch
            // fires for them.
            val width = if (isRotated) options.outHeight else options.outWidth
            val height = if (isRotated) options.outWidth else options.outHeight

            // 根据最大边长限制计算新的宽度和高度
            var scaledWidth = width
            var scaledHeight = height
            if (width > maxSize && height > maxSize) {
                if (width > height) {
                    scaledWidth = maxSize
                    scaledHeight = height * maxSize / width
                } else {
                    scaledWidth = width * maxSize / height
                    scaledHeight = maxSize
                }
            } else if (width > maxSize) {
                scaledWidth = maxSize
                scaledHeight = height * maxSize / width
            } else if (height > maxSize) {
                scaledWidth = width * maxSize / height
                scaledHeight = maxSize
            }

            return Size(scaledWidth, scaledHeight)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Same fitting as getLimitedImageSize with EXIF ignored, so the result follows the stored
     * pixel order; failure gives a maxSize square.
     */
    fun getBoundedImageSize(context: Context, imageUri: Uri, maxSize: Int): Size {
        try {

            val options = BitmapFactory.Options()
            context.contentResolver.openInputStream(imageUri).use { inputStream ->
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(inputStream, null, options)
                options.inJustDecodeBounds = false
            }

            var width = options.outWidth
            var height = options.outHeight

            // 根据最大边长限制计算新的宽度和高度
            if (width > maxSize && height > maxSize) {
                if (width > height) {
                    height = height * maxSize / width
                    width = maxSize
                } else {
                    width = width * maxSize / height
                    height = maxSize
                }
            } else if (width > maxSize) {
                height = height * maxSize / width
                width = maxSize
            } else if (height > maxSize) {
                width = width * maxSize / height
                height = maxSize
            }


            return Size(width, height)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return Size(maxSize, maxSize)
    }

    /**
     * Maps the EXIF orientation onto a matrix. The returned angle is 90 for TRANSPOSE and ROTATE_90
     * and 270 for TRANSVERSE and ROTATE_270, the turns that swap the sides; every other case
     * reports 0. When the stream cannot be
     * opened or an IOException occurs, it returns the input bitmap with the angle so far.
     */
    fun getRotateBitmapInfo(bitmap: Bitmap, imageUri: Uri): Pair<Bitmap, Int> {
        // Stays 0 for mirror-only and 180 cases, since those do not swap width and height.
        var rotate = 0
        try {
            var exif: ExifInterface? = null
            val inputStream: InputStream? =
                AppContextHolder.getInstance().getContext().contentResolver.openInputStream(
                    imageUri
                )
            // use closes the stream right after EXIF is parsed; the reference stays non-null, so
            // the block below still runs and reads only the parsed exif.
            inputStream?.use { exif = ExifInterface(it) }

            inputStream?.let {
                val matrix = Matrix()
                // "Orientation" is the same tag as TAG_ORIENTATION; a missing tag reads as
                // ORIENTATION_NORMAL and returns the input unchanged.
                val orientation: Int? = exif?.getAttributeInt(
                    "Orientation",
                    ExifInterface.ORIENTATION_NORMAL
                )
                orientation?.let {
                    // Values outside these cases, such as ORIENTATION_UNDEFINED, leave the matrix
                    // as identity, so the bitmap below is built without any transform.
                    when (orientation) {
                        ExifInterface.ORIENTATION_NORMAL -> return Pair(bitmap, 0)
                        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1.0f, 1.0f)
                        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180.0f)
                        ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                            matrix.setRotate(180.0f)
                            matrix.postScale(-1.0f, 1.0f)
                        }

                        ExifInterface.ORIENTATION_TRANSPOSE -> {
                            matrix.setRotate(90.0f)
                            matrix.postScale(-1.0f, 1.0f)
                            rotate = 90
                        }

                        ExifInterface.ORIENTATION_ROTATE_90 -> {
                            matrix.setRotate(90.0f)
                            rotate = 90
                        }

                        ExifInterface.ORIENTATION_TRANSVERSE -> {
                            matrix.setRotate(-90.0f)
                            matrix.postScale(-1.0f, 1.0f)
                            rotate = 270
                        }

                        ExifInterface.ORIENTATION_ROTATE_270 -> {
                            matrix.setRotate(-90.0f)
                            rotate = 270
                        }
                    }
                }


                val width = bitmap.width
                val height = bitmap.height
                // Builds a new bitmap from the full source through the matrix with filtering. The
                // source is not recycled here; createSmallBitmap handles that.
                val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)

                return Pair(rotatedBitmap, rotate)
            }
        } catch (e: IOException) {
            Logger.e("BitmapUtils", "getRotateBitmapInfo error: ${e.message}}")
            e.printStackTrace()
        }
        return Pair(bitmap, rotate)
    }

    /**
     * Writes the bitmap into DCIM and returns its URI, optionally adding AIGC metadata. Unlike
     * saveBitmapToCache it rethrows every failure after cleanup.
     */
    fun saveBitmapToGallery(context: Context,bitmap: Bitmap,fileName: String, isJpeg: Boolean = true,aigcText:String? = null): Uri? {
        var outputStream: OutputStream? = null
        var newImageUri: Uri? = null
        try {
            val imageFile: File?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = context.contentResolver
                // These keys are the MediaStore display name, MIME type and relative path columns;
                // the MIME type must match the compress format chosen below.
                val contentValues = ContentValues()
                contentValues.put("_display_name", fileName)
                contentValues.put("mime_type", if (isJpeg) "image/jpeg" else "image/png")
                // Android 10 及以上，需要设置 relative_path
                contentValues.put("relative_path", Environment.DIRECTORY_DCIM)
                newImageUri =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // A null insert means no row exists, so cleanup below deletes nothing.
                if (newImageUri == null) {
                    throw IOException("Failed insert image")
                }
                imageFile = null
                outputStream = resolver.openOutputStream(newImageUri)
            } else {
                // Before Android 10 the file is written directly into the public DCIM directory;
                // mkdir creates only its last level.
                val path =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)?.absolutePath?:""

                val file = File(path, fileName)
                imageFile = file
                if (file.parentFile != null) {
                    if (!file.parentFile!!.exists()) {
                        file.parentFile!!.mkdir()
                    }
                }

                outputStream = FileOutputStream(file)
                // The FileProvider authority must be declared for this directory, or getUriForFile
                // throws and the catch below rethrows.
                newImageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(
                        context, context.packageName + ".fileprovider", file
                    )
                } else {
                    Uri.fromFile(file)
                }
            }
            // openOutputStream on the resolver may return null, which is turned into an exception
            // so cleanup runs.
            if (outputStream == null) {
                throw IllegalStateException("File output stream is null.")
            }

            val compressFormat = if (isJpeg) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG
            bitmap.compress(compressFormat, 100, outputStream)

            // The stream is closed before writing metadata, so the metadata writer reopens a
            // complete file through the URI.
            outputStream.flush()
            outputStream.close()


            // 将AIGC水印写入生成的图片
            if (!aigcText.isNullOrEmpty()) {
                try {
                    if (!isJpeg) {
                        newImageUri?.let { ExifUtils.writeAigcToPng(context, it, aigcText) }
                    } else {
                        newImageUri?.let { ExifUtils.writeAigcExif(context, it, aigcText) }
                    }
                } catch (e: Exception) {
                    Logger.e("ExifUtils","writeAigcExifAttribute error: ${e.message}")
                }
            }

            // imageFile is set only on the pre-Android 10 path, so only directly written files are
            // sent to the media scanner.
            imageFile?.let {  MediaUtil.scanFileAsync(context, arrayOf(it.path), false ) }
            return newImageUri
        } catch (e: Throwable) {
            outputStream?.close()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                newImageUri?.let { context.contentResolver.delete(it, null, null) }
            }
            throw e
        }

    }


}
