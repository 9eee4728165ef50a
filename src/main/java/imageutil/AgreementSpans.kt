package imageutil

import android.widget.TextView
import app.bitmap3.ColoredLinkSpan

/** The membership-terms link of the payment agreement text: reports true (the terms page). */
class TermsSpan(onLinkClick: (Boolean) -> Unit, color: Int, tv: TextView) : ColoredLinkSpan({ onLinkClick(true) }, color, tv)

/** The privacy link of the payment agreement text: reports false. */
class PrivacySpan(onLinkClick: (Boolean) -> Unit, color: Int, tv: TextView) : ColoredLinkSpan({ onLinkClick(false) }, color, tv)
