package brabeto

import com.melvovan.common.cutout.data.AddImageData

interface GenerateCallback {
    fun generate(modelType: Int, prompt: String, ratio: String, rawRatio: String, quality: String, images: List<AddImageData>)
}
