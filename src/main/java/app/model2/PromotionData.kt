/*
 * Holds one promotion record as read by Gson, with equals, hashCode and toString that compare by
 * value over all fifteen fields. Gson fills the backing fields directly, so the Kotlin
 * initializers stay in place as defaults for keys missing from the input. All three methods read
 * the same fields, including the private ones that have no getter.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Fields are bound by the @SerializedName keys, not by property names. The status key is spelled "Status" with
 * a capital S, unlike the other keys. Private setters keep the values read-only outside the class.
 */
class PromotionData {

    /**
     * id has no getter at all, yet it still takes part in equals, hashCode and toString, so two
     * promotions that differ only in id are unequal.
     */
    @SerializedName(value = "id")
    private var id: Int = 0

    @SerializedName(value = "promote_id")
    var promoteId: Int = 0
        private set


    @SerializedName(value = "countdown_switch")
    var countdownSwitch: Int = 0
        private set

    @SerializedName(value = "end_time")
    var endTime: Long = 0L
        private set

    @SerializedName(value = "start_time")
    var startTime: Long = 0L
        private set

    @SerializedName(value = "image_url_back")
    var imageUrlBack: String? = null
        private set

    @SerializedName(value = "image_url_default")
    var imageUrlDefault: String? = null
        private set


    @SerializedName(value = "language")
    private var language: String? = null

    // 折扣名
    @SerializedName(value = "name")
    private var name: String? = null

    /**
     * proId is a nullable Int, unlike promoteId, so a missing key leaves it null rather than 0,
     * and equals and hashCode treat null as a value of its own.
     */
    @SerializedName(value = "pro_id")
    private var proId: Int? = null

    // 状态
    @SerializedName(value = "Status")
    var status: Int = 0
        private set

    // 子标题
    @SerializedName(value = "subtitle")
    private var subtitle: String? = null


    @SerializedName(value = "title")
    var title: String? = null
        private set


    @SerializedName(value = "product_id")
    var productId: String? = null
        private set

    @SerializedName(value = "button_color")
    var buttonColor: String? = null
        private set

    /**
     * Compares every field, private ones included, so it must stay in step with hashCode, which
     * reads the same fifteen fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionData) return false

        if (id != other.id) return false
        if (promoteId != other.promoteId) return false
        if (countdownSwitch != other.countdownSwitch) return false
        if (endTime != other.endTime) return false
        if (startTime != other.startTime) return false
        if (imageUrlBack != other.imageUrlBack) return false
        if (imageUrlDefault != other.imageUrlDefault) return false
        if (language != other.language) return false
        if (name != other.name) return false
        if (proId != other.proId) return false
        if (status != other.status) return false
        if (subtitle != other.subtitle) return false
        if (title != other.title) return false
        if (productId != other.productId) return false
        if (buttonColor != other.buttonColor) return false

        return true
    }

    /**
     * Folds each field into a running value multiplied by 31, with null fields adding 0 and Longs
     * adding their own hashCode; for example id = 1 and promoteId = 2 give 31 * 1 + 2 = 33 before
     * countdownSwitch is folded in.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + promoteId
        result = 31 * result + countdownSwitch
        result = 31 * result + endTime.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + (imageUrlBack?.hashCode() ?: 0)
        result = 31 * result + (imageUrlDefault?.hashCode() ?: 0)
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (proId?.hashCode() ?: 0)
        result = 31 * result + status
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + (buttonColor?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field, private ones included.
     */
    override fun toString(): String {
        return "PromotionData(id=$id, promoteId=$promoteId, countdownSwitch=$countdownSwitch, " +
                "endTime=$endTime, startTime=$startTime, imageUrlBack=$imageUrlBack, " +
                "imageUrlDefault=$imageUrlDefault, language=$language, name=$name, " +
                "proId=$proId, status=$status, subtitle=$subtitle, title=$title, " +
                "productId=$productId, buttonColor=$buttonColor)"
    }
}
