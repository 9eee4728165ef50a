/*
 * Holds account detail values that Gson reads as the vip_detail value of FreeTrialPoint: mostly
 * Long numbers, plus two optional strings and a few Ints. Only candy and quota are var; the rest
 * are val, so Kotlin code cannot reassign them after construction. equals and hashCode cover all
 * fifteen properties in one order, and FreeTrialPoint's own equality and hash depend on them.
 */
package app.trial

import com.google.gson.annotations.SerializedName

class VipDetail {

    @SerializedName("ai_quota")
    val aiQuota: Long = 0

    /**
     * A var, so other code can change candy after parsing. That changes this object's equals and
     * hashCode, and so the result of any FreeTrialPoint that holds it.
     */
    @SerializedName("candy")
    var candy: Long = 0

    @SerializedName("candy_expired_at")
    val candyExpiredAt: Long = 0

    @SerializedName("coin")
    val coin: Long = 0

    @SerializedName("expired_at")
    val expiredAt: Long = 0

    @SerializedName("group_expired_at")
    val groupExpiredAt: Long = 0

    @SerializedName("is_tried")
    val isTried: Int = 0

    /**
     * Nullable with an empty-string default. A missing key leaves "", while an explicit JSON null
     * stores null, and equals treats these two as different.
     */
    @SerializedName("license_type")
    val licenseType: String? = ""

    @SerializedName("limit")
    val limit: Long = 0

    @SerializedName("max_devices")
    val maxDevices: Int = 0

    @SerializedName("pending")
    val pending: Int = 0

    @SerializedName("period_type")
    val periodType: String? = ""

    /**
     * Like candy, quota is a var, and changing it changes equality and hashing for this object and
     * its FreeTrialPoint.
     */
    @SerializedName("quota")
    var quota: Long = 0

    /**
     * A boxed nullable Long that defaults to 0. equals compares the values, and hashCode gives 0
     * both for null and for a stored 0.
     */
    @SerializedName("remained_seconds")
    val remainedSeconds: Long? = 0

    @SerializedName("status")
    val status: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VipDetail) return false
        return this.candy == other.candy &&
                this.candyExpiredAt == other.candyExpiredAt &&
                this.coin == other.coin &&
                this.expiredAt == other.expiredAt &&
                this.groupExpiredAt == other.groupExpiredAt &&
                this.isTried == other.isTried &&
                this.licenseType == other.licenseType &&
                this.limit == other.limit &&
                this.maxDevices == other.maxDevices &&
                this.pending == other.pending &&
                this.periodType == other.periodType &&
                this.quota == other.quota &&
                this.remainedSeconds == other.remainedSeconds &&
                this.status == other.status &&
                this.aiQuota == other.aiQuota
    }

    /**
     * Folds each Long to an Int as x xor (x ushr 32), then combines the parts with multiplier 31
     * in equals order, ending with aiQuota. Example: candy = 5000000000 (0x12A05F200) has high
     * word 1 and low word 0x2A05F200, which fold to 0x2A05F201.
     */
    override fun hashCode(): Int {
        var result = ((((candy xor (candy ushr 32))).toInt() * 31 + ((candyExpiredAt xor (candyExpiredAt ushr 32))).toInt()) * 31 + ((coin xor (coin ushr 32))).toInt()) * 31 + ((expiredAt xor (expiredAt ushr 32))).toInt()
        result = (result * 31 + ((groupExpiredAt xor (groupExpiredAt ushr 32))).toInt()) * 31 + isTried
        result = (result * 31 + (licenseType?.hashCode() ?: 0)) * 31
        result = (((result + ((limit xor (limit ushr 32))).toInt()) * 31 + maxDevices) * 31 + pending) * 31
        result = ((result + (periodType?.hashCode() ?: 0)) * 31 + ((quota xor (quota ushr 32))).toInt()) * 31
        result = ((result + (remainedSeconds?.hashCode() ?: 0)) * 31 + status) * 31
        // aiQuota writes the xor with its operands swapped, which gives the same fold as the other
        // Longs.
        return result + ((aiQuota ushr 32) xor aiQuota).toInt()
    }

    /**
     * Prints the properties in equals order with aiQuota last. A null licenseType, periodType or
     * remainedSeconds appears as null.
     */
    override fun toString(): String {
        return "VipDetail(candy=" + this.candy + ", candyExpiredAt=" + this.candyExpiredAt + ", coin=" + this.coin + ", expiredAt=" + this.expiredAt + ", groupExpiredAt=" + this.groupExpiredAt + ", isTried=" + this.isTried + ", licenseType=" + this.licenseType + ", limit=" + this.limit + ", maxDevices=" + this.maxDevices + ", pending=" + this.pending + ", periodType=" + this.periodType + ", quota=" + this.quota + ", remainedSeconds=" + this.remainedSeconds + ", status=" + this.status + ", aiQuota=" + this.aiQuota + ")"
    }
}
