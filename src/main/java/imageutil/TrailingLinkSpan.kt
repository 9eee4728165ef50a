package imageutil

import android.app.Activity
import android.widget.TextView

/** The second link of the terms text: the privacy policy. */
class TrailingLinkSpan(activity: Activity, launchUrl: (String, String) -> Unit, color: Int, textView: TextView) :
    LeadingLinkSpan(activity, launchUrl, color, textView, "https://imagetool.example/app-privacy?isapp=1")
