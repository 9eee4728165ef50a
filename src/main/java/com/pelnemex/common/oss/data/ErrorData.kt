/*
 * Carries an upload error's numeric code and text cause, optionally with the exception behind it.
 * The three-argument constructor and setMsg append the exception's message to the cause.
 */
package com.pelnemex.common.oss.data

/**
 * 上传错误数据
 */
class ErrorData{
    var code:Int=0
    var cause:String?=null
    /**
     * JVM-transient, so serializers that skip transient fields leave the exception out; Gson does
     * this by default.
     */
    @Transient var exception: Exception?=null

    constructor()

    constructor(code: Int, cause: String?) {
        setMsg(code, cause)
    }
    constructor(code:Int,cause:String?,exception:Exception?){
        setMsg(code,cause,exception)
    }


    fun setMsg(code:Int,cause:String?){
        this.code = code
        this.cause = cause
    }
    fun setMsg(code:Int,cause:String?,exception: Exception?){
        this.code = code
        this.cause = "$cause ${exception?.message}"
        this.exception = exception
    }

    override fun toString(): String {
        return "ErrorData(errorCode=$code, errorCause=$cause, exception=$exception)"
    }


}
