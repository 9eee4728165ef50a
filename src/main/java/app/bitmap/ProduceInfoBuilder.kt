/*
 * Builds a JSON string of provenance fields for generated content. A fresh UUID per call ties
 * ProduceID, ReservedCode1 and PropagateID together. ProduceID embeds the user id or, when it is
 * null, the device id.
 */
package app.bitmap

import appcontext.AppContextHolder
import com.pelnemex.common.DeviceUtil
import org.json.JSONObject
import java.util.UUID

object ProduceInfoBuilder {
    fun buildProduceInfo(userId: String?, contentPropagator: String?): String {
        val taskId = UUID.randomUUID().toString()
        val contentProducer = userId ?: DeviceUtil.getNewDeviceId(AppContextHolder.getInstance().getContext())
        val produceId = "USER_${contentProducer}_${contentPropagator}_${taskId}"
        val propagateId = "TASK_$taskId"

        return JSONObject().apply {
            put("Label", "1")
            // ContentProducer and ContentPropagator hold fixed values, not the arguments.
            put("ContentProducer", "DraraRix")
            put("ProduceID", produceId)
            put("ReservedCode1", taskId)
            put("ContentPropagator", "Acme Service")
            put("PropagateID", propagateId)
            put("ReservedCode2", "aigc_v1.0")
        }.toString()
    }
}
