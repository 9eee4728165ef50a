package gpuimage

import gpufilter.GpuFilter

/** Sets up [filter] on the GL thread and makes it the one the renderer draws through. */
class FilterRunnable(private val renderer: ImageRenderer, private val filter: GpuFilter) : Runnable {
    override fun run() {
        filter.init()
        renderer.filter = filter
    }
}
