package widget

/**
 * Runs when the brush's merge request starts. The panel shows its loading state before the request
 * is built, so nothing more is done here; kind names the variant its caller builds.
 */
class MergeStartAction(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
