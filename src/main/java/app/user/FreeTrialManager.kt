/*
 * Tracks the current user's free-trial and credit counts and turns them into totals and yes/no
 * checks for callers. requestFreeTrialPoint fetches a FreeTrialPoint from CutoutService on the IO
 * dispatcher and overwrites its lightenLoginNum with a per-user value from KvStore. It then stores
 * the result in freeTrialInfo, publishes it through the ContentHolder base and hands any VIP
 * details on to VipManager. The getters read only freeTrialInfo, so they reflect the last
 * completed request. The single instance is shared through getInstance.
 */
package app.user

import android.os.Looper
import app.holder.ContentHolder
import app.instances.InstanceHolder
import app.kv.KvStore
import app.model2.VipInfo
import router.Router
import app.trial.FreeTrialPoint
import app.vip.VipManager
import com.melvovan.drararix.module.cutout.export.router.provider.CutoutService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FreeTrialManager private constructor() :
    ContentHolder<FreeTrialPoint?>() {

    /**
     * Holds the last value emitted by requestFreeTrialPoint. Until a request completes it is null,
     * so every getter below returns 0 or false.
     */
    var freeTrialInfo: FreeTrialPoint? = null
    val pathPrefixes = listOf(
        "app/drararix/tasks/app-login/segmentation-query/",
        "app/drararix/tasks/app-anonymity/segmentation-query/",
        "app/drararix/tasks/app-login/scale-query/",
        "app/drararix/tasks/app-anonymity/scale-query/",
        "app/drararix/tasks/watermarks/image/",
        "app/drararix/tasks/app-login/watermarks-query/image/",
        "app/drararix/tasks/app-anonymity/watermarks-query/image/",
        "app/drararix/tasks/app-login/background-query",
        "app/drararix/tasks/app-login/external/hair-generator",
        "app/drararix/tasks/app-login/auto-watermark-image-query",
        "app/drararix/tasks/app-login/external/flux-image-edit"
    )

    /**
     * Sums five fields, counting each null field, or a null freeTrialInfo, as 0. For example,
     * scaleProFlashGift 2 and scaleProFlashTrialFreeNum 1 with the other three null give 3.
     */
    fun getTotalPoints(): Int {
        return (freeTrialInfo?.scaleProFlashGift ?: 0) + (freeTrialInfo?.scaleProFlashTrialFreeNum
            ?: 0) + (freeTrialInfo?.act1ScaleUhd
            ?: 0) + (freeTrialInfo?.act2ScaleUhd ?: 0) + (freeTrialInfo?.act3ScaleUhd ?: 0)
    }

    /**
     * Uses the same null-as-zero sum as getTotalPoints, over the matching scaleProSeed and HD
     * fields.
     */
    fun getTotalCredits(): Int {
        return (freeTrialInfo?.scaleProSeedGift ?: 0) + (freeTrialInfo?.scaleProSeedTrialFreeNum
            ?: 0) + (freeTrialInfo?.act1ScaleHd
            ?: 0) + (freeTrialInfo?.act2ScaleHd ?: 0) + (freeTrialInfo?.act3ScaleHd ?: 0)
    }

    fun getTaskCount(): Int {
        return freeTrialInfo?.designerFluxGifNum ?: 0
    }

    fun getQuotaCount(): Int {
        // Adds the try-free and gift counts; either one being null adds 0.
        return (freeTrialInfo?.aiPhotoshopTryFreeNum ?: 0) + (freeTrialInfo?.aiPhotoshopGiftNum
            ?: 0)
    }

    fun getRemainingCount(): Int {
        return freeTrialInfo?.segmentationLoginNum ?: 0
    }

    fun getPendingCount(): Int {
        return freeTrialInfo?.scaleLoginNum ?: 0
    }

    fun getUsedCount(): Int {
        return freeTrialInfo?.waterLoginNum ?: 0
    }

    fun getTotalBonus(): Int {
        // Each null field counts as 0, so an absent freeTrialInfo gives 0. getTotalFree below uses
        // the same pattern.
        return (freeTrialInfo?.gemini25FreeNum ?: 0) + (freeTrialInfo?.act1Banana
            ?: 0) + (freeTrialInfo?.act2Banana ?: 0) + (freeTrialInfo?.act3Banana ?: 0)
    }

    fun getTotalFree(): Int {
        return (freeTrialInfo?.gemini30FreeNum ?: 0) + (freeTrialInfo?.act1BananaPro
            ?: 0) + (freeTrialInfo?.act2BananaPro ?: 0) + (freeTrialInfo?.act3BananaPro ?: 0)
    }

    fun hasPaidPoints(): Boolean {
        // Returns true when either field is above 0. Null fields count as 0, so a missing
        // freeTrialInfo gives false. hasVipPoints and hasAvailablePoints follow the same rule.
        return (freeTrialInfo?.watermarkModelLoginNum ?: 0) > 0 || (freeTrialInfo?.watermarkModelImageFreeNum
            ?: 0) > 0
    }

    fun hasVipPoints(): Boolean {
        return (freeTrialInfo?.hairTrialFreeNum ?: 0) > 0 || (freeTrialInfo?.hairLoginNum
            ?: 0) > 0
    }

    fun hasAvailablePoints(): Boolean {
        return (freeTrialInfo?.autoWatermarkLoginNum ?: 0) > 0 || (freeTrialInfo?.autoWatermarkImageFreeNum
            ?: 0) > 0
    }

    fun isTrialActive(): Boolean {
        // Only an isTried of exactly 1 counts as active; 0, any other number or null gives false.
        return freeTrialInfo?.isTried == 1
    }

    fun requestFreeTrialPoint() {
        // flowOn(Dispatchers.IO) moves only this producer block to IO; catch and onEach run in the
        // scope given to launchIn. An exception here is printed by catch and the flow ends without
        // emitting, so freeTrialInfo keeps its previous value.
        flow<FreeTrialPoint?> {
            val freeTrial = Router.getInstance().getService(
                CutoutService::class.java
            ).getFreeTrial()
            val pointsKey =
                "key_lighton_points_" + UserManager.getInstance().userId
            val lightenLoginNum =
                KvStore.getInstance().getInt(pointsKey, 3)
            freeTrial?.lightenLoginNum = lightenLoginNum
            // A null result from getFreeTrial is still emitted, so onEach clears freeTrialInfo and
            // publishes null.
            emit(freeTrial)
        }.flowOn(Dispatchers.IO)
            .catch { e -> e.printStackTrace() }
            .onEach { value: FreeTrialPoint? ->
                freeTrialInfo = value
                // setValue is called only on the main looper; from any other thread postValue is
                // used instead.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    setValue(freeTrialInfo)
                } else {
                    postValue(freeTrialInfo)
                }

                // VIP 信息
                val vipDetail = freeTrialInfo?.vipDetail
                // Copies the fifteen vipDetail fields into a VipInfo in constructor order.
                val vipInfo: VipInfo? = if (vipDetail != null) {
                    VipInfo(
                        vipDetail.candy,
                        vipDetail.candyExpiredAt,
                        vipDetail.coin,
                        vipDetail.expiredAt,
                        vipDetail.groupExpiredAt,
                        vipDetail.isTried,
                        vipDetail.licenseType,
                        vipDetail.limit,
                        vipDetail.maxDevices,
                        vipDetail.pending,
                        vipDetail.periodType,
                        vipDetail.quota,
                        vipDetail.remainedSeconds,
                        vipDetail.status,
                        vipDetail.aiQuota
                    )
                } else {
                    null
                }

                // 更新 VIP 管理器状态并触发监听器
                vipInfo?.let {
                    // VipManager is updated and its listeners notified only when vipDetail was
                    // present. A null vipDetail leaves the earlier VIP state in place.
                    VipManager.getInstance().apply {
                        this.vipInfo = it
                        notifyListeners()
                    }
                }
            }
            .launchIn(InstanceHolder.getInstance().scope)
    }

    companion object {
        @Volatile
        private var instance: FreeTrialManager? = null

        fun getInstance(): FreeTrialManager {
            // The volatile read skips locking once the instance exists. The second check inside
            // synchronized stops two threads from each creating one.
            return instance
                ?: synchronized(this) {
                instance
                    ?: FreeTrialManager().also { instance = it }
            }
        }
    }
}
