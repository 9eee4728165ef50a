/*
 * Builds analytics events as string maps and hands them to StatisticsReporter.report, always
 * through sendEvent, which lays each event's own keys over a fresh set of shared device, app,
 * locale, user and membership fields. Shared fields are rebuilt on every send, so they reflect
 * state at that moment. An event is marked by its name as a key with value "1", plus attribute
 * keys. Several helpers turn a numeric code or a measured value into an event name or a bucket
 * first, and some send two events for one call.
 */
package analytics2

import android.os.Build
import app.user.UserManager
import app.vip.VipManager
import appcontext.AppContextHolder
import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.LocalEnvUtil
import app.statistics.StatisticsReporter

class AnalyticsLogger {
    companion object {
        /**
         * Volatile together with the second check inside synchronized in getInstance lets the fast
         * path skip the lock while concurrent first callers still end up sharing one instance.
         */
        @Volatile
        private var instance: AnalyticsLogger? = null

        fun getInstance(): AnalyticsLogger {
            return instance ?: synchronized(this) {
                instance ?: AnalyticsLogger().also { instance = it }
            }
        }

        // 构建基础参数
        fun buildCommonParams(): HashMap<String, String?> {
            // Returns a new mutable map on each call, so sendEvent can merge into it without
            // touching other events; values may be null until sendEvent flattens them.
            return hashMapOf(
                "_uuid_" to DeviceUtil.getNewDeviceId(AppContextHolder.instance.context),
                "_mobile_" to "android",
                "_version_" to run {
                    val context = AppContextHolder.instance.context
                    // If the package lookup throws, the trace is printed and null flows into
                    // orEmpty, so the version key is still present with an empty value.
                    try {
                        context.packageManager.getPackageInfo(context.packageName, 0).versionName
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }.orEmpty(),
                "_language_" to LocalEnvUtil.getLanguage(),
                "_country_" to LocalEnvUtil.getCountry(),
                "_uid_" to (UserManager.getInstance().userId ?: ""),
                "_model_" to "${Build.MANUFACTURER} ${Build.MODEL}",
                "_user_" to if (VipManager.getInstance().vipInfo?.isTried == 1) "_1_" else "_0_",
                "_os_" to "android ${Build.VERSION.SDK_INT}"
            )
        }

        /** A failed login by method, with why (reason), the server code and its message. */
        fun trackLoginFailure(method: String?, reason: String?, code: String?, message: String?) =
            sendEvent(mapOf("account_login_fail" to "1", "module" to "account", "method" to method, "reason" to reason, "code" to code, "message" to message))

        // 统一事件发送方法
        fun sendEvent(params: Map<String, String?>) {
            // Event keys go in after the shared ones, so a caller key with the same name, such as
            // "_uid_", replaces the shared value.
            val commonParams = buildCommonParams().apply { putAll(params) }
            // Nulls become empty strings here; e.g. trackLoginFailure with a null reason reports
            // "reason" as "".
            StatisticsReporter.report(commonParams.mapValues { it.value.orEmpty() })
        }

        // 无参数事件
        fun logEvent(eventName: String) {
            // Sends only the flag key plus the shared fields, with no attributes.
            sendEvent(mapOf(eventName to "1"))
        }




        /**
        换新token埋点
         */
        fun logNewToken(requestUrl: String,userName:String?) {
            sendEvent(mapOf(
                "request_new_token" to "1",
                "request_url" to requestUrl,
                "user_info" to (userName?:"")
            ))
        }

        fun logTemplateSelect(type: String?, templateName: String?) {
            sendEvent(
                mapOf(
                    "click_TemplatePage_Template" to "1",
                    "_type_" to (type ?: ""),
                    "_template_name_" to (templateName ?: "")
                )
            )
        }

        fun logUploadSize(width: Int) {
            // Each bucket includes its lower bound: 719 gives "720P", 1080 gives "1080-2K", 4096
            // falls to the last bucket, and zero or negative widths land in "720P".
            val level = when {
                width < 720 -> "720P"
                width >= 720 && width < 1080 -> "720P-1080P"
                width >= 1080 && width < 2048 -> "1080-2K"
                width >= 2048 && width < 4096-> "2K-4K"
                else -> "4K以上"
            }
            sendEvent(
                mapOf(
                    "click_addPhoto_uploadPicture_size" to "1",
                    "_size_" to level
                )
            )
        }

        /*****
         *
         * 抠图
         * */
        fun logCutoutExpose(cutoutWay: Int) {
            val params = hashMapOf(
                "expose_CutoutPage_cutout" to "1",
                "_source_" to cutoutWay.toString()
            )
            sendEvent(params)
        }






        /**
         * True reports "_type_" as "j", false as "p".
         */
        fun logSaveClick(vipState: Boolean) {
            sendEvent(mapOf(
                "_type_" to if (vipState) "j" else "p",
                "click_save_type" to "1",
            ))
        }








        fun logNoTrialClick(vipState: Int) {
            sendEvent(mapOf(
                "click_VIPFunction_NoTrial" to "1",
                "_source_" to vipState.toString()
            ))

        }








        /**
         * 显示VIP页面
         */
        fun logVipExpose( vipState: Int) {
            // Only these codes send the VIPFunction exposure, with the code as "_source_". No code
            // here appears in the when below, so each call sends at most one event: 3805 sends
            // only this one, 900 sends only the AIPortrait one, and 100 sends nothing.
            if (vipState == 3801||
                vipState == 3802||
                vipState == 3803||
                vipState == 3804||
                vipState == 3805||
                vipState == 3806||
                vipState == 3807||
                vipState == 3808||
                vipState == 3809||
                vipState == 4000||
                vipState == 8000||
                vipState == 8001||
                vipState == 8002||
                vipState == 8003||
                vipState == 8004||
                vipState == 8005||
                vipState == 8006 ) {
                sendEvent(mapOf(
                    "expose_VIPPage_VIPFunction" to "1",
                    "_source_" to vipState.toString()
                ))
            }
            // Stays null for codes the when does not list, so nothing is sent for them.
            var eventName:String?=null
            when (vipState) {
                200,201,205->{
                    eventName = "expose_VIPPage_FixBlur"
                }
                204->{
                    eventName = "expose_VIPPage_Colorize2"
                }
                1100->{
                    eventName = "expose_VIPPage_Colorize"
                }
                800,-> {
                    eventName = "expose_VIPPage_AIRaldeRa"
                }
                801 -> {
                    eventName = "expose_VIPPage_AIRaldeRa"
                }

                900 -> {
                    eventName ="expose_VIPPage_AIPortrait"
                }
                901->{
                    eventName ="expose_VIPPage_AIPortrait"
                }
                1200 -> {
                    eventName ="expose_VIPPage_ArtGenerator"
                }
                1201 -> {
                    eventName ="expose_VIPPage_ArtGenerator"
                }
                700 -> {
                    eventName ="expose_VIPPage_TaltaLix"
                }
                1000->{
                    eventName ="expose_VIPPage_AIPortraitBackground"
                }
            }
            // Goes through logEvent, so these exposures carry no "_source_".
            eventName?.let { logEvent(it) }
        }

        /**
         * 购买失败
         */
        fun logPurchaseFailed(purchaseType:Int,reason:String?, bill: Map<String, String>?) {
            // The nullable reason makes this a map of nullable strings, so bill can be merged in;
            // bill entries go in after, so a bill key such as "_reason_" replaces the given
            // reason.
            val params = hashMapOf(
                "_purchase_failed_" to "1",
                "_purchase_type_" to purchaseType.toString(),
                "_reason_" to reason
            )
            if (bill!=null){
                params.putAll(bill)
            }
            sendEvent(params)
        }


        /**
         * Always sends the Paysuccess event with the code as "_source_", then at most one more.
         * For example, 1602 sends only the first event, with "_name_"; 800 also sends the RaldeRa
         * event with "_resource_" "2"; 600 also sends "click_pay_paySucess".
         */
        fun logPaySuccess(purchaseType: Int, productID: String?) {
            var eventName: String? = null
            val params = linkedMapOf(
                "click_VIPPage_Paysuccess" to "1",
                "_source_" to purchaseType.toString()
            )
            if (purchaseType == 1602) {
                // A null product id is sent as an empty name rather than leaving the key out.
                params["_name_"] = productID ?: ""
            }
            sendEvent(params)

            when (purchaseType) {
                600 -> {
                    eventName = "click_pay_paySucess"
                }
                400,402 ,401-> {
                    eventName ="click_retouch_pay_paySucess"
                }
                200,205,201 -> {
                    eventName ="click_VIPPage_FixBlur_PaySuccess"
                }
                204->{
                    eventName ="click_VIPPage_Colorize2_PaySuccess"
                }
                // These branches send their own event with a "_resource_" value and leave
                // eventName null, so the last step does not send again.
                700,701,1000,1001 -> {
                    sendEvent(linkedMapOf(
                        "click_VIPPage_AIBackgroud_PaySuccess" to "1",
                        "_resource_" to "1"
                    ))
                }
                1100 -> {
                    eventName ="click_VIPPage_Colorize_PaySuccess"
                }
                800,801 -> {
                    sendEvent(linkedMapOf(
                        "click_VIPPage_RaldeRa_PaySuccess" to "1",
                        "_resource_" to "2"
                    ))
                }
                900,901-> {
                    eventName ="click_VIPPage_AIPortrait_PaySuccess"
                }
                1200,1201->{
                    sendEvent(linkedMapOf(
                        "click_VIPPage_AIArt_PaySuccess" to "1",
                        "_resource_" to "0"
                    ))

                }
                1300,1301 -> {
                    eventName ="click_IdPhotos_pay_paySucess"
                }
                300,500,1500,302,1600 -> {
                    eventName ="click_drararixTag_paySuccess"
                }
                301,501,1501,303,1601 -> {
                    eventName ="expose_removelogo_paySuccess"
                }
                601,602, 603 -> {
                    eventName ="click_saveAll_buyPage_buySucess"
                }
                1700->{
                    eventName ="click_GuidePage_PaySuccess"
                }
            }
            // Sends the name with no attributes other than the shared ones.
            eventName?.let { sendEvent(linkedMapOf(it to "1")) }
        }



        fun logTaskDuration(eventId:Int,eventType:String,time:Long){

            val timeType = when {
                // Integer division gives whole units before bucketing: 2999 gives 2 and bucket 1,
                // 5999 gives 5 and bucket 2, 6000 gives 3, and 30000 gives 30 and falls to 8. The
                // ranges join with no gaps, and negative times give bucket 1.
                time / 1000 < 3 -> 1
                time / 1000 in 3..5 -> 2
                time / 1000 in 6..8 -> 3
                time / 1000 in 9..12 -> 4
                time / 1000 in 13..16 -> 5
                time / 1000 in 17..19 -> 6
                time / 1000 in 20..29 -> 7
                else -> 8
            }
            // The caller's eventType becomes the flag key, while the id and the bucket go in as
            // strings.
            val params =mapOf(
                eventType to "1",
                "task_id" to eventId.toString(),
                "task_duration" to timeType.toString()
            )
            sendEvent(params)

            // Writes only the event's own keys, without the shared fields, to logcat at error
            // level.
            android.util.Log.e("LogHelper", "logParams: "+params )
        }





        /*****
        完成按钮事件埋点
        人工消除 0关闭 1打开
        文字去除 0关闭 1打开
         */
        fun logRetouchFinish(manuRemove:Boolean,textRemove:Boolean) {
           // Each switch is sent as "1" when on and "0" when off.
           sendEvent(mapOf(
               "click_RetouchPage_Finish" to "1",
               "_ManualRemove_State_" to (if (manuRemove)1 else 0).toString(),
               "_TextRemove_State_" to (if (textRemove)1 else 0).toString()
           ))
        }

    }

}
