package app.cutout.layer

/**
 * How a layer changed, as CutoutStateListener.updateLayer reports it.
 */
enum class LayerUpdateType {
    ADD,
    REPLACE
}
