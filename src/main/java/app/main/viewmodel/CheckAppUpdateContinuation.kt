/*
 * Runs one update check as a flow body and emits exactly one value. It emits null when today's
 * date matches the value under key_update_date, and otherwise a VersionInfo built from the
 * server's UpdateData. That data comes from a GET to the host URL plus the product's updates path,
 * sent with the api's headers and combined params, and a network or parsing failure throws before
 * anything is emitted.
 */
package app.main.viewmodel

import app.api.UpdateResponseHandler
import app.common.util.TimeUtils
import app.feedback.FeedbackHostApi
import app.http.request.GetRequestBuilder
import app.kv.KvStore
import app.support.SupportApi
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.support.data.PostData
import com.pelnemex.support.data.UpdateData
import com.melvovan.drararix.module.main.data.VersionInfo
import kotlinx.coroutines.flow.FlowCollector
import network.ResponseParser

class CheckAppUpdateContinuation {
    public suspend fun collect(collector :FlowCollector<Any?>) {
        // A non-forced update is only offered once per day
        val lastCheckDate = KvStore.instance.mmkv?.d("key_update_date", null)
        val today = TimeUtils.formatDate(System.currentTimeMillis(), "")
        if (lastCheckDate == today) {
            collector.emit(null)
            return
        }
        val api = FeedbackHostApi()
        val path = "/v2/client/updates/" + AppConfig.meta().getProId()
        val params = PostData.getUpdateData()
        val url = SupportApi.getHostUrl() + path
        val build: GetRequestBuilder = GetRequestBuilder()
        build.setUrl(url)
        build.setHeaders(api.getHeader())
        build.setParams(api.combineParams(params))
        val response = build.build().execute()
        val update_data: UpdateData =
            ResponseParser.handleResponse(response, UpdateData::class.java, UpdateResponseHandler(api, 1))
        val changeLog = update_data.selectChangeLog()
        val changelogs = ArrayList<String>()
        if (changeLog.length > 0) {
            // Splitting on CRLF turns "Fix A\r\nFix B" into two pieces, which pass through
            // ol.v_2.W before being added; an empty changelog adds nothing.
            changelogs.addAll(ol.v_2.W(changeLog.split("\r\n")))
        }
        val enforcement = update_data.isEnforcement()
        // Forced updates skip this call, so the next check on the same day still reaches the
        // server.
        if (!enforcement) {
            KvStore.instance.mmkv?.l("key_update_date", today)
        }
        val versionInfo = VersionInfo(
            update_data.getVersion(),
            changelogs,
            enforcement
        )
        collector.emit(versionInfo)
    }
}
