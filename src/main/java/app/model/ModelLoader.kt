/*
 * Turns a downloaded weights file into a ModelWeights instance, then wires that model to each rule
 * item. The file is parsed into named tensors, its keys are renamed through
 * ModelWeights.keyMapping, and the result is wrapped in ModelWeights. For each rule, its rule file
 * is downloaded into the model directory, or an existing one is used, and a
 * BottomSheetInsetsListener receives it together with the model. A failure at any stage stops
 * quietly, and no rule is processed.
 */
package app.model

import app.base.ui.BottomSheetInsetsListener
import app.guard.ExceptionGuard
import app.link.DownloadTask
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import org.json.JSONObject

class ModelLoader(private val rules: ArrayList<FeatureDispatcher.ModelItem>) : DownloadTask.Listener {

    /**
     * Each stage returns null on failure, and the chain stops there.
     */
    override fun onFileReady(file: File) {
        val tensors = readTensors(file) ?: return
        val remapped = remap(tensors) ?: return
        val model = createModel(remapped) ?: return
        for (r in rules) {
            // For a name that prints as "face" and version 2, this gives "face__rule2", with two
            // underscores.
            val fileName = r.name.toString() + "_" + "_rule" + r.version
            val url = r.ruleUrl
            val listener = BottomSheetInsetsListener(r, model)
            val dirPath = ColorPickerSheet.getModelDirectory()
            val modelFile = File(dirPath, fileName)
            // If the file already exists, or there is no URL, the listener is called at once with
            // that path.
            if (url != null && !modelFile.exists()) {
                val downloadTask = DownloadTask(url, modelFile, listener)
                downloadTask.execute()
            } else {
                listener.onFileReady(modelFile)
            }
        }
    }

    // Layout: 4-byte little-endian JSON length, the JSON of tensor shapes, then the float data of each tensor in sorted name order.
    private fun readTensors(file: File): HashMap<String, Tensor>? {
        // While ColorPickerSheet is tracked by the guard, parsing is skipped entirely.
        if (ExceptionGuard.isTracked(ColorPickerSheet::class.java)) {
            return null
        }

        return try {
            val fis = FileInputStream(file)
            // The whole file is read into memory, with available() taken as its length.
            val size = fis.available()
            val dis = DataInputStream(fis)
            val bytes = ByteArray(size)
            dis.readFully(bytes)
            dis.close()

            // The file must hold at least the 4-byte JSON length header.
            if (size < Int.SIZE_BYTES) {
                return null
            }

            var offset = 0

            val intBuffer = ByteBuffer.wrap(bytes, offset, Int.SIZE_BYTES)
            offset += Int.SIZE_BYTES

            intBuffer.order(ByteOrder.LITTLE_ENDIAN)
            val jsonSize = intBuffer.int

            // Example: for a 100-byte file, 96 bytes remain after the header, so jsonSize 96
            // passes and 97 returns null.
            if (jsonSize < 0 || size - offset < jsonSize) {
                return null
            }

            val json = JSONObject(String(bytes, offset, jsonSize))
            offset += jsonSize

            val namesJson = json.names()
            val count = namesJson.length()
            val names = arrayOfNulls<String>(count)

            for (i in 0 until count) {
                names[i] = namesJson.getString(i)
            }

            // Names are sorted because the tensor data is laid out in sorted name order; the
            // offsets depend on it.
            if (count > 1) {
                Arrays.sort(names)
            }

            val tensors = HashMap<String, Tensor>()

            for (name in names) {
                name ?: continue

                val shapeJson = json.getJSONArray(name)
                val shapeSize = shapeJson.length()
                val shape = IntArray(shapeSize)
                var numFloatsLong = 1L

                // The product is checked after every multiply. This keeps it within the remaining
                // bytes, so the toInt below cannot overflow. Example: shape [2,3] gives 6 floats,
                // or 24 bytes.
                for (j in 0 until shapeSize) {
                    shape[j] = shapeJson.getInt(j)
                    if (shape[j] < 0) {
                        return null
                    }
                    numFloatsLong *= shape[j]
                    if (numFloatsLong * Float.SIZE_BYTES > (size - offset).toLong()) {
                        return null
                    }
                }

                val numFloats = numFloatsLong.toInt()
                val byteCount = numFloats * Float.SIZE_BYTES

                if (size - offset < byteCount) {
                    return null
                }

                val floatBuffer =
                    ByteBuffer.wrap(bytes, offset, byteCount)
                offset += byteCount
                floatBuffer.order(ByteOrder.LITTLE_ENDIAN)

                val tensor = Tensor(shape)
                // Tensor sized data from the same shape, so its length equals numFloats here.
                floatBuffer.asFloatBuffer().get(tensor.data, 0, numFloats)

                tensors[name] = tensor
            }

            tensors
        } catch (e: Exception) {
            null
        } catch (e: Throwable) {
            ExceptionGuard.report(e, ColorPickerSheet::class.java)
            null
        }
    }

    private fun remap(tensors: HashMap<String, Tensor>): HashMap<String, Tensor>? {
        val remapped = HashMap<String, Tensor>()
        // If the mapping is tracked or cannot be loaded, it is null and no model is built.
        val replacements = if (ExceptionGuard.isTracked(ModelWeights::class.java)) {
            null
        } else {
            try {
                ModelWeights.keyMapping
            } catch (e: Throwable) {
                ExceptionGuard.report(e, ModelWeights::class.java)
                null
            }
        }

        replacements ?: return null
        for ((key, tensor) in tensors) {
            // A key that is mapped to null aborts the whole remap. Keys without a mapping keep
            // their name.
            val newKey: String = if (replacements.containsKey(key)) {
                replacements[key] ?: return null
            } else {
                key
            }
            remapped[newKey] = tensor
        }

        return remapped
    }

    /**
     * Any exception from the ModelWeights constructor becomes null, so no rules are processed.
     */
    private fun createModel(tensors: HashMap<String, Tensor>): ModelWeights? {
        return try {
            ModelWeights(tensors)
        } catch (e: Exception) {
            null
        }
    }
}
