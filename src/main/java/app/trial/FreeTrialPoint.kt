/*
 * Holds integer quota values and an optional VipDetail that Gson reads from a JSON object, one
 * property for each SerializedName key. Every Int starts at 0 and vipDetail at null, and the
 * no-argument constructor keeps those values for keys the JSON leaves out. equals, hashCode and
 * toString each go through all properties in one shared order, and pass vipDetail to VipDetail's
 * own methods. So two instances match only when every counter and the nested detail agree. All
 * properties are var, so changing an instance after it is put in a hashed collection changes its
 * hash, and lookups there can fail.
 */
package app.trial

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, not a data class, so a new property has to be added by hand to equals,
 * hashCode and toString. Otherwise comparing, hashing and printing will silently ignore it.
 */
class FreeTrialPoint {

    /**
     * Only the annotation decides the JSON key. Renaming a Kotlin property keeps parsing the same,
     * while editing the annotation string changes which key is read.
     */
    @SerializedName("ai_photoshop_gift_num")
    var aiPhotoshopGiftNum: Int = 0

    @SerializedName("ai_photoshop_try_free_num")
    var aiPhotoshopTryFreeNum: Int = 0

    @SerializedName("colorization_scale_free_num")
    var colorizationScaleFreeNum: Int = 0

    /**
     * The property name is spelled differently from its key, designer_flux_gift_num. Code that
     * reads designerFluxGifNum gets the value sent under that key.
     */
    @SerializedName("designer_flux_gift_num")
    var designerFluxGifNum: Int = 0

    @SerializedName("designer_gemini_gift_num")
    var designerGeminiGiftNum: Int = 0

    /**
     * Some values use a _gift or _gift_num key and others a _free_num key. Each one is stored and
     * compared on its own, and none is derived from another.
     */
    @SerializedName("expand_gift")
    var expandGift: Int = 0

    @SerializedName("face_cutout_free_num")
    var faceCutoutFreeNum: Int = 0

    @SerializedName("scale_pro_flash_gift")
    var scaleProFlashGift: Int = 0

    @SerializedName("scale_pro_flash_trial_free_num")
    var scaleProFlashTrialFreeNum: Int = 0

    @SerializedName("scale_pro_seed_gift")
    var scaleProSeedGift: Int = 0

    @SerializedName("scale_pro_seed_trial_free_num")
    var scaleProSeedTrialFreeNum: Int = 0

    @SerializedName("watermark_model_image_free_num")
    var watermarkModelImageFreeNum: Int = 0

    @SerializedName("watermark_model_login_num")
    var watermarkModelLoginNum: Int = 0

    /**
     * The keys act_1 to act_3 form a grid of three rows by four columns: banana, banana_pro,
     * scale_hd and scale_uhd. Each of the twelve cells is a separate Int, and all twelve take part
     * in equals, hashCode and toString.
     */
    @SerializedName("act_1_banana")
    var act1Banana: Int = 0

    @SerializedName("act_1_banana_pro")
    var act1BananaPro: Int = 0

    @SerializedName("act_1_scale_hd")
    var act1ScaleHd: Int = 0

    @SerializedName("act_1_scale_uhd")
    var act1ScaleUhd: Int = 0

    @SerializedName("act_2_banana")
    var act2Banana: Int = 0

    @SerializedName("act_2_banana_pro")
    var act2BananaPro: Int = 0

    @SerializedName("act_2_scale_hd")
    var act2ScaleHd: Int = 0

    @SerializedName("act_2_scale_uhd")
    var act2ScaleUhd: Int = 0

    @SerializedName("act_3_banana")
    var act3Banana: Int = 0

    @SerializedName("act_3_banana_pro")
    var act3BananaPro: Int = 0

    @SerializedName("act_3_scale_hd")
    var act3ScaleHd: Int = 0

    @SerializedName("act_3_scale_uhd")
    var act3ScaleUhd: Int = 0

    /**
     * The property name does not repeat its key, act_chat_num_gm25. Search for the key string as
     * well as the property name when tracing where this value comes from.
     */
    @SerializedName("act_chat_num_gm25")
    var gemini25FreeNum: Int = 0

    /**
     * Bound to act_chat_num_gm30 and independent of gemini25FreeNum. Both values are compared and
     * hashed one after the other.
     */
    @SerializedName("act_chat_num_gm30")
    var gemini30FreeNum: Int = 0

    @SerializedName("art_trial_free_num")
    var artTrialFreeNum: Int = 0

    @SerializedName("auto_watermark_image_free_num")
    var autoWatermarkImageFreeNum: Int = 0

    @SerializedName("auto_watermark_login_num")
    var autoWatermarkLoginNum: Int = 0

    @SerializedName("background_login_num")
    var backgroundLoginNum: Int = 0

    @SerializedName("background_trial_free_num")
    var backgroundTrialFreeNum: Int = 0

    @SerializedName("external_image_edit_scale_free_num")
    var externalImageEditScaleFreeNum: Int = 0

    /**
     * The Kotlin name says Trail while the key says trial. A search for either spelling alone will
     * miss the other.
     */
    @SerializedName("expand_trial_free_num")
    var expandTrailFreeNum: Int = 0

    @SerializedName("hair_login_num")
    var hairLoginNum: Int = 0

    @SerializedName("hair_trial_free_num")
    var hairTrialFreeNum: Int = 0

    @SerializedName("idphoto_login_num")
    var idphotoLoginNum: Int = 0

    /**
     * Kept as an Int, not a Boolean, so any integer in the JSON is stored as it is. Callers decide
     * which values count as tried. VipDetail reads its own is_tried key separately, and the two
     * are never checked against each other here.
     */
    @SerializedName("is_tried")
    var isTried: Int = 0

    @SerializedName("lighten_login_num")
    var lightenLoginNum: Int = 0

    @SerializedName("portrait_trial_free_num")
    var portraitTrialFreeNum: Int = 0

    @SerializedName("scale_login_num")
    var scaleLoginNum: Int = 0

    @SerializedName("segmentation_login_num")
    var segmentationLoginNum: Int = 0

    /**
     * An integer code that this class does not interpret. It is compared and hashed like the
     * counters.
     */
    @SerializedName("state")
    var state: Int = 0

    /**
     * Null when the JSON has no vip_detail object. Most logic on it lives in VipDetail, whose
     * equals and hashCode this class relies on.
     */
    @SerializedName("vip_detail")
    var vipDetail: VipDetail? = null

    @SerializedName("water_login_num")
    var waterLoginNum: Int = 0

    /**
     * Returns true at once for the same instance and false for null or any other type. After that
     * it joins every property comparison with &&, so it stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FreeTrialPoint) return false
        // The order here, not the declaration order, is the one hashCode and toString follow.
        // Keeping all three aligned makes it easy to check that none of them misses a property.
        return this.artTrialFreeNum == other.artTrialFreeNum &&
                this.autoWatermarkImageFreeNum == other.autoWatermarkImageFreeNum &&
                this.autoWatermarkLoginNum == other.autoWatermarkLoginNum &&
                this.backgroundLoginNum == other.backgroundLoginNum &&
                this.backgroundTrialFreeNum == other.backgroundTrialFreeNum &&
                this.hairLoginNum == other.hairLoginNum &&
                this.hairTrialFreeNum == other.hairTrialFreeNum &&
                this.idphotoLoginNum == other.idphotoLoginNum &&
                this.isTried == other.isTried &&
                this.lightenLoginNum == other.lightenLoginNum &&
                this.portraitTrialFreeNum == other.portraitTrialFreeNum &&
                this.scaleLoginNum == other.scaleLoginNum &&
                this.segmentationLoginNum == other.segmentationLoginNum &&
                this.state == other.state &&
                this.waterLoginNum == other.waterLoginNum &&
                this.designerFluxGifNum == other.designerFluxGifNum &&
                this.designerGeminiGiftNum == other.designerGeminiGiftNum &&
                this.colorizationScaleFreeNum == other.colorizationScaleFreeNum &&
                this.externalImageEditScaleFreeNum == other.externalImageEditScaleFreeNum &&
                this.faceCutoutFreeNum == other.faceCutoutFreeNum &&
                this.aiPhotoshopTryFreeNum == other.aiPhotoshopTryFreeNum &&
                this.aiPhotoshopGiftNum == other.aiPhotoshopGiftNum &&
                this.gemini25FreeNum == other.gemini25FreeNum &&
                this.gemini30FreeNum == other.gemini30FreeNum &&
                this.watermarkModelLoginNum == other.watermarkModelLoginNum &&
                this.watermarkModelImageFreeNum == other.watermarkModelImageFreeNum &&
                vipDetail == other.vipDetail &&
                this.scaleProSeedGift == other.scaleProSeedGift &&
                this.scaleProFlashGift == other.scaleProFlashGift &&
                this.scaleProSeedTrialFreeNum == other.scaleProSeedTrialFreeNum &&
                this.scaleProFlashTrialFreeNum == other.scaleProFlashTrialFreeNum &&
                this.expandTrailFreeNum == other.expandTrailFreeNum &&
                this.expandGift == other.expandGift &&
                this.act1BananaPro == other.act1BananaPro &&
                this.act2BananaPro == other.act2BananaPro &&
                this.act3BananaPro == other.act3BananaPro &&
                this.act1Banana == other.act1Banana &&
                this.act2Banana == other.act2Banana &&
                this.act3Banana == other.act3Banana &&
                this.act1ScaleHd == other.act1ScaleHd &&
                this.act2ScaleHd == other.act2ScaleHd &&
                this.act3ScaleHd == other.act3ScaleHd &&
                this.act1ScaleUhd == other.act1ScaleUhd &&
                this.act2ScaleUhd == other.act2ScaleUhd &&
                this.act3ScaleUhd == other.act3ScaleUhd
    }

    /**
     * Folds the same properties as equals, in the same order, with multiplier 31, so equal objects
     * get equal hashes. Int overflow wraps without error.
     */
    override fun hashCode(): Int {
        // Example: with every counter 0 and vipDetail null the result is 0. If only act3ScaleUhd
        // is 1, the result is 1. If only act2ScaleUhd is 1, it is 31 × 1 + 0 = 31. If only
        // artTrialFreeNum is 1, the result is 31 to the power 44, wrapped to Int.
        var result = artTrialFreeNum
        result = 31 * result + autoWatermarkImageFreeNum
        result = 31 * result + autoWatermarkLoginNum
        result = 31 * result + backgroundLoginNum
        result = 31 * result + backgroundTrialFreeNum
        result = 31 * result + hairLoginNum
        result = 31 * result + hairTrialFreeNum
        result = 31 * result + idphotoLoginNum
        result = 31 * result + isTried
        result = 31 * result + lightenLoginNum
        result = 31 * result + portraitTrialFreeNum
        result = 31 * result + scaleLoginNum
        result = 31 * result + segmentationLoginNum
        result = 31 * result + state
        result = 31 * result + waterLoginNum
        result = 31 * result + designerFluxGifNum
        result = 31 * result + designerGeminiGiftNum
        result = 31 * result + colorizationScaleFreeNum
        result = 31 * result + externalImageEditScaleFreeNum
        result = 31 * result + faceCutoutFreeNum
        result = 31 * result + aiPhotoshopTryFreeNum
        result = 31 * result + aiPhotoshopGiftNum
        result = 31 * result + gemini25FreeNum
        result = 31 * result + gemini30FreeNum
        result = 31 * result + watermarkModelLoginNum
        result = 31 * result + watermarkModelImageFreeNum
        // A null vipDetail adds 0, which fits equals treating two nulls as equal.
        result = 31 * result + (vipDetail?.hashCode() ?: 0)
        result = 31 * result + scaleProSeedGift
        result = 31 * result + scaleProFlashGift
        result = 31 * result + scaleProSeedTrialFreeNum
        result = 31 * result + scaleProFlashTrialFreeNum
        result = 31 * result + expandTrailFreeNum
        result = 31 * result + expandGift
        result = 31 * result + act1BananaPro
        result = 31 * result + act2BananaPro
        result = 31 * result + act3BananaPro
        result = 31 * result + act1Banana
        result = 31 * result + act2Banana
        result = 31 * result + act3Banana
        result = 31 * result + act1ScaleHd
        result = 31 * result + act2ScaleHd
        result = 31 * result + act3ScaleHd
        result = 31 * result + act1ScaleUhd
        result = 31 * result + act2ScaleUhd
        // The last step returns directly instead of assigning, so act3ScaleUhd is added without a
        // further multiply by 31.
        return 31 * result + act3ScaleUhd
    }

    /**
     * Lists every property in equals order, not declaration order. vipDetail is printed through
     * VipDetail.toString, or as null when absent.
     */
    override fun toString(): String {
        return "FreeTrialPoint(artTrialFreeNum=" + this.artTrialFreeNum + ", autoWatermarkImageFreeNum=" + this.autoWatermarkImageFreeNum + ", autoWatermarkLoginNum=" + this.autoWatermarkLoginNum + ", backgroundLoginNum=" + this.backgroundLoginNum + ", backgroundTrialFreeNum=" + this.backgroundTrialFreeNum + ", hairLoginNum=" + this.hairLoginNum + ", hairTrialFreeNum=" + this.hairTrialFreeNum + ", idphotoLoginNum=" + this.idphotoLoginNum + ", isTried=" + this.isTried + ", lightenLoginNum=" + this.lightenLoginNum + ", portraitTrialFreeNum=" + this.portraitTrialFreeNum + ", scaleLoginNum=" + this.scaleLoginNum + ", segmentationLoginNum=" + this.segmentationLoginNum + ", state=" + this.state + ", waterLoginNum=" + this.waterLoginNum + ", designerFluxGifNum=" + this.designerFluxGifNum + ", designerGeminiGiftNum=" + this.designerGeminiGiftNum + ", colorizationScaleFreeNum=" + this.colorizationScaleFreeNum + ", externalImageEditScaleFreeNum=" + this.externalImageEditScaleFreeNum + ", faceCutoutFreeNum=" + this.faceCutoutFreeNum + ", aiPhotoshopTryFreeNum=" + this.aiPhotoshopTryFreeNum + ", aiPhotoshopGiftNum=" + this.aiPhotoshopGiftNum + ", gemini25FreeNum=" + this.gemini25FreeNum + ", gemini30FreeNum=" + this.gemini30FreeNum + ", watermarkModelLoginNum=" + this.watermarkModelLoginNum + ", watermarkModelImageFreeNum=" + this.watermarkModelImageFreeNum + ", vipDetail=" + this.vipDetail + ", scaleProSeedGift=" + this.scaleProSeedGift + ", scaleProFlashGift=" + this.scaleProFlashGift + ", scaleProSeedTrialFreeNum=" + this.scaleProSeedTrialFreeNum + ", scaleProFlashTrialFreeNum=" + this.scaleProFlashTrialFreeNum + ", expandTrailFreeNum=" + this.expandTrailFreeNum + ", expandGift=" + this.expandGift + ", act1BananaPro=" + this.act1BananaPro + ", act2BananaPro=" + this.act2BananaPro + ", act3BananaPro=" + this.act3BananaPro + ", act1Banana=" + this.act1Banana + ", act2Banana=" + this.act2Banana + ", act3Banana=" + this.act3Banana + ", act1ScaleHd=" + this.act1ScaleHd + ", act2ScaleHd=" + this.act2ScaleHd + ", act3ScaleHd=" + this.act3ScaleHd + ", act1ScaleUhd=" + this.act1ScaleUhd + ", act2ScaleUhd=" + this.act2ScaleUhd + ", act3ScaleUhd=" + this.act3ScaleUhd + ")"
    }
}
