/*
 * Maps a batch item to a repository fetch for its URI, preparing the repository before each fetch.
 */
package cutout.vm

import app.batch.BatchItem
import cutout.repository.CutoutRepository

class InitCallback : Function1<BatchItem, Any?> {
    override fun invoke(item: BatchItem): Any? {
        CutoutRepository.Companion.prepare()
        return CutoutRepository.fetch(item.uri, item, null, 12)
    }
}
