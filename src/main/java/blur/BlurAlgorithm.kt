package blur

import android.content.Context
import eightbitlab.com.blurview.RenderScriptBlur

/** The app's blur for BlurView: the RenderScript Gaussian blur. */
class BlurAlgorithm(context: Context) : RenderScriptBlur(context)
