/*
 * Holds account quota and membership values as read by Gson, with equals, hashCode and toString
 * over all fifteen fields. The no-argument constructor gives Gson a way to create an instance, so
 * keys missing from the input keep that constructor's values.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class VipInfo(
    @SerializedName("candy")
    var candy: Long,

    @SerializedName("candy_expired_at")
    val candyExpiredAt: Long,

    @SerializedName("coin")
    private val coin: Long,

    @SerializedName("expired_at")
    val expiredAt: Long,

    @SerializedName("group_expired_at")
    private val groupExpiredAt: Long,

    @SerializedName("is_tried")
    val isTried: Int,

    @SerializedName("license_type")
    private val licenseType: String?,

    @SerializedName("limit")
    val limit: Long,

    @SerializedName("max_devices")
    private val maxDevices: Int,

    @SerializedName("pending")
    private val pending: Int,

    @SerializedName("period_type")
    private val periodType: String?,

    @SerializedName("quota")
    var quota: Long,

    @SerializedName("remained_seconds")
    private val remainedSeconds: Long?,

    @SerializedName("status")
    val status: Int,

    @SerializedName("ai_quota")
    private val aiQuota: Long

) {
    /**
     * Passes 0 to every number and "" to licenseType and periodType, so an instance built this way
     * has remainedSeconds = 0 rather than null, even though that parameter is nullable.
     */
    constructor() : this(0, 0, 0, 0, 0, 0, "", 0, 0, 0, "", 0, 0, 0, 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VipInfo) return false

        if (candy != other.candy) return false
        if (candyExpiredAt != other.candyExpiredAt) return false
        if (coin != other.coin) return false
        if (expiredAt != other.expiredAt) return false
        if (groupExpiredAt != other.groupExpiredAt) return false
        if (isTried != other.isTried) return false
        if (licenseType != other.licenseType) return false
        if (limit != other.limit) return false
        if (maxDevices != other.maxDevices) return false
        if (pending != other.pending) return false
        if (periodType != other.periodType) return false
        if (quota != other.quota) return false
        // remainedSeconds is a Long?, so != treats two nulls as equal and treats null as different
        // from 0.
        if (remainedSeconds != other.remainedSeconds) return false
        if (status != other.status) return false
        if (aiQuota != other.aiQuota) return false

        return true
    }

    /**
     * Folds fields into a running value multiplied by 31, adding Ints directly and Longs through
     * their hashCode; for example candy = 1 and candyExpiredAt = 0 give 31 * 1 + 0 = 31 after two
     * steps.
     */
    override fun hashCode(): Int {
        var result = candy.hashCode()
        result = 31 * result + candyExpiredAt.hashCode()
        result = 31 * result + coin.hashCode()
        result = 31 * result + expiredAt.hashCode()
        result = 31 * result + groupExpiredAt.hashCode()
        result = 31 * result + isTried
        // licenseType is nullable; Kotlin's hashCode() on a nullable receiver returns 0 for null,
        // which matches the explicit ?: 0 used for remainedSeconds.
        result = 31 * result + licenseType.hashCode()
        result = 31 * result + limit.hashCode()
        result = 31 * result + maxDevices
        result = 31 * result + pending
        result = 31 * result + periodType.hashCode()
        result = 31 * result + quota.hashCode()
        result = 31 * result + (remainedSeconds?.hashCode() ?: 0)
        result = 31 * result + status
        result = 31 * result + aiQuota.hashCode()
        return result
    }

    override fun toString(): String {
        return "VipInfo(candy=$candy, candyExpiredAt=$candyExpiredAt, coin=$coin, expiredAt=$expiredAt, " +
                "groupExpiredAt=$groupExpiredAt, isTried=$isTried, licenseType=$licenseType, " +
                "limit=$limit, maxDevices=$maxDevices, pending=$pending, periodType=$periodType, " +
                "quota=$quota, remainedSeconds=$remainedSeconds, status=$status, aiQuota=$aiQuota)"
    }
}
