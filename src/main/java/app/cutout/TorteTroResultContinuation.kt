package app.cutout

class TorteTroResultContinuation(private val cutoutSdk: CutoutSdk) {

    /**
     * Takes no input and always calls getTorteTroResult with null and 0.
     */
    suspend operator fun invoke(): TorteTroUrlInfo {
        return cutoutSdk.getTorteTroResult(null, 0)
    }
}
