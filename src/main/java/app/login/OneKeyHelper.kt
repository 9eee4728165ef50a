/*
 * Wraps an optional one-key phone login SDK so that every call goes through reflection on a single
 * instance created when the object is first used. Each method first checks isSdkAvailable. When
 * the class is missing, calls do nothing or return false or empty data instead of throwing.
 * Reflection errors are caught, and each log line names only the exception's class.
 * getOperatorInfo combines the SDK's carrier code with names read from ChineseResources.
 */
package app.login

import android.app.Activity
import android.content.Context
import android.util.Log

import android.app.Application

import com.pelnemex.account.base.R
import java.lang.reflect.Method

// The one-key login SDK is optional and is only reached through reflection when it is on the classpath.
object OneKeyHelper {
    /**
     * Non-null only when init both loaded the class and instantiated it; every method gates on
     * this field.
     */
    var sdkClass: Class<*>? = null
    /**
     * The single receiver passed to every invoke call; it stays null if instantiation failed.
     */
    var sdkInstance: Any? = null

    init {
        try {
            sdkClass = Class.forName("com.pelnemex.onekeyjni.onekeysdk.OneKeyUtil")
            // newInstance needs a no-arg constructor it can reach. If it throws, the catch clears
            // sdkClass, so the SDK counts as missing even though the class exists.
            sdkInstance = sdkClass!!.newInstance()
        } catch (e: Exception) {
            sdkClass = null
        }
    }

    fun isSdkAvailable(): Boolean {
        return sdkClass != null
    }

    fun initSDK(application: Application) {
        if (!isSdkAvailable()) return
        try {
            // The lookup asks for exactly an Application parameter. A method declared with another
            // parameter type would not match, and the resulting error is only logged.
            sdkClass!!.getMethod("initSDK", Application::class.java).invoke(sdkInstance, application)
        } catch (e: Exception) {
            Log.e("OneKeyUtil", "initSDK " + e.javaClass.simpleName)
        }
    }

    fun hideLoading() {
        if (!isSdkAvailable()) return
        try {
            // javaPrimitiveType selects a setLoadingVisibility(boolean) signature; a method taking
            // a boxed Boolean would not match.
            val method = sdkClass!!.getMethod("setLoadingVisibility", Boolean::class.javaPrimitiveType)
            method.invoke(sdkInstance, false)
            Log.d("OneKeyUtil", "setLoadingVisibility over!")
        } catch (e: Exception) {
            Log.e("OneKeyUtil", "setLoadingVisibility " + e.javaClass.simpleName)
            e.printStackTrace()
        }
    }

    fun preparePhone() {
        if (!isSdkAvailable()) return
        try {
            val method = sdkClass!!.getMethod("preparePhoneNumber")
            method.invoke(sdkInstance)
            Log.d("OneKeyUtil", "preparePhoneNumber over!")
        } catch (e: Exception) {
            Log.e("OneKeyUtil", "preparePhoneNumber " + e.javaClass.simpleName)
            e.printStackTrace()
        }
    }

    fun tryOneKeyLogin(
        activity: Activity?,
        isSlowNetwork: Boolean,
        showLoading: Boolean,
        onAgreementChange: Function0<*>?,
        onVerificationCode: Function0<*>?,
        actionListener: Function2<*, *, *>
    ): Boolean {
        // Returns false when the SDK is absent or any reflective step throws. It returns true once
        // the loop finishes without an exception, including when no startLogin method was found
        // and nothing was invoked.
        if (!isSdkAvailable()) return false
        try {
            val methods: Array<Method> = sdkClass!!.getMethods()

            var findMethod: Method? = null

            // The last public method named startLogin is the one invoked.
            for (method in methods) {
                if (method.name == "startLogin") {
                    findMethod = method
                }
            }
            if (findMethod != null) {
                // The six arguments are passed by position with no signature check. A count or
                // type mismatch throws IllegalArgumentException, which is caught below and turned
                // into false.
                findMethod.invoke(
                    sdkInstance,
                    activity,
                    isSlowNetwork,
                    showLoading,
                    onAgreementChange,
                    onVerificationCode,
                    actionListener
                )
            }
            Log.e("OneKeyUtil", "oneKeyLoginTry invoke over!")
            return true
        } catch (e: Exception) {
            Log.e("OneKeyUtil", "oneKeyLoginTry " + e.javaClass.simpleName)
            e.printStackTrace()
        }
        return false
    }

    fun finishOneKeyActivity() {
        if (!isSdkAvailable()) return
        try {
            val finish = sdkClass!!.getMethod("finishActivity")
            finish.invoke(sdkInstance)
            Log.d("OneKeyUtil", "finishActivity invoke over!")
        } catch (e: Exception) {
            Log.e("OneKeyUtil", "finishActivity " + e.javaClass.simpleName)
            e.printStackTrace()
        }
    }

    /**
     * The carrier the one-key SDK signs in through, with its terms: [type, name, terms URL]. Name and
     * URL are empty for an unknown carrier or when the SDK is not here or does not answer.
     */
    fun getOperatorInfo(activity: Activity): Array<String> {
        var operatorType = ""
        if (isSdkAvailable()) {
            try {
                // The lookup needs a Context parameter, so the Activity is passed as one. A null
                // or non-String result fails the cast, is caught, and leaves operatorType empty.
                val type = sdkClass!!.getMethod("getOperatorType", Context::class.java).invoke(sdkInstance, activity)
                Log.d("OneKeyUtil", "getOperatorType invoke over!")
                operatorType = type as String
            } catch (e: Exception) {
                Log.e("OneKeyUtil", "getOperatorType " + e.javaClass.simpleName)
            }
        }
        // Carrier names come from the simplified Chinese resources whatever the device locale is.
        val resources = ChineseResources.getChineseResources(activity)
        // For example, "CTCC" gives ["CTCC", its localized name, its terms URL]. An unrecognized
        // or empty type gives [type, "", ""].
        return when (operatorType) {
            "CMCC" -> arrayOf(operatorType, resources.getString(R.string.account_privacy_operator_cmcc),
                "https://wap.cmpassport.com/resources/html/contract.html")
            "CTCC" -> arrayOf(operatorType, resources.getString(R.string.account_privacy_operator_ctcc),
                "https://e.189.cn/sdk/agreement/detail.do?hidetop=true")
            "CUCC" -> arrayOf(operatorType, resources.getString(R.string.account_privacy_operator_cucc),
                "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true")
            else -> arrayOf(operatorType, "", "")
        }
    }

    fun checkPrepared(): Boolean {
        if (!isSdkAvailable()) return false
        try {
            val method = sdkClass!!.getMethod("isPrepared")
            val isPrepared = method.invoke(sdkInstance)
            Log.d("OneKeyUtil", "isPrepared invoke over!")
            // A null or non-Boolean result throws on the cast and is reported as false.
            return (isPrepared as Boolean)
        } catch (e: Exception) {
            Log.e("OneKeyUtil", "isPrepared " + e.javaClass.simpleName)
        }
        return false
    }
}
