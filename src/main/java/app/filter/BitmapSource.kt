package app.filter

import android.content.Context
import android.graphics.Bitmap

/** A filter's source picture: the colour table (LUT) a picture is looked up in. */
class BitmapSource(val context: Context, val bitmap: Bitmap)
