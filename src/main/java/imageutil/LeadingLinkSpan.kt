package imageutil

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.bitmap3.AppUtils
import app.bitmap3.ColoredLinkSpan

/** The first link of the terms text: hands the terms of use's title and URL to [launchUrl]. */
open class LeadingLinkSpan(
    activity: FragmentActivity,
    launchUrl: (String, String) -> Unit,
    color: Int,
    textView: TextView,
    isPrivacyPolicy: Boolean = false,
) : ColoredLinkSpan({ AppUtils.openPrivacyOrTerms(activity, isPrivacyPolicy, launchUrl) }, color, textView)
