package render

/** The steps a picture goes through in turn, each drawing the texture of the one before into its own target. */
class RenderPipeline {
    val steps = ArrayList<RenderStep>()

    fun addStep(step: RenderStep) {
        steps.add(step)
    }
}

/** One pass of a [RenderPipeline]: setup runs once on the GL thread, draw renders input into a new texture. */
interface RenderStep {
    fun setup()

    fun draw(inputTexture: Int, width: Int, height: Int): Int
}
