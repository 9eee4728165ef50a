/*
 * Builds analytics events as flat string maps and hands them to StatisticsReporter. Nearly every
 * tracking method goes through sendParams, which starts from commonParams and overlays the event's
 * own entries; trackEvent builds the same common map itself and adds one key. commonParams is
 * recomputed on every call, so the device id, app version, locale, user id, model, VIP flag and OS
 * level always reflect the moment of reporting. Event flags are keys set to "1", and several
 * methods first turn raw numbers such as sizes, durations or source codes into buckets or extra
 * event names. The lazily created singleton is never used by these static methods.
 */
package app.analytics

import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import appcontext.AppContextHolder
import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.LocalEnvUtil
import app.user.UserManager
import app.vip.VipManager
import app.statistics.StatisticsReporter

class EventTracker {
    companion object {
        @Volatile
        @JvmField
        var instance: EventTracker? = null

        fun getInstance(): EventTracker {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = EventTracker()
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun commonParams() :HashMap<String,String>{
            // A new map is built on every call, so callers can add to or change it without
            // affecting later events.
            var params = hashMapOf<String,String>()
            val context =AppContextHolder.instance.getContext()
            params["_uuid_"] = DeviceUtil.getNewDeviceId(context)
            params["_mobile_"] = "android"
            var versionName: String? = null
            // If the package lookup throws, versionName stays null, and the empty-string fallback
            // below is used.
            try {
                // 获取包管理者对象
                val packageManager: PackageManager = context.getPackageManager()
                // 获取包的信息
                val info = packageManager.getPackageInfo(context.packageName, 0)
                versionName = info.versionName
            } catch (e: Exception) {
                e.printStackTrace()
            }
            params["_version_"] = versionName ?: ""
            params["_language_"] = LocalEnvUtil.getLanguage()
            params["_country_"] = LocalEnvUtil.getCountry()

            // A missing user id is sent as an empty string, so the _uid_ key is always present.
            params["_uid_"] = UserManager.getInstance().userId?:""
            params["_model_"] = "${Build.MANUFACTURER} ${Build.MODEL}"
            val vipInfo = VipManager.getInstance().vipInfo
            // "_1_" is sent only when vipInfo exists and its status is exactly 1; a null vipInfo
            // or any other status gives "_0_".
            params["_user_"] = if( vipInfo != null && vipInfo?.status == 1){
                "_1_"
            }else{
                "_0_"
            }
            params["_os_"] = "android ${Build.VERSION.SDK_INT}"
            return params
        }

        @JvmStatic
        fun trackEvent(key: String){
           val params = commonParams()
            // The event key is written after the common fields, so a key that matches a common
            // field name replaces that field.
            params[key] = "1"
           StatisticsReporter.report(params)
        }

        /** An event by name ("1") with its fields; a null field is sent empty. */
        @JvmStatic
        fun track(event: String, params: Map<String, String?>) = sendParams(params.mapValues { it.value.orEmpty() } + (event to "1"))

        @JvmStatic
        fun sendParams(params: Map<String,String>){
            val commParams = commonParams()
            // Caller entries are merged last, so they override common fields of the same name; for
            // example, passing "_uid_" replaces the current user id.
            commParams.putAll(params)
            StatisticsReporter.report(commParams)
        }

        @JvmStatic
        fun trackLogin(method: String) = sendParams(mapOf("click_LoginPage_Login" to "1", "_method_" to method))

        @JvmStatic
        fun trackUploadSize(size: Int){
            // Buckets use strict less-than, so a boundary value falls into the higher range: size
            // 720 gives "720P-1080P", 1000 also gives "720P-1080P", and 4096 or more gives "4K以上".
            var level = if(size < 720){
                "720P"
            }else if(size < 1080){
                "720P-1080P"
            }else if(size < 2048){
                "1080-2K"
            }else if(size < 4096){
                "2K-4K"
            }else{
                "4K以上"
            }
            sendParams(mapOf("click_addPhoto_uploadPicture_size" to "1","_size_" to level))
        }

        @JvmStatic
        fun trackTemplateClick(type: String?, tempName: String?){
            // Null type or template name is sent as an empty string, so both keys are always
            // present.
            sendParams(mapOf("click_TemplatePage_Template" to "1","_type_" to (type?:""),"_template_name_" to (tempName?:"")))
        }


        @JvmStatic
        fun trackNoTrialClick(source: Int){
            sendParams(mapOf("click_VIPFunction_NoTrial" to "1","_source_" to source.toString()))
        }

        @JvmStatic
        fun trackSaveType(isAds: Boolean){
            val params = hashMapOf<String,String>()
            if(isAds){
                params["_type_"]  =  "j"
            }else{
                params["_type_"]  =  "p"
            }
            params["click_save_type"] = "1"
            sendParams(params)
        }

        @JvmStatic
        fun trackRetouchFinish(manualRemove: Boolean,textRemove: Boolean){
            sendParams(mapOf("click_RetouchPage_Finish" to "1",
                "_ManualRemove_State_" to if(manualRemove) "1" else "0",
                "_TextRemove_State_" to if(textRemove) "1" else "0"))
        }

        @JvmStatic
        fun trackTokenRequest(requestUrl: String, userInfo: String?){
            sendParams(mapOf("request_new_token" to "1","request_url" to requestUrl,"user_info" to (userInfo?:"")))
        }

        @JvmStatic
        fun trackTaskDuration(taskType: Int,tag: String,duration: Long) {
            // Integer division drops the fraction: 5999 gives 5 seconds and bucket 2, 30000 or
            // more all fall into bucket 8, and a negative duration falls into bucket 1.
            val seconds = duration / 1000
            val range = when {
                seconds < 3 -> 1
                seconds < 6 -> 2
                seconds < 9 -> 3
                seconds < 13 -> 4
                seconds < 17 -> 5
                seconds < 20 -> 6
                seconds < 30 -> 7
                else -> 8
            }
            // The caller's tag becomes the event key set to "1", and the same map that was sent is
            // then logged at error level.
            var params = mapOf(tag to "1","task_id" to taskType.toString(),"task_duration" to range.toString())
            sendParams(params)
            Log.e("LogHelper", "logParams: $params" )
        }

        @JvmStatic
        fun trackCutoutExpose(source: Int){
            sendParams(mapOf("expose_CutoutPage_cutout" to "1","_source_" to source.toString()))
        }

        @JvmStatic
        fun trackPaySuccess(source: Int,productId: String?){
            val params = mutableMapOf("click_VIPPage_Paysuccess" to "1","_source_" to source.toString())
            // Only source 1602 carries the product name; any other source leaves _name_ out even
            // when a productId is given.
            if (source == 1602) {
                params["_name_"] = productId ?: ""
            }
            sendParams(params)

            // This is a second, separate report after the general pay-success event. Sources that
            // match no branch, such as 1602, produce only the first report, while matching sources
            // produce two, each with its own set of common fields.
            when (source) {
                in listOf(200, 201, 205) -> sendParams(mapOf("click_VIPPage_FixBlur_PaySuccess" to "1"))
                204 -> sendParams(mapOf("click_VIPPage_Colorize2_PaySuccess" to "1"))
                in listOf(
                    300,
                    302,
                    500,
                    1500,
                    1600
                ) -> sendParams(mapOf("click_drararixTag_paySuccess" to "1"))
                in listOf(
                    301,
                    303,
                    501,
                    1501,
                    1601
                ) -> sendParams(mapOf("expose_removelogo_paySuccess" to "1"))
                in listOf(400, 401, 402) -> sendParams(mapOf("click_retouch_pay_paySucess" to "1"))
                600 -> sendParams(mapOf("click_pay_paySucess" to "1"))
                in listOf(601, 602, 603) -> sendParams(mapOf("click_saveAll_buyPage_buySucess" to "1"))
                in listOf(700, 701, 1000, 1001) -> sendParams(
                    mapOf(
                        "click_VIPPage_AIBackgroud_PaySuccess" to "1",
                        "_resource_" to "1"
                    )
                )
                in listOf(800, 801) -> sendParams(
                    mapOf(
                        "click_VIPPage_RaldeRa_PaySuccess" to "1",
                        "_resource_" to "2"
                    )
                )
                in listOf(900, 901) -> sendParams(mapOf("click_VIPPage_AIPortrait_PaySuccess" to "1"))
                1100 -> sendParams(mapOf("click_VIPPage_Colorize_PaySuccess" to "1"))
                in listOf(1200, 1201) -> sendParams(
                    mapOf(
                        "click_VIPPage_AIArt_PaySuccess" to "1",
                        "_resource_" to "0"
                    )
                )
                in listOf(1300, 1301) -> sendParams(mapOf("click_IdPhotos_pay_paySucess" to "1"))
                1700 -> sendParams(mapOf("click_GuidePage_PaySuccess" to "1"))

            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun trackPurchaseFailed(type: Int, code:String?, params: Map<String,String>?){
            // Caller params are merged after the fixed keys, so a caller key named _purchase_type_
            // or _reason_ replaces the value set here.
            val map = hashMapOf("_purchase_failed_" to "1","_purchase_type_" to type.toString(),"_reason_" to code)
            if(params!= null){
                map.putAll(params)
            }
            sendParams(map as Map<String, String>)
        }

        @JvmStatic
        fun trackVipPage(source: Int){
            when(source){
                // Listed sources get the VIP-function exposure event with their source code. None
                // of these values appear in the mapping below, so each call reports at most one
                // event.
                3801,3802,3803,3804,3805,3806,3807,3808,3809,4000,8000,8001,8002,8003,8004,8005,8006 -> {
                    sendParams(mapOf("expose_VIPPage_VIPFunction" to "1","_source_" to source.toString()))
                }
            }

            // Sources 200, 201 and 205 all map to the same FixBlur exposure name. Unmapped sources
            // yield null and send nothing from this step.
            val mark = when(source){
                200,201-> "expose_VIPPage_FixBlur"
                204-> "expose_VIPPage_Colorize2"
                205-> "expose_VIPPage_FixBlur"
                700-> "expose_VIPPage_TaltaLix"
                1000 -> "expose_VIPPage_AIPortraitBackground"
                1100-> "expose_VIPPage_Colorize"
                800,801-> "expose_VIPPage_AIRaldeRa"
                900,901-> "expose_VIPPage_AIPortrait"
                1200,1201 -> "expose_VIPPage_ArtGenerator"
                else -> null
            }

            // The mapped name is reported through trackEvent as a "1" flag together with the
            // common fields.
            mark?.run {
                trackEvent(mark)
            }
        }
    }

}
