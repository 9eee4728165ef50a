package imageutil

import android.widget.TextView
import androidx.fragment.app.FragmentActivity

/** The second link of the terms text: hands the privacy policy's title and URL to [launchUrl]. */
class TrailingLinkSpan(activity: FragmentActivity, launchUrl: (String, String) -> Unit, color: Int, textView: TextView) :
    LeadingLinkSpan(activity, launchUrl, color, textView, true)
