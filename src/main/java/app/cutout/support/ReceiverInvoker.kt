/*
 * Wraps a plain CropImageInfo callback so it can be used where a suspend function is expected.
 */
package app.cutout.support

class ReceiverInvoker(private val receiver: ((CropImageInfo) -> Unit)) : suspend (CropImageInfo) -> Unit? {

    override suspend fun invoke(info: CropImageInfo) {
        return receiver.invoke(info)
    }
}
