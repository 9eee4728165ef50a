package event

/** Posted when a result page closes: 0 goes back to the painting page, 1 goes home. */
class ActivityResultEvent(@JvmField val resultCode: Int)
