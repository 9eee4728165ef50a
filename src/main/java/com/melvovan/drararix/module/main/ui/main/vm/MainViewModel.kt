/*
 * Checks the server for an app update and loads a template list, running each request through
 * launchApiTask with a block that builds the request and an onResult handler. Request parameters
 * come from the app context, the device locale and the install channel. checkUpdate reports
 * through its callback and records the day in MMKV so a non-forced prompt appears at most once a
 * day. loadTemplateList publishes results through templateList and reports failures through
 * onError, and its onComplete is passed on to launchApiTask.
 */
package com.melvovan.drararix.module.main.ui.main.vm

import androidx.lifecycle.MutableLiveData
import com.melvovan.drararix.http.HttpRequestManager
import com.melvovan.drararix.lib.base.ext.launchApiTask
import com.melvovan.drararix.module.main.data.TemplateItem
import com.melvovan.drararix.module.main.data.VersionInfo
import d1.ChannelUtils
import da.AppContext
import e1.LogUtils
import kb.BusinessApiManager
import lb.BusinessApi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import p0.BaseViewModel
import pa.MmkvManager
import r0.LanguageUtils
import r0.LocaleUtils

class MainViewModel : BaseViewModel() {

    /**
     * Set only through postValue on a successful, non-null template response; failures leave the
     * previous value in place for observers.
     */
    val templateList = MutableLiveData<List<TemplateItem>?>()

    fun checkUpdate(onUpdate: (VersionInfo) -> Unit) {
        // Holds the yyyyMMdd day on which a non-forced update was last offered, or null if none
        // was ever stored.
        val lastHasShowUpdateDay = MmkvManager.Instance.get().mmkv?.decodeString("key_update_date", null)
        val currentTimeMillis = System.currentTimeMillis()
        var currentDay = ""
        try {
            val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            val date = Date(currentTimeMillis)
            currentDay = sdf.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A match means a non-forced prompt was already offered today, so no request is sent.
        if (lastHasShowUpdateDay == currentDay) {
            // 一天最多显示一次，避免扰民
            return
        }

        launchApiTask(
            block = {
                val api = BusinessApiManager.get().api()
                val channel = ChannelUtils.getAppChannel(AppContext.get().getContext())
                val lang = LanguageUtils.androidLCToServerLC(LocaleUtils.getLocalLanguageCountry())
                val context = AppContext.get().getContext()
                val appVersionName = try {
                    // If the lookup throws, null is sent as the version.
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                api.checkUpdate(
                    versionName = "479",
                    pid = "479",
                    app = "Android Drararix Photo Editor",
                    channel = channel,
                    version = appVersionName,
                    lang = lang,
                    platform = "android",
                    type = "2"
                )
            },
            onResult = { result ->
                if (result.isSuccess) {
                    // A success with null data calls nothing.
                    result.data?.let { data ->
                        var changeLog: String? = ""
                        // Each entry with text for the local language overwrites changeLog, so
                        // the last such entry's text counts.
                        data.data?.map {
                            // For entries [{lang:"A"}, {}, {lang:"B"}], changeLog goes "A", stays
                            // "A", then "B"; if no entry has the key it stays "".
                            changeLog = it[LanguageUtils.androidLCToServerLC(LocaleUtils.getLocalLanguageCountry())]
                                ?: changeLog
                        }
                        val changeLogList = mutableListOf<String>()
                        if (changeLog?.isNotEmpty() == true) {
                            // Splits only on CRLF, so "Fix\r\nNew" gives ["Fix", "New"], while
                            // text joined by a bare "\n" stays one item.
                            changeLogList.addAll(changeLog!!.split("\r\n"))
                        }

                        // enforcement 强制更新
                        val forceUpdate = data.type == "enforcement"

                        // Forced updates never record the day, so they are offered again on every
                        // call.
                        if (!forceUpdate) {
                            // 一天最多显示一次，避免扰民
                            MmkvManager.Instance.get().setValue("key_update_date", currentDay)
                        }

                        onUpdate(
                            VersionInfo(
                                versionName = data.version,
                                changeLog = changeLogList,
                                forceUpdate = forceUpdate
                            )
                        )
                        // Returning here keeps the success path from reaching the error logging
                        // below.
                        return@launchApiTask
                    }

                    return@launchApiTask
                }

                val error = result.error
                if (error != null && error.errorCode == -102) {
                    // -102: The request version is the latest version.
                    LogUtils.d(mTag, "Check update is the new version.")
                } else {
                    // Any other error, including a null error, is only logged and onUpdate is not
                    // called.
                    LogUtils.d(mTag, "Check update error: ${error?.errorLog}")
                }
            }
        )
    }

    fun loadTemplateList(
        onError: (Boolean) -> Unit,
        onComplete: () -> Unit
    ) {
        // Unlike checkUpdate, this passes onComplete through to launchApiTask.
        launchApiTask(
            block = {
                val manager = BusinessApiManager.get()
                val api = manager.businessApi ?: HttpRequestManager.get().getRetrofit("https://w.service.example/")
                    .create(BusinessApi::class.java).also { manager.businessApi = it }
                var language = LocaleUtils.getLanguage()
                if (language == "zh") {
                    // Chinese keeps "zh" only when the country is "cn"; any other country, for
                    // example "hk", sends "tw".
                    language = if (LocaleUtils.getCountry() == "cn") language else "tw"
                }
                val context = AppContext.get().getContext()
                val versionCode = try {
                    // Falls back to 0 when the package lookup fails.
                    context.packageManager.getPackageInfo(context.packageName, 0).versionCode
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }
                val channel = ChannelUtils.getAppChannel(AppContext.get().getContext())
                // Google Play builds, and Huawei/Samsung builds outside China
                val isGooglePlayChannel = channel == "chn-googleplay" ||
                    ((channel == "chn-huawei" || channel == "chn-samsung") && LocaleUtils.getCountry() != "cn")
                api.getTemplateList(
                    language,
                    versionCode,
                    "android",
                    "0",
                    !isGooglePlayChannel
                )
            },
            onResult = { result ->
                if (result.isSuccess) {
                    // A success with null data neither posts nor calls onError.
                    result.data?.let { templateList.postValue(it) }
                    return@launchApiTask
                }

                val error = result.error
                if (error == null) {
                    // A failed result with no error object reports false.
                    onError(false)
                } else {
                    // True only for error codes -2 and -3; every other code reports false.
                    onError(error.errorCode == -2 || error.errorCode == -3)
                }
            },
            onComplete = {
                onComplete.invoke()
            }
        )
    }
}
