/*
 * Draws a rounded-corner preview tile for one cutout layer, choosing text, solid-colour or bitmap
 * rendering from the layer's fields. Colours and sizes are read once from XML attributes in init,
 * with dp-based defaults. Init also installs a placeholder text layer, so the tile has something
 * to show before a caller assigns layer. onDraw clips to a rounded rectangle and fills it white.
 * It then paints the chosen content, dims it with the mask colour for template layers, and finally
 * strokes a border whose width and colour depend on layerSelected. The paint, clipRect and
 * destRect are reused across draws, so the stroke width left on paint by one draw sets the clip
 * inset of the next.
 */
package com.melvovan.drararix.module.cutout.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import appcontext.AppContextHolder
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.R.styleable
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.data.TextInfo
import app.cutout.support.FilteredPaintProvider
import app.cutout.support.LayerBackgroundProvider
import app.cutout.support.LayerTextPaintProvider
import app.bitmap3.AppUtils
import java.util.UUID

class CutoutLayerPreviewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The three lazy properties are built by provider objects on first use, so none exists until
     * onDraw needs it. The shared paint's style, colour and stroke width are overwritten during
     * each draw.
     */
    private val paint: Paint by lazy(FilteredPaintProvider())
    private val textPaint: TextPaint by lazy(LayerTextPaintProvider(this))
    private val transparentBitmap: Bitmap by lazy(LayerBackgroundProvider(this))

    /**
     * Scratch objects reused by onDraw to avoid allocating while drawing; their contents only
     * matter within a single draw.
     */
    private val destRect = Rect()
    private val clipRect = RectF()
    private val clipPath = Path()

    /**
     * Plain properties with no setter logic, so assigning either one does not redraw; a caller
     * must invalidate() to see the change.
     */
    var layer: CutoutLayer? = null
    var layerSelected: Boolean = false

    private val borderColor: Int
    val textColor: Int
    private val selectBorderColor: Int

    private val borderWidth: Float
    private val selectBorderWidth: Float
    private val textHorizontalMargin: Float
    private val textVerticalMargin: Float
    val textSize: Float
    private val imageMargin: Float
    private val borderRadius: Float
    private val maskColor: Int

    init {
        // Attributes are read only here, and the array is recycled after the last read below.
        val typedArray = context.obtainStyledAttributes(attrs, styleable.CutoutLayerPreviewView)

        borderColor = typedArray.getColor(
            styleable.CutoutLayerPreviewView_layerBorderColor,
            ContextCompat.getColor(context, R.color.colorE5E5E9)
        )
        textColor = typedArray.getColor(
            styleable.CutoutLayerPreviewView_layerTextColor,
            ContextCompat.getColor(context, R.color.color8C8B99)
        )
        selectBorderColor = typedArray.getColor(
            styleable.CutoutLayerPreviewView_layerSelectBorderColor,
            ContextCompat.getColor(context, R.color.colorPrimary)
        )

        // Each dimension default converts dp to px with a 0.5 rounding bias: at density 3, 1dp
        // gives 3.5px for borderWidth and 8dp gives 24.5px for the horizontal text margin.
        borderWidth = typedArray.getDimension(
            styleable.CutoutLayerPreviewView_layerBorderWidth,
            Resources.getSystem().displayMetrics.density * 1 + 0.5f
        )
        selectBorderWidth = typedArray.getDimension(
            styleable.CutoutLayerPreviewView_layerSelectBorderWidth,
            Resources.getSystem().displayMetrics.density * 2 + 0.5f
        )
        textHorizontalMargin = typedArray.getDimension(
            styleable.CutoutLayerPreviewView_layerTextHorizontalMargin,
            Resources.getSystem().displayMetrics.density * 8 + 0.5f
        )
        textVerticalMargin = typedArray.getDimension(
            styleable.CutoutLayerPreviewView_layerTextVerticalMargin,
            Resources.getSystem().displayMetrics.density * 10 + 0.5f
        )
        textSize = typedArray.getDimension(
            styleable.CutoutLayerPreviewView_layerTextSize,
            Resources.getSystem().displayMetrics.density * 6 + 0.5f
        )
        imageMargin = typedArray.getDimension(
            styleable.CutoutLayerPreviewView_layerImageMargin,
            Resources.getSystem().displayMetrics.density * 2 + 0.5f
        )
        borderRadius = typedArray.getDimension(
            styleable.CutoutLayerPreviewView_layerBorderRadius,
            Resources.getSystem().displayMetrics.density * 8 + 0.5f
        )
        maskColor = typedArray.getColor(
            styleable.CutoutLayerPreviewView_layerMaskColor,
            ContextCompat.getColor(context, R.color.color7F2D2D33)
        )

        typedArray.recycle()

        // Placeholder text layer shown until a real layer is set
        AppContextHolder.instance.context.getString(R.string.key_input_text).let {
            val textInfo = TextInfo(it, Color.BLACK, false)
            val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                textSize = Resources.getSystem().displayMetrics.density * 20 + 0.5f
            }
            val bounds = Rect()
            textPaint.getTextBounds(it, 0, it.length, bounds)
            // The placeholder size is the measured text plus 12dp padding on each side
            // horizontally and 6dp vertically, truncated to whole px, with the text measured at a
            // 20dp size. At density 3 that is 36*2=72px wider and 18*2=36px taller than the text
            // bounds.
            val width: Int = (Resources.getSystem().displayMetrics.density * 12 + 0.5f).toInt() * 2 + bounds.width()
            val height: Int = (Resources.getSystem().displayMetrics.density * 6 + 0.5f).toInt() * 2 + bounds.height()
            // The text branch of onDraw never reads the layer bitmap, so a 1x1 bitmap is enough to
            // satisfy the constructor.
            val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            layer = CutoutLayer(
                UUID.randomUUID().toString(),
                "text",
                bitmap,
                "Text",
                width,
                height,
                0f,
                0f,
                1,
                textInfo = textInfo
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        layer?.apply {
            val width = this@CutoutLayerPreviewView.width.toFloat()
            val height = this@CutoutLayerPreviewView.height.toFloat()
            // The clip is inset by the paint's current stroke width. After a draw, that is the
            // border width set at the end of onDraw, so the centred border stroke stays inside the
            // view.
            clipRect.set(0f, 0f, width, height)
            clipRect.inset(paint.strokeWidth, paint.strokeWidth)
            clipPath.reset()
            clipPath.addRoundRect(clipRect, borderRadius, borderRadius, Path.Direction.CW)
            canvas.clipPath(clipPath)
            canvas.drawColor(Color.WHITE)

            // Text layers and text-mode watermarks (mode 0) are previewed as text
            if (layerType == "text" || layerType == "watermark" && this.watermarkInfo?.mode == 0) {
                val text = textInfo?.text
                if (!text.isNullOrEmpty()) {
                    // Text wraps to the view width minus both horizontal margins and is cut to
                    // three lines with a trailing ellipsis.
                    val staticLayout = StaticLayout.Builder
                        .obtain(text, 0, text.length, textPaint, (width - textHorizontalMargin * 2).toInt())
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setLineSpacing(1f, 1f)
                        .setMaxLines(3)
                        .setEllipsize(TextUtils.TruncateAt.END)
                        .build()

                    canvas.save()
                    // Text is centred vertically but never starts above textVerticalMargin. With
                    // height 100 and a 40px layout, y is 30; a 90px layout gives y 5, which is
                    // raised to the margin.
                    val y = (height - staticLayout.height).toFloat() * 0.5f
                    canvas.translate(textHorizontalMargin.toFloat(), if (y < textVerticalMargin) textVerticalMargin else y)
                    staticLayout.draw(canvas)
                    canvas.restore()
                }
            } else if (!layerColor.isNullOrEmpty()) {
                // A colour that parses to fully transparent draws transparentBitmap stretched over
                // the whole view; any other colour fills the inset rounded rect instead.
                if (AppUtils.parseColorOrDefault(layerColor ?: "") == Color.TRANSPARENT) {
                    destRect.set(0, 0, this@CutoutLayerPreviewView.width, this@CutoutLayerPreviewView.height)
                    canvas.drawBitmap(
                        transparentBitmap,
                        null, destRect, paint
                    )
                } else {
                    paint.apply {
                        style = Paint.Style.FILL
                        color = AppUtils.parseColorOrDefault(layerColor ?: "")
                    }

                    clipRect.set(0f, 0f, width, height)
                    clipRect.inset(paint.strokeWidth, paint.strokeWidth)
                    canvas.drawRoundRect(clipRect, borderRadius, borderRadius, paint)
                }
            } else {
                // Image-mode watermarks (mode 1) prefer their own bitmap
                val layerBitmap = if (layerType == "watermark" && this.watermarkInfo?.mode == 1) {
                    this.watermarkInfo?.watermarkBitmap ?: this.layerBitmap
                } else {
                    this.layerBitmap
                }

                // Aspect-fit: whichever side is relatively longer is fitted to the view minus
                // imageMargin at both ends, and the other side follows the bitmap's ratio.
                // Example: a 200x100 view, 4px margin and 100x100 bitmap give bitmapRatio 1 <
                // viewRatio 2, so fitHeight 92, fitWidth 92 and destRect (54, 4, 146, 96).
                val bitmapRatio = layerBitmap.width * 1f / layerBitmap.height
                val viewRatio = width * 1f / height

                val fitWidth: Float
                val fitHeight: Float

                if (bitmapRatio < viewRatio) {
                    fitHeight = height - imageMargin * 2
                    fitWidth = fitHeight * layerBitmap.width / layerBitmap.height

                    destRect.apply {
                        set(
                            (0.5f * (width - fitWidth)).toInt(),
                            (0.5f * (height - fitHeight)).toInt(),
                            (0.5f * (width + fitWidth)).toInt(),
                            (0.5f * (height + fitHeight)).toInt()
                        )
                    }
                    // A drawing exception is printed and swallowed, so the tile keeps whatever was
                    // drawn before it and still gets its mask and border.
                    try {
                        canvas.drawBitmap(layerBitmap, null, destRect, paint)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {
                    fitWidth = width - imageMargin * 2
                    fitHeight = fitWidth * layerBitmap.height / layerBitmap.width

                    destRect.apply {
                        set(
                            (0.5f * (width - fitWidth)).toInt(),
                            (0.5f * (height - fitHeight)).toInt(),
                            (0.5f * (width + fitWidth)).toInt(),
                            (0.5f * (height + fitHeight)).toInt()
                        )
                    }
                    try {
                        canvas.drawBitmap(layerBitmap, null, destRect, paint)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Template layers are dimmed by filling the clipped area with maskColor over the
            // content, before the border, so the border itself is not dimmed.
            if (isTemplateLayer) {
                canvas.drawColor(maskColor)
            }

            // The border is drawn last, with selection changing both its width and colour. The
            // clipRect stroked here is the one inset earlier in this draw, and the width set now
            // becomes the inset for the next draw.
            paint.apply {
                style = Paint.Style.STROKE
                strokeWidth = if (layerSelected) selectBorderWidth else borderWidth
                color = if (layerSelected) selectBorderColor else borderColor
            }
            canvas.drawRoundRect(clipRect, borderRadius, borderRadius, paint)
        }
    }
}
