/*
 * Builds a JSON label string for produced content, with IDs from a fresh random UUID per call.
 */
package app.cutout.cache

import com.pelnemex.common.DeviceUtil
import app.datastore.ContextHolder
import org.json.JSONObject
import java.util.UUID

object ProduceReportBuilder {

    fun buildProduceReport(userId: String?, source: String): String {
        val usid = UUID.randomUUID().toString()
        // Falls back to the device ID when userId is null, e.g. "USER_<id>_<source>_<uuid>"; the
        // same UUID also fills ReservedCode1 and PropagateID.
        val produceId = "USER_${userId ?: DeviceUtil.getNewDeviceId(ContextHolder.Singleton.instance.context)}_${source}_$usid"
        val propagateId = "TASK_$usid"
        return JSONObject().apply {
            put("Label", "1")
            put("ContentProducer", "ExampleApp")
            put("ProduceID", produceId)
            put("ReservedCode1", usid)
            put("ContentPropagator", "ExampleVendor")
            put("PropagateID", propagateId)
            put("ReservedCode2", "aigc_v1.0")
        }.toString()
    }
}
