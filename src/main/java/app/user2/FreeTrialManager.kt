/*
 * Process-wide holder of the cutout points record, exposed as live data. requestFreeTrialPoint
 * fetches the record from CutoutService on the IO dispatcher and adds a locally stored light-on
 * points count. It then stores the record in _userInfo, publishes it to observers and copies its
 * VIP rights into VipManager. The getters read only _userInfo and treat a missing record or field
 * as 0 or false, so they return zeros until the first fetch completes. getInstance builds the
 * single instance lazily with double-checked locking.
 */
package app.user2

import android.os.Looper
import app.storage2.MmkvStore
import app.vip.VipManager
import com.melvovan.drararix.module.cutout.export.router.provider.CutoutService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import livedata.BaseLiveData
import membership.VipInfo
import points.CutoutPointsInfo
import router.ServiceLocator
import scope.AppScopeHolder
import app.user.UserManager

class FreeTrialManager : BaseLiveData<CutoutPointsInfo?>() {

    /**
     * Last fetched record. It is null before the first fetch completes, or when the service
     * returned null.
     */
    var _userInfo: CutoutPointsInfo? = null

    val taskPaths: List<String> = listOf(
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
     * Sums the total points of five features, counting each missing value as 0; for example,
     * background 10, cutout 5 and the rest null give 15.
     */
    fun getTotalPoints(): Int {
        return (_userInfo?.backgroundTotalPoints ?: 0) + (_userInfo?.hairTotalPoints ?: 0) + (_userInfo?.cutoutTotalPoints ?: 0) + (_userInfo?.enhanceTotalPoints ?: 0) + (_userInfo?.watermarkTotalPoints ?: 0)
    }

    fun getTotalBonusPoints(): Int {
        return (_userInfo?.backgroundBonusPoints ?: 0) + (_userInfo?.hairBonusPoints ?: 0) + (_userInfo?.cutoutBonusPoints ?: 0) + (_userInfo?.enhanceBonusPoints ?: 0) + (_userInfo?.watermarkBonusPoints ?: 0)
    }

    fun getAvailablePoints(): Int {
        return _userInfo?.availablePoints ?: 0
    }

    fun getFreePoints(): Int {
        return (_userInfo?.loginFreePoints ?: 0) + (_userInfo?.anonymousFreePoints ?: 0)
    }

    fun getPendingPoints(): Int {
        return _userInfo?.pendingPoints ?: 0
    }

    fun getRemainingPoints(): Int {
        return _userInfo?.remainingPoints ?: 0
    }

    fun getExpiredPoints(): Int {
        return _userInfo?.expiredPoints ?: 0
    }

    /**
     * Coins and paid points sum only four features, leaving out hair, unlike the point totals
     * above.
     */
    fun getCoinTotal(): Int {
        return (_userInfo?.backgroundCoins ?: 0) + (_userInfo?.cutoutCoins ?: 0) + (_userInfo?.enhanceCoins ?: 0) + (_userInfo?.watermarkCoins ?: 0)
    }

    fun getPaidTotal(): Int {
        return (_userInfo?.backgroundPaidPoints ?: 0) + (_userInfo?.cutoutPaidPoints ?: 0) + (_userInfo?.enhancePaidPoints ?: 0) + (_userInfo?.watermarkPaidPoints ?: 0)
    }

    /**
     * True when either the login or the anonymous count is above 0; a null record gives false.
     */
    fun hasActivePoints(): Boolean {
        return (_userInfo?.loginActivePoints ?: 0) > 0 || (_userInfo?.anonymousActivePoints ?: 0) > 0
    }

    fun hasOneTimePoints(): Boolean {
        return (_userInfo?.loginOneTimePoints ?: 0) > 0 || (_userInfo?.anonymousOneTimePoints ?: 0) > 0
    }

    fun hasTaskPoints(): Boolean {
        return (_userInfo?.loginTaskPoints ?: 0) > 0 || (_userInfo?.anonymousTaskPoints ?: 0) > 0
    }

    fun isMember(): Boolean {
        // Only a memberStatus of exactly 1 counts; a null record gives false.
        return _userInfo?.memberStatus == 1
    }

    fun requestFreeTrialPoint() {
        // flowOn applies only to this builder, so the fetch runs on IO while onEach runs in the
        // app scope. catch guards only the builder, so a fetch failure is printed and ends the
        // flow with no emission, leaving _userInfo unchanged.
        flow {
            val cutoutService = ServiceLocator.getInstance().getService(CutoutService::class.java)
            val newUserInfo = cutoutService.getPointsInfo()
            // The count is stored per user id and defaults to 3 when nothing is stored.
            val key = "key_lighton_points_${UserManager.getInstance().getUserId()}"
            val lightonPoints = MmkvStore.getInstance().getInt(key, 3)
            // A null result is still emitted, which sets _userInfo to null and publishes null.
            newUserInfo?.lightOnPoints = lightonPoints
            emit(newUserInfo)
        }.flowOn(Dispatchers.IO)
            .catch { throwable ->
                throwable.printStackTrace()
            }
            .onEach { userInfo ->
                this._userInfo = userInfo
                // LiveData's setValue works only on the main thread, so calls from other threads
                // go through postValue.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    setValue(this._userInfo)
                } else {
                    postValue(this._userInfo)
                }
                val vipRightsVo = this._userInfo?.vipRights
                val vipInfo = vipRightsVo?.let {
                    VipInfo(
                        it.vipType,
                        it.vipLevel,
                        it.isVip,
                        it.isLifetime,
                        it.expireTime,
                        it.remainDays,
                        it.startTime,
                        it.productId,
                        it.productName,
                        it.periodType,
                        it.autoRenew,
                        it.trialStatus,
                        it.purchaseTime,
                        it.platform,
                        it.userId
                    )
                }
                // A record without VIP rights leaves VipManager's previous info untouched and
                // notifies no listeners.
                if (vipInfo != null) {
                    val vipManager = VipManager.getInstance()
                    vipManager.vipInfo = vipInfo
                    vipManager.notifyListeners()
                }
            }
            .launchIn(AppScopeHolder.getInstance().getScope())
    }

    companion object {
        @Volatile
        private var instance: FreeTrialManager? = null

        fun getInstance(): FreeTrialManager {
            // The fast path reads the volatile field without locking, and the second check inside
            // synchronized makes racing first calls share one instance.
            val instance = FreeTrialManager.instance
            if (instance != null) return instance
            return synchronized(this) {
                val instance2 = FreeTrialManager.instance
                if (instance2 != null) instance2
                else {
                    val newInstance = FreeTrialManager()
                    FreeTrialManager.instance = newInstance
                    newInstance
                }
            }
        }
    }
}
