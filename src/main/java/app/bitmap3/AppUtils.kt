/*
 * Collects app-wide helpers that pick region- and language-specific web addresses, style or link
 * the '#'-marked part of a text view, open help, store and policy pages, and report the network
 * type. The download helpers fetch an image over an instrumented HTTP connection and, for mainland
 * builds, read embedded AIGC text and stamp an AI-generated label before saving to the media
 * store. isOverseas() is the switch most helpers share: it decides the URL host, whether AIGC info
 * is parsed and whether the watermark is drawn. The text helpers share one convention: the segment
 * between the first pair of '#' marks is styled and every '#' is removed.
 */
package app.bitmap3

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Base64
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity

import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.common.ui.BaseActivity

import app.bitmap.PaintFactory
import app.bitmap.AiLabelPaintFactory
import app.util.ArouterNavigator
import app.user.UserManager

import java.net.URL
import java.security.MessageDigest

object AppUtils {

    /**
     * True when the distribution config is not mainland; every region branch below reads this
     * value rather than caching it.
     */
    fun isOverseas(): Boolean = !AppConfig.distribution().isMainland


    /**
     * Member links carry a fragment anchor that non-member links lack; within each group, overseas
     * Japanese users get the /jp path, other overseas users the default path, and mainland users
     * the separate host.
     */
    fun getPaymentTermsUrl(isMember: Boolean): String {
        return if (isMember) {
            if (isOverseas()) {
                if (LocalEnvUtil.getLanguage() == "ja") {
                    "https://imageapp.example/jp/payment-terms?isapp=1#_14"
                } else {
                    "https://imageapp.example/payment-terms?isapp=1#_12"
                }
            } else {
                "https://imageapp-cn.example/payment-terms?isapp=1#_8"
            }
        } else {
            if (isOverseas()) {
                if (LocalEnvUtil.getLanguage() == "ja") {
                    "https://imageapp.example/jp/payment-terms?isapp=1"
                } else {
                    "https://imageapp.example/payment-terms?isapp=1"
                }
            } else {
                "https://imageapp-cn.example/payment-terms?isapp=1"
            }
        }
    }

    /**
     * Expects text with the link segment wrapped in '#', for example "Agree to #Terms# now": split
     * gives ["Agree to ", "Terms", " now"], the shown text becomes "Agree to Terms now", and the
     * span covers indices 9 to 14, the word "Terms". Only the first marked segment is spanned;
     * further '#' pairs are just stripped.
     */
    fun setClickableLinkText(
        context: Context,
        appCompatTextView: TextView,
        text: String,
        onClick: () -> Unit,
        isBold: Boolean = false
    ) {
        val linkTexts = text.split("#")
        val content = text.replace("#", "")
        val spTextStartIndex = linkTexts[0].length
        val spTextEndIndex = spTextStartIndex + linkTexts[1].length
        val spannableString = SpannableString(content)

        val linkColor = ContextCompat.getColor(context, R.color.colorPrimary)
        // Colour comes from the theme's colorPrimary resource; the span receives the view as well
        // as the callback.
        val linkClickable = ColoredLinkSpan(onClick, linkColor, appCompatTextView)
        spannableString.setSpan(
            linkClickable,
            spTextStartIndex,
            spTextEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (isBold) {
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                spTextStartIndex, spTextEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        appCompatTextView.text = spannableString
        // Without LinkMovementMethod the clickable span would draw but not receive taps.
        appCompatTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Bolds the first '#'-wrapped segment of the view's current text and drops all '#' marks; text
     * without '#' is left untouched.
     */
    fun applyBoldHashtag(textView: AppCompatTextView) {
        val fullText = textView.text.toString()
        if (!fullText.contains("#")) return

        val parts = fullText.split("#")
        val text = fullText.replace("#", "")
        val start = parts[0].length
        val end = start + parts[1].length

        val spannable = SpannableString(text)
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannable
    }

    /**
     * Same segment rule as applyBoldHashtag, with the segment also painted in the given colour.
     */
    fun applyColorAndBoldHashtag(
        textView: AppCompatTextView,
        color: Int,
    ) {
        val fullText = textView.text.toString()
        if (!fullText.contains("#")) return
        val parts = fullText.split("#")
        val text = fullText.replace("#", "")
        val start = parts[0].length
        val end = start + parts[1].length

        val spannable = SpannableString(text)

        spannable.setSpan(
            ForegroundColorSpan(color),
            start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.text = spannable
    }

    /**
     * Colours, bolds and makes clickable the first '#'-wrapped segment; the three spans share the
     * same start and end so they cover exactly the same characters.
     */
    fun applyClickableHashtag(
        textView: AppCompatTextView,
        color: Int,
        onClick: () -> Unit
    ) {
        val fullText = textView.text.toString()
        if (!fullText.contains("#")) return

        val parts = fullText.split("#")
        val text = fullText.replace("#", "")
        val start = parts[0].length
        val end = start + parts[1].length

        val spannable = SpannableString(text)

        spannable.setSpan(
            ForegroundColorSpan(color),
            start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val clickableSpan = UnderlineLinkSpan(
            onClick = onClick,
            tv = textView
        )
        spannable.setSpan(
            clickableSpan,
            start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.text = spannable
        // Needed so taps reach UnderlineLinkSpan; the other hashtag helpers do not set it because
        // they add no clickable span.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Does not open anything itself: it resolves the localized title and the region/language URL
     * and hands both to action, so the caller chooses how to display the page.
     */
    fun openPrivacyOrTerms(
        activity: FragmentActivity,
        isPrivacyPolicy: Boolean,
        action: (String, String) -> Unit
    ) {
        val title: String
        val url: String
        if (isPrivacyPolicy) {
            title = activity.getString(R.string.key_privacy_policy)
            url = if (isOverseas()) {
                if (LocalEnvUtil.getLanguage() == "ja") {
                    "https://imageapp.example/jp/app-privacy?isapp=1"
                } else {
                    "https://imageapp.example/app-privacy?isapp=1"
                }
            } else {
                "https://imageapp-cn.example/app-privacy?isapp=1"
            }
        } else {
            title = activity.getString(R.string.key_user_terms)
            url = if (isOverseas()) {
                if (LocalEnvUtil.getLanguage() == "ja") {
                    "https://imageapp.example/jp/app-terms?isapp=1"
                } else {
                    "https://imageapp.example/app-terms?isapp=1"
                }
            } else {
                "https://imageapp-cn.example/app-terms?isapp=1"
            }
        }

        action.invoke(title, url)
    }

    /**
     * Region picks one of two short links; a logged-in user's id is appended as a uid query
     * parameter before routing to the in-app web view.
     */
    fun openHelpPage(activity: BaseActivity<*>) {
        val url: String
        if (isOverseas()) {
            url = "http://r.shortlink.example/np7r"
        } else {
            url = "http://r.shortlink.example/ou03"
        }
        val uId = UserManager.getInstance().userId
        var webUrl = url
        if (!uId.isNullOrEmpty()) {
            // NO_WRAP keeps the encoded id on one line so no line break ends up inside the URL.
            val encryptUId = Base64.encodeToString(uId.toByteArray(), Base64.NO_WRAP)
            webUrl = "$url?uid=$encryptUId"
        }

        val title = activity.getString(R.string.key_help_online)
        // The bundle keys must match the ones the web view screen reads for its title and address.
        ArouterNavigator.navigate(
            activity = activity,
            path = "/main/WebViewActivity",
            parameters = bundleOf(
                "key_web_title" to title,
                "key_web_url" to webUrl
            )
        )
    }


    /**
     * Tries the market: scheme first; if no activity handles it the exception falls through to the
     * Play Store web page, and a second failure is only logged.
     */
    fun openAppStore(activity: BaseActivity<*>) {
        try {
            val uri = "market://details?id=${activity.packageName}".toUri()
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            try {
                val uri = "https://play.google.com/store/apps/details?id=${activity.packageName}"
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri.toUri()))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns "WIFI", "2G", "3G", "4G", "5G" or "unknown" for a connected network, and a "Network
     * not connect" message including the info object (possibly null) otherwise.
     */
    fun getNetworkType(context: Context): String {
        val connectivityManager =
            (context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager)
        val activeNetWork = connectivityManager.activeNetworkInfo
        if (activeNetWork != null && activeNetWork.isConnected) {
            if (activeNetWork.type == android.net.ConnectivityManager.TYPE_WIFI) {
                return "WIFI"
            } else if (activeNetWork.type == android.net.ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes are bucketed by generation; any subtype not listed, including
                // newer ones, reports "unknown".
                return when (activeNetWork.subtype) {
                    android.telephony.TelephonyManager.NETWORK_TYPE_GPRS,
                    android.telephony.TelephonyManager.NETWORK_TYPE_CDMA,
                    android.telephony.TelephonyManager.NETWORK_TYPE_EDGE,
                    android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT,
                    android.telephony.TelephonyManager.NETWORK_TYPE_IDEN,
                    android.telephony.TelephonyManager.NETWORK_TYPE_GSM -> "2G"

                    android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD,
                    android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0,
                    android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A,
                    android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B,
                    android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA,
                    android.telephony.TelephonyManager.NETWORK_TYPE_HSPA,
                    android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP,
                    android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA,
                    android.telephony.TelephonyManager.NETWORK_TYPE_UMTS,
                    android.telephony.TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "3G"

                    android.telephony.TelephonyManager.NETWORK_TYPE_LTE,
                    android.telephony.TelephonyManager.NETWORK_TYPE_IWLAN,
                    // LTE_CA, a hidden constant
                    19 -> "4G"

                    android.telephony.TelephonyManager.NETWORK_TYPE_NR -> "5G"
                    else -> "unknown"
                }
            } else {
                return "unknown"
            }
        } else {
            return "Network not connect, info: $activeNetWork"
        }
    }

    /**
     * The connection's input stream. When reading it fails, as on an error status, the error
     * stream is closed and the connection let go before the exception is rethrown.
     */
    private fun openInputStream(urlConnection: java.net.HttpURLConnection): java.io.InputStream {
        return try {
            urlConnection.inputStream
        } catch (e: Exception) {
            urlConnection.errorStream?.close()
            urlConnection.disconnect()
            throw e
        }
    }

    /**
     * Performs blocking network I/O, so it has to run off the main thread, where Android throws
     * for network access. Connection, read and save failures propagate to the caller, and a null
     * result from saveBitmap surfaces as a NullPointerException through the !! below.
     */
    fun downloadImageToUri(
        context: Context,
        url: String,
        addAIGCMetadata: Boolean = !isOverseas()
    ): Uri {
        // Read once so AIGC parsing and the default for addAIGCMetadata follow the same region
        // decision.
        val overseas = isOverseas()
        val urlConnection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as java.net.HttpURLConnection
        urlConnection.connect()
        val inputStream = openInputStream(urlConnection)
        // use closes the stream whether saving succeeds or throws.
        return inputStream.use {
            // The whole body is buffered so the same bytes can be both scanned for AIGC info and
            // decoded.
            val imageBytes = it.readBytes()
            var aigcInfo: String? = null
            if (!overseas) {
                // Parse aigc info
                aigcInfo = ExifUtils.readAigcInfo(imageBytes)
            }
            var downloadBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            if (addAIGCMetadata) {
                downloadBitmap = addAiGeneratedWatermark(context, downloadBitmap)
            }

            // Saved as JPEG into the media store with the AIGC text, if any, passed along; the
            // returned Uri is the saved item.
            BitmapHelper.saveBitmap(
                context = context,
                bitmap = downloadBitmap,
                isJpeg = true,
                toMediaStore = true,
                aigcText = aigcInfo
            )!!
        }
    }

    /**
     * Returns the decoded bitmap paired with AIGC info (only read when addAiMetadata is set), or
     * null for a null or empty url, undecodable bytes, or any exception, which is printed rather
     * than thrown.
     */
    fun downloadBitmapWithHash(url: String?, addAiMetadata: Boolean): Pair<Bitmap, String?>? {
        if (!url.isNullOrEmpty()) {
            try {
                val urlConnection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as java.net.HttpURLConnection
                urlConnection.connect()
                val inputStream = openInputStream(urlConnection)
                return inputStream.use {
                    val bytes = it.readBytes()
                    // The early return exits the whole function with null when the bytes are not a
                    // decodable image.
                    val originBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null

                    var aigcInfo: String? = null
                    if (addAiMetadata) {
                        // Parse aigc info
                        aigcInfo = ExifUtils.readAigcInfo(bytes)
                    }
                    Pair(originBitmap, aigcInfo)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Picks the label whose ratio is nearest to width/height. Example: 1080x1920 gives 0.5625, an
     * exact match for "9:16"; 1000x800 gives 1.25, which becomes "5:4" for other groups but "4:3"
     * (diff 0.083) when topGroupId is 1, since 5:4 is then absent. A zero or negative side yields
     * "1:1".
     */
    fun calcAspectRatioLabel(topGroupId: Int, width: Int, height: Int): String {
        if (width > 0 && height > 0) {
            val targetRatio = width.toFloat() / height
            val ratioMap = mutableMapOf(
                "1:1" to 1.0f,
                "2:3" to 2 / 3.0f,
                "3:2" to 1.5f,
                "4:3" to 4 / 3.0f,
                "3:4" to 0.75f,
                "16:9" to 16 / 9.0f,
                "9:16" to 9 / 16.0f,
                "21:9" to 21 / 9.0f,
            )
            // Group 1 gains the extra-tall 9:21 option, every other group gains 5:4 and 4:5
            // instead.
            if (topGroupId == 1) {
                ratioMap["9:21"] = 9 / 21.0f
            } else {
                ratioMap["5:4"] = 1.25f
                ratioMap["4:5"] = 0.8f
            }
            var bestMatch = "1:1"
            var minRatio = Float.MAX_VALUE
            // mutableMapOf keeps insertion order and the comparison is strict, so on an equal
            // distance the earlier entry wins.
            for ((ratioName, ratioValue) in ratioMap) {
                val diff = kotlin.math.abs(targetRatio - ratioValue)
                if (diff < minRatio) {
                    minRatio = diff
                    bestMatch = ratioName
                }
            }
            return bestMatch
        } else {
            return "1:1"
        }
    }

    /**
     * Accepts colours with or without a leading '#'; an empty or unparsable string returns
     * Int.MIN_VALUE, which callers must treat as "no colour".
     */
    fun parseColorOrDefault(color: String): Int {
        if (color.isEmpty()) return Int.MIN_VALUE
        try {
            val colorString = if (!color.startsWith("#")) {
                "#$color"
            } else {
                color
            }
            return Color.parseColor(colorString)
        } catch (e: Exception) {
            e.printStackTrace()
            return Int.MIN_VALUE
        }
    }

    /**
     * Appends nickname, telephone, email and user id on separate lines after a blank line; with no
     * logged-in user data the message is returned unchanged, and a null field is appended as the
     * text "null".
     */
    fun appendUserInfo(msg: String): String {
        val userInfo =
            UserManager.getInstance().userInfo
        val userData = userInfo?.user
        if (userData != null) {
            return StringBuilder(msg).apply {
                append("\n\n")
                append("Nickname = ")
                append(userData.nickname)
                append("\nTelephone = ")
                append(userData.telephone)
                append("\nEmail = ")
                append(userData.email)
                append("\nUID = ")
                append(userData.userId)
            }.toString()
        }
        return msg
    }

    /**
     * Draws a translucent pill with a localized AI-generated label in the top-left corner. An
     * immutable source is copied to ARGB_8888 first; a mutable source is drawn on directly and
     * returned, so the caller's bitmap changes.
     */
    fun addAiGeneratedWatermark(
        context: Context,
        source: Bitmap,
    ): Bitmap {
        val mutable = if (source.isMutable) source else source.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(mutable)

        val width = source.width
        val height = source.height
        // Sizes scale with the shorter side; for 1000 px that gives text size 50 and padding 25.
        val minSize = minOf(width, height)
        val textSize = minSize * 0.05f
        val padding = textSize * 0.5f

        val textPaint = AiLabelPaintFactory.createTextPaint()
            .apply {
                this.textSize = textSize
            }

        val bgPaint = PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true)
            .apply {
                this.color = "#19A7A7A7".toColorInt()
                style = Paint.Style.FILL
            }

        val strokePaint = AiLabelPaintFactory.createStrokePaint()

        val content = context.getString(R.string.key_ai_generated)

        val textWidth = textPaint.measureText(content)
        val bgWidth = textWidth + 2 * padding
        // Height is the text size plus a quarter of it above and below: 50 becomes 75.
        val bgHeight = textSize * 0.25f * 2 + textSize

        // The rectangle is inset by padding from the top and left, so with the numbers above it
        // spans top 25 to bottom 100.
        val right = bgWidth + padding
        val bottom = bgHeight + padding
        val left = padding
        val top = padding

        val bgRect = RectF(left, top, right, bottom)
        // A radius of half the height turns both ends into semicircles, giving the pill shape.
        val r = bgRect.height() / 2f
        canvas.drawRoundRect(bgRect, r, r, bgPaint)
        // The same rectangle is filled first and then outlined so the stroke sits on top of the
        // fill.
        canvas.drawRoundRect(bgRect, r, r, strokePaint)

        val x = bgRect.centerX()
        // Subtracting half of descent plus ascent moves the baseline so the glyphs sit centred
        // vertically in the pill.
        val y = bgRect.centerY() - ((textPaint.descent() + textPaint.ascent()) / 2)
        canvas.drawText(content, x, y, textPaint)
        return mutable
    }

}
