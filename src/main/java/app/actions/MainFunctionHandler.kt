/*
 * Routes taps on the main screen's function buttons to the next step: a login check, a
 * storage-permission request, the VIP page, the terms-agreement route or a notice dialog. It then
 * sends the picked image or images on to a per-function screen. handleFunction logs a click event
 * and branches by function type, and most branches go through runWithVipCheck or
 * LoginGuard.checkLogin. Their callbacks lead to checkStoragePermission or onFunctionTypeChanged,
 * or they arm a retry. pendingFunction and resumeCheckPending hold that retry, and the lifecycle
 * observer replays handleFunction on the next resume once the user is logged in. isHandling blocks
 * repeated entry into runWithVipCheck until a callback, a resume retry or a pause clears it.
 */
package app.actions

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.ActivityMainBinding
import com.melvovan.drararix.module.main.ui.main.MainActivity
import app.norlanex.AgreeDialogListener
import app.norlanex.DialogConfirmListener
import app.norlanex.SingleButtonDialog
import app.core.NavigationUtils
import account.password.FunctionTypeListener
import functionid.ProjectApp
import app.kv.KvStore
import app.user.FreeTrialManager
import app.user.UserManager
import app.vip.VipManager
import analytics2.AnalyticsLogger
import app.dialog2.ImagePickerCallback
import app.photowall.PhotoWallSheet
import app.bitmap3.LoginGuard

class MainFunctionHandler(@JvmField val activity: MainActivity, @JvmField val binding: ActivityMainBinding) :
    ImagePickerCallback, AgreeDialogListener, DialogConfirmListener, FunctionTypeListener {

    /**
     * Function type recorded when a login-guard callback defers an action. The resume retry and
     * onAgree both read it. Within this class only those deferral callbacks write it, so it can
     * still hold the value from an earlier tap.
     */
    @JvmField
    var pendingFunction = 0
    /**
     * Set together with pendingFunction to arm one retry on the next onResume. The observer clears
     * it after checking, except on the VIP return path.
     */
    @JvmField
    var resumeCheckPending = false
    /**
     * Source page of the latest handleFunction call, kept so the resume retry replays with the
     * same source for analytics.
     */
    @JvmField
    var sourcePage = 0
    /**
     * Last keepOpen argument given to handleFunction; the resume retry always passes false.
     */
    @JvmField
    var keepOpen = false
    /**
     * Re-entry gate for runWithVipCheck. The first three login callbacks clear it, as do a resume
     * retry and every pause. The deferral callback leaves it set, so further taps through
     * runWithVipCheck are ignored until one of those happens.
     */
    @JvmField
    var isHandling = false

    /**
     * Registers the observer once per handler, tying the retry and the gate reset to the
     * activity's resume and pause.
     */
    init {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // Retries the pending function once the user comes back logged in.
                if (resumeCheckPending && UserManager.instance.isLoggedIn) {
                    // Functions 16 and 1 still need VIP after login. Returning here skips the
                    // reset below, so resumeCheckPending stays set and this check runs again on
                    // the next resume. Example: pendingFunction 16, logged in but not VIP, means
                    // nothing is replayed.
                    val vipRequired = (pendingFunction == 16 ||
                            pendingFunction == 1) &&
                            !VipManager.instance.isVip(0)
                    if (vipRequired) {
                        return
                    }
                    // Cleared first because runWithVipCheck returns at once while isHandling is
                    // true, which would silently drop the replay.
                    isHandling = false
                    handleFunction(pendingFunction, sourcePage, false)
                }
                // Runs after the replay, so an armed retry fires at most once, apart from the VIP
                // case above.
                resumeCheckPending = false
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                // Releases the gate on every pause, so a check that never called back cannot block
                // taps after the user returns.
                isHandling = false
            }
        })
    }

    /**
     * Called from the second callback of runWithVipCheck. Each listed type opens the VIP page with
     * its own source-page code in the bundle; unlisted types do nothing.
     */
    override fun onFunctionTypeChanged(type: Int) {
        when (type) {
            0 -> NavigationUtils.openVipPage(activity, bundleOf("key_vip_source_page" to 3801))

            2 -> {
                // While FreeTrialManager reports a pending count above zero, type 2 goes straight
                // to the permission request as a single-image pick. At zero it falls back to the
                // VIP page like the other types.
                if (FreeTrialManager.instance.getPendingCount() > 0) {
                    checkStoragePermission(type, true, false, false)
                } else {
                    NavigationUtils.openVipPage(activity, bundleOf("key_vip_source_page" to 3802))
                }
            }

            4 -> NavigationUtils.openVipPage(activity, bundleOf("key_vip_source_page" to 3803))

            16 -> NavigationUtils.openVipPage(activity, bundleOf("key_vip_source_page" to 3808))

            19 -> NavigationUtils.openVipPage(activity, bundleOf("key_vip_source_page" to 3807))

            21 -> NavigationUtils.openVipPage(activity, bundleOf("key_vip_source_page" to 4200))

            else -> {}
        }
    }

    /**
     * Handles the terms dialog's agree button. Both handled types store the agreement in KvStore
     * before navigating; any other type is only dismissed.
     */
    override fun onAgree(fragment: DialogFragment, type: Int) {
        fragment.dismissAllowingStateLoss()
        when (type) {
            2 -> {
                KvStore.instance
                    .put("key_agree_aigc_terms", true)
                // The bundle takes key_function from pendingFunction, so a deferred function must
                // already be recorded for the route below to match.
                val intent = Bundle().apply {
                    putInt("key_function", pendingFunction)
                }

                // The category id follows the pending function; anything else opens category 6.
                when (pendingFunction) {
                    // Example: pendingFunction 207 puts key_category_id 8 in the bundle. All four
                    // branches open the same path and differ only in that id.
                    206 -> {
                        intent.putInt("key_category_id", 7)
                        NavigationUtils.navigateToPath(
                            activity,
                            "/cutout/AiRaldeRaActivity",
                            intent
                        )
                    }

                    207 -> {
                        intent.putInt("key_category_id", 8)
                        NavigationUtils.navigateToPath(
                            activity,
                            "/cutout/AiRaldeRaActivity",
                            intent
                        )
                    }

                    208 -> {
                        intent.putInt(
                            "key_category_id",
                            9
                        )
                        NavigationUtils.navigateToPath(
                            activity,
                            "/cutout/AiRaldeRaActivity",
                            intent
                        )
                    }

                    else -> {
                        intent.putInt("key_category_id", 6)
                        NavigationUtils.navigateToPath(
                            activity,
                            "/cutout/AiRaldeRaActivity",
                            intent
                        )
                    }
                }
            }

            // Type 1 opens the generator screen with the pending function and no category id.
            1 -> {
                KvStore.instance
                    .put("key_agree_aigc_terms", true)
                NavigationUtils.navigateToPath(
                    activity,
                    "/cutout/TaltaLixGeneratorActivity",
                    bundleOf("key_function" to pendingFunction))
            }
        }
    }

    /**
     * Disagreeing only dismisses. The agreement flag is left unchanged and no screen opens.
     */
    override fun onDisagree(fragment: DialogFragment, type: Int) {
        fragment.dismissAllowingStateLoss()
    }

    /**
     * Entry point for a function tap. It saves the source page and keepOpen, logs a click event
     * with the id from ProjectApp.getFunctionId, then dispatches by type. Example: type 7 calls
     * runWithVipCheck with isSingleImage and isBatch both true, while type 8 passes both false.
     */
    fun handleFunction(functionType: Int, sourcePage: Int, keepOpen: Boolean) {
        this.sourcePage = sourcePage
        this.keepOpen = keepOpen
        AnalyticsLogger.sendEvent(
            mapOf(
                "click_Function_Button" to "1",
                "_function_id_" to ProjectApp.getFunctionId(functionType).toString(),
                "_source_" to sourcePage.toString()
            )
        )

        // The runWithVipCheck branches differ only in the flags, which reach the permission
        // request unchanged, and in whether the agree dialog is hidden.
        when (functionType) {
            0 -> {
                runWithVipCheck(
                    functionType = functionType,
                    isSingleImage = true,
                    isBatch = false
                )
            }

            1 -> {
                runWithVipCheck(
                    functionType = functionType,
                    isSingleImage = true,
                    isBatch = true
                )
            }

            2 -> {
                runWithVipCheck(
                    functionType = functionType,
                    isSingleImage = true,
                    isBatch = false
                )
            }

            21 -> {
                runWithVipCheck(
                    functionType = functionType,
                    isSingleImage = true,
                    isBatch = false
                )
            }

            // The agree dialog is hidden after runWithVipCheck returns, so it is hidden even when
            // the isHandling gate skipped the check.
            305 -> {
                runWithVipCheck(
                    functionType = functionType,
                    isSingleImage = false,
                    isBatch = false
                )
                activity.hideAgreeDialog()
            }

            400 -> {
                runWithVipCheck(
                    functionType = functionType,
                    isSingleImage = false,
                    isBatch = false
                )
                activity.hideAgreeDialog()
            }

            4 -> {
                runWithVipCheck(
                    functionType = functionType,
                    isSingleImage = true,
                    isBatch = false
                )
            }

            // Type 5 calls LoginGuard directly, so the isHandling gate does not apply, and it
            // passes keepOpen as the isSingleImage flag.
            5 -> {
                activity.hideAgreeDialog()
                LoginGuard.checkLogin(activity, {
                    checkStoragePermission(functionType, keepOpen, false, false)
                }, {
                }, onLoginRequired = {
                    pendingFunction = functionType
                    resumeCheckPending = true
                })
            }

            6 -> {
                runWithVipCheck(
                    functionType = functionType,
                    isSingleImage = true,
                    isBatch = false
                )
            }

            7 -> {
                runWithVipCheck(
                    functionType = functionType,
                    isSingleImage = true,
                    isBatch = true
                )
            }

            8 -> {
                runWithVipCheck(
                    functionType = functionType,
                    isSingleImage = false,
                    isBatch = false
                )
            }

            // Type 10 supplies only three callbacks and never sets pendingFunction, so it never
            // arms the resume retry.
            10 -> {
                activity.hideAgreeDialog()
                LoginGuard.checkLogin(activity, {
                    checkStoragePermission(functionType, true, false, false)
                }, {
                }, {
                })
            }

            11 -> {
                runWithVipCheck(
                    functionType = functionType,
                    isSingleImage = false,
                    isBatch = false
                )
            }

            12 -> {
                runWithLoginCheck(functionType)
            }

            13 -> {
                runWithVipCheck(
                    functionType = functionType,
                    isSingleImage = false,
                    isBatch = false
                )
            }

            // run is inline, so the return below leaves handleFunction, not just this block.
            14 -> run {
                activity.hideAgreeDialog()
                // The guide flag defaults to true when it was never stored. While it stays true,
                // the guide screen opens instead of the check.
                if (KvStore.instance.getBoolean(
                        "key_ai_swap_face_guide",
                        true
                    )
                ) {
                    NavigationUtils.navigateToPath(
                        activity, "/cutout/AIRaldeRaGuideActivity",
                        bundleOf("key_function" to functionType))
                    return
                }
                runWithVipCheck(
                    functionType = 14,
                    isSingleImage = false,
                    isBatch = false
                )
            }

            // Type 15 navigates without any login, VIP or permission step.
            15 -> {
                NavigationUtils.navigateToPath(
                    activity, "/cutout/AiRaldeRaActivity",
                    bundleOf("key_function" to functionType))
                activity.hideAgreeDialog()
            }

            16 -> {
                runWithVipCheck(
                    functionType = functionType,
                    isSingleImage = false,
                    isBatch = false
                )
            }

            17 -> {
                runWithLoginCheck(functionType)
            }

            18 -> {
                activity.hideAgreeDialog()
                LoginGuard.checkLogin(activity, {
                    checkStoragePermission(functionType, true, false, false)
                }, {
                }, {
                }, {
                    pendingFunction = functionType
                    resumeCheckPending = true
                })
            }

            19 -> {
                runWithVipCheck(
                    functionType = functionType,
                    isSingleImage = false,
                    isBatch = false
                )
            }

            // The permission request gets the id mapped by ProjectApp.getFunctionId, while the
            // retry stores the raw type, so a replay maps it again.
            205, 206, 207, 208 -> {
                val type = ProjectApp.getFunctionId(functionType)
                LoginGuard.checkLogin(activity, {
                    checkStoragePermission(type, true, false, false)
                }, {
                }, {
                }, {
                    pendingFunction = functionType
                    resumeCheckPending = true
                })
            }

            // 301 and any unlisted type show the same notice dialog.
            301 -> {
                showWebsiteDialog(functionType)
            }

            302 -> {
                runWithVipCheck(
                    functionType = functionType,
                    isSingleImage = false,
                    isBatch = false
                )
            }

            303 -> {
                runWithVipCheck(
                    functionType = functionType,
                    isSingleImage = false,
                    isBatch = false
                )
            }

            else -> {
                showWebsiteDialog(functionType)
            }
        }
    }

    /**
     * Builds a single-button dialog from the website message and confirm text; extraId carries the
     * function type into the dialog.
     */
    fun showWebsiteDialog(functionType: Int) {
        val builder = SingleButtonDialog.Builder()
        builder.activity = activity
        builder.message = activity.getString(R.string.key_try_to_website)
        builder.confirmText = activity.getString(R.string.key_confirm1)
        builder.extraId = functionType
        builder.build()
    }

    /**
     * Requests the one read permission that fits the platform: READ_MEDIA_IMAGES from API 33,
     * where image access got its own permission, and READ_EXTERNAL_STORAGE below that.
     */
    fun checkStoragePermission(
        type: Int,
        isSingleImage: Boolean,
        isBatch: Boolean,
        isAigc: Boolean
    ) {
        // Hidden here so every path into the permission request closes the agree dialog, including
        // branches that did not hide it first.
        activity.hideAgreeDialog()
        // ColorPanelCallback takes the arguments in a different order from this method, with
        // isSingleImage before type. It also receives this handler, which is the
        // ImagePickerCallback.
        NavigationUtils.requestStoragePermissions(
            activity,
            listOf(
                if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES"
                else "android.permission.READ_EXTERNAL_STORAGE"
            ),
            ColorPanelCallback(isSingleImage, type, isBatch, isAigc, this)
        )
    }

    /**
     * Runs the login guard for a function behind the isHandling gate, so a second tap is ignored
     * while a check is in flight.
     */
    fun runWithVipCheck(
        functionType: Int,
        isSingleImage: Boolean,
        isBatch: Boolean
    ) {
        if (isHandling) {
            return
        }
        isHandling = true
        // The first and third callbacks both request permission and differ only in isAigc. The
        // second sends the type to onFunctionTypeChanged. The fourth arms the resume retry and
        // leaves isHandling set.
        LoginGuard.checkLogin(activity, {
            isHandling = false
            checkStoragePermission(functionType, isSingleImage, isBatch, false)
        }, {
            isHandling = false
            onFunctionTypeChanged(functionType)
        }, {
            isHandling = false
            checkStoragePermission(functionType, isSingleImage, isBatch, true)
        }, {
            pendingFunction = functionType
            resumeCheckPending = true
        })
    }

    /**
     * Like runWithVipCheck without the gate and with fixed flags: single image, no batch, not
     * AIGC. Its second and third callbacks do nothing.
     */
    fun runWithLoginCheck(functionType: Int) {
        activity.hideAgreeDialog()
        LoginGuard.checkLogin(activity, {
            checkStoragePermission(functionType, true, false, false)
        }, {
        }, {
        }, {
            pendingFunction = functionType
            resumeCheckPending = true
        })
    }

    /**
     * Routes one picked image by function type, mostly with key_image_uri. Types that share a
     * screen are told apart by extras. Types 11, 13, 19 and 21 open CutoutActivity with
     * key_cutout_from 0, 9, 12 and 16, and types 2 and 16 both open PhotoEnhanceActivity with
     * key_function set to the type.
     */
    override fun onImageSelected(dialog: PhotoWallSheet?, imageUri: Uri, type: Int) {
        when (type) {
            0 -> {
                NavigationUtils.navigateToPath(
                    activity, "/cutout/CutoutPreviewActivity",
                    bundleOf("key_image_uri" to imageUri, "key_cutout_from" to 1))
            }

            2 -> {
                NavigationUtils.navigateToPath(
                    activity, "/cutout/PhotoEnhanceActivity",
                    bundleOf("key_image_uri" to imageUri, "key_function" to type))
            }

            // The retouch screen reads a list, so the single URI is wrapped as a one-item
            // key_multi_images.
            4 -> {
                val uris =
                    listOf(imageUri)
                NavigationUtils.navigateToPath(
                    activity, "/cutout/ImageRetouchActivity",
                    bundleOf("key_multi_images" to uris))
            }

            6 -> {
                NavigationUtils.navigateToPath(
                    activity, "/cutout/ModifyImageSizeActivity",
                    bundleOf("key_image_uri" to imageUri))
            }

            8 -> {
                NavigationUtils.navigateToPath(
                    activity, "/cutout/ImageWhiteningActivity",
                    bundleOf("key_image_uri" to imageUri))
            }

            11 -> {
                NavigationUtils.navigateToPath(
                    activity, "/cutout/CutoutActivity",
                    bundleOf("key_image_uri" to imageUri, "key_cutout_from" to 0))
            }

            13 -> {
                NavigationUtils.navigateToPath(
                    activity, "/cutout/CutoutActivity",
                    bundleOf("key_image_uri" to imageUri, "key_cutout_from" to 9))
            }

            14 -> {
                NavigationUtils.navigateToPath(
                    activity, "/cutout/AiRaldeRaActivity",
                    bundleOf("key_image_uri" to imageUri, "key_function" to type))
            }

            16 -> {
                NavigationUtils.navigateToPath(
                    activity, "/cutout/PhotoEnhanceActivity",
                    bundleOf("key_image_uri" to imageUri, "key_function" to type))
            }

            19 -> {
                NavigationUtils.navigateToPath(
                    activity, "/cutout/CutoutActivity",
                    bundleOf("key_image_uri" to imageUri, "key_cutout_from" to 12))
            }

            21 -> {
                NavigationUtils.navigateToPath(
                    activity, "/cutout/CutoutActivity",
                    bundleOf("key_image_uri" to imageUri, "key_cutout_from" to 16))
            }

            302 -> {
                NavigationUtils.navigateToPath(
                    activity, "/cutout/ImageTranslationActivity",
                    bundleOf("key_image_uri" to imageUri))
            }

            303 -> {
                NavigationUtils.navigateToPath(
                    activity, "/cutout/AIExtenderActivity",
                    bundleOf("key_image_uri" to imageUri))
            }

            305 -> {
                NavigationUtils.navigateToPath(
                    activity, "/cutout/NorneRenActivity",
                    bundleOf("key_image_uri" to imageUri))
            }

            400 -> {
                NavigationUtils.navigateToPath(
                    activity, "/cutout/TorteTroActivity",
                    bundleOf("key_image_uri" to imageUri))
            }
        }
        // Every type reaches this line, including types that navigate nowhere. The sheet closes
        // 500 ms later via the root view. A null sheet makes it a no-op, and
        // dismissAllowingStateLoss does not throw if the activity state is already saved.
        binding.root.postDelayed({ dialog?.dismissAllowingStateLoss() }, 500)
    }

    /**
     * Routes a multi-image pick. The dismissal is scheduled first, so it runs on every path,
     * including the VIP return and unlisted types.
     */
    override fun onImagesSelected(dialog: PhotoWallSheet?, imageUris: ArrayList<Uri>?, type: Int) {
        binding.root.postDelayed({ dialog?.dismissAllowingStateLoss() }, 500)
        val tracker = AnalyticsLogger
        when (type) {
            // The logged _function_ is a fixed string per branch, not the type. Types 0, 1 and 21
            // log "0", 2 and 3 log "4", 6 and 7 log "2", and 4 logs "3".
            0, 1 -> {
                tracker.sendEvent(
                    mapOf(
                        "click_PhotoSelect_Confirm" to "1",
                        "_function_" to "0"
                    )
                )
                NavigationUtils.navigateToPath(
                    activity, "/cutout/LorroVexActivity",
                    bundleOf("key_multi_images" to imageUris))
            }

            21 -> {
                tracker.sendEvent(
                    mapOf(
                        "click_PhotoSelect_Confirm" to "1",
                        "_function_" to "0"
                    )
                )
                // Type 21 checks VIP again after the pick. A non-VIP user is sent to the VIP page
                // with source code 4201, and the picked images are not passed on.
                if (!VipManager.instance.isVip(0)) {
                    NavigationUtils.openVipPage(
                        activity, bundleOf("key_vip_source_page" to 4201))
                    return
                }
                // imageUris goes into the bundle as given, so a null list reaches the next screen
                // as null.
                NavigationUtils.navigateToPath(
                    activity, "/cutout/LorroVexActivity",
                    bundleOf("key_multi_images" to imageUris, "key_face_cutout" to true))
            }

            2, 3 -> {
                tracker.sendEvent(
                    mapOf(
                        "click_PhotoSelect_Confirm" to "1",
                        "_function_" to "4"
                    )
                )
                NavigationUtils.navigateToPath(
                    activity, "/cutout/BatchEnhanceActivity",
                    bundleOf("key_multi_images" to imageUris))
            }

            6, 7 -> {
                tracker.sendEvent(
                    mapOf(
                        "click_PhotoSelect_Confirm" to "1",
                        "_function_" to "2"
                    )
                )
                NavigationUtils.navigateToPath(
                    activity, "/cutout/BatchModifySizeActivity",
                    bundleOf("key_multi_images" to imageUris))
            }

            4 -> {
                tracker.sendEvent(
                    mapOf(
                        "click_PhotoSelect_Confirm" to "1",
                        "_function_" to "3"
                    )
                )
                // Same retouch screen as the single pick, with key_batch_mode set to true.
                NavigationUtils.navigateToPath(
                    activity, "/cutout/ImageRetouchActivity",
                    bundleOf("key_multi_images" to imageUris, "key_batch_mode" to true))
            }
        }
    }

    companion object {
        @JvmStatic
        fun isCutoutFunction(functionType: Int): Boolean {
            return when (functionType) {
                6,
                7,
                13 -> true

                else -> false
            }
        }
    }
}
