/*
 * Routes taps on the main screen's function buttons to the right flow: a login check, then VIP or
 * free-use gating, then a media permission request, the image or video picker, and finally a
 * routed screen. handleFunctionClick is the entry point and dispatches by function id. The picker,
 * AIGC terms, confirm and function-guide dialogs call back into the listener methods here, which
 * open the target screen for that id. State is shared through mutable fields: source and vipDirect
 * from the last tap, a functionPending guard against repeated gating, and a
 * pendingFunction/resumeCheckPending pair. When a login check cannot finish, its reCheckBlock
 * fills that pair and the lifecycle observer replays the tap on the next resume.
 */
package com.melvovan.drararix.module.main.ui.main.manager

import account.FreeTimesManager
import account.LoginManager
import analytics.Analytics
import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.pelnemex.common.business.api.AppConfig
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.ActivityMainBinding
import com.melvovan.drararix.module.main.ui.main.MainActivity
import dialog.AigcTermsDialog
import dialog.ConfirmDialog
import dialog.OnConfirmDialogListener
import dialog.OnTermsDialogListener
import function.FunctionType
import guide.FunctionGuideDialog
import guide.OnFunctionGuideListener
import login.LoginChecker
import photoselect.ImageSelectDialog
import photoselect.OnImageSelectListener
import router.Router
import storage.AppStorage
import tips.TipsDialog
import utils.MediaUtils
import vip.VipManager

/**
 * Holds the activity and its binding for its whole life; the binding is only used to post delayed
 * dialog dismissals on the root view.
 */
class MenuClickManager(
    val activity: MainActivity,
    val binding: ActivityMainBinding
) : OnImageSelectListener, OnTermsDialogListener, OnConfirmDialogListener, OnFunctionGuideListener {

    /**
     * Source of the last tap, written by handleFunctionClick and reused when onResume replays a
     * pending function.
     */
    var source: Int = 0
    /**
     * Written on each tap and read by checkVipAndProceed: true opens the VIP page directly, false
     * shows FunctionGuideDialog instead; replays always reset it to false.
     */
    var vipDirect: Boolean = false

    /**
     * Guard set by checkVipAndProceed so a second tap is ignored while a login check is in
     * progress; cleared by the check's callbacks and by onPause.
     */
    var functionPending: Boolean = false
    /**
     * Set by a login check's reCheckBlock; tells onResume to replay pendingFunction once the user
     * is logged in.
     */
    var resumeCheckPending: Boolean = false
    /**
     * Function id to replay on resume; checkAigcTermsAndOpen also stores it so onAigcTermsAgreed
     * knows which generator function to open.
     */
    var pendingFunction: Int = 0

    /**
     * Registers the observer at construction time, so the manager must be created while the
     * activity's lifecycle can still accept observers.
     */
    init {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Clearing the guard on pause stops a check that never called back (for example when
            // the user left for a login screen) from blocking every later tap.
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                functionPending = false
            }

            // Replays a tap that was interrupted by login, using the stored source but never
            // vipDirect.
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // Nothing is replayed if the user came back still logged out; only the flag is
                // reset below.
                if (resumeCheckPending && LoginManager.instance.isLogin()) {
                    val function = pendingFunction
                    // functions 16 and 1 are only resumed for VIP users
                    if ((function == 16 || function == 1) && !VipManager.instance.isVip(0)) {
                        return
                    }
                    // The guard must be cleared first, or checkVipAndProceed would return at once
                    // and drop the replay.
                    functionPending = false
                    handleFunctionClick(
                        functionId = pendingFunction,
                        source = source,
                        vipDirect = false
                    )
                }
                // Cleared whether or not a replay happened, unless the VIP early return above was
                // taken.
                resumeCheckPending = false
            }
        })
    }

    /**
     * Stores source and vipDirect before dispatching, because the gating and VIP branches read
     * these fields instead of taking them as parameters.
     */
    fun handleFunctionClick(functionId: Int, source: Int, vipDirect: Boolean) {
        this.source = source
        this.vipDirect = vipDirect

        // Logs the id mapped through FunctionType.Mapper rather than the raw button id, along with
        // the source.
        Analytics.instance.logEvent(mapOf(
            Pair("click_Function_Button", "1"),
            Pair("_function_id_", FunctionType.Mapper.toFunctionId(functionId).toString()),
            Pair("_source_", source.toString())
        ))

        // Ids not listed here fall through to the same website dialog as 301 to 303.
        when (functionId) {
            0 -> {
                checkVipAndProceed(
                    functionId = 0,
                    multi = true,
                    crop = false
                )
            }

            1 -> {
                checkVipAndProceed(
                    functionId = 1,
                    multi = true,
                    crop = true
                )
            }

            2 -> {
                checkVipAndProceed(
                    functionId = 2,
                    multi = true,
                    crop = false
                )
            }

            4 -> {
                checkVipAndProceed(
                    functionId = 4,
                    multi = true,
                    crop = false
                )
            }

            //rectangle id_photo
            5 -> {
                activity.dismissPopups()

                // Its reCheckBlock stores 5 so onResume can reopen the size screen after login;
                // key_is_vip_function carries this tap's vipDirect value.
                LoginChecker.check(activity, block = {
                    Router.navigate(
                        activity = activity,
                        path = "/cutout/IDPhotoSizeActivity",
                        params = bundleOf("key_is_vip_function" to vipDirect)
                    )
                }, controllable = {
                    true
                }, reCheckBlock = {
                    pendingFunction = 5
                    resumeCheckPending = true
                })
            }

            6 -> {
                checkVipAndProceed(
                    functionId = 6,
                    multi = true,
                    crop = false
                )
            }

            7 -> {
                checkVipAndProceed(
                    functionId = 7,
                    multi = true,
                    crop = true
                )
            }

            8 -> {
                checkVipAndProceed(
                    functionId = 8,
                    multi = false,
                    crop = false
                )
            }

            9 -> {
                checkVipAndProceed(
                    functionId = 9,
                    multi = false,
                    crop = false
                )
            }

            10 -> {
                activity.dismissPopups()

                // Has no reCheckBlock, so a login interrupted here is not replayed on resume.
                LoginChecker.check(activity, block = {
                    Router.openFeaturePage(activity)
                }, controllable = {
                    true
                }, unBlock = {})
            }

            11 -> {
                checkVipAndProceed(
                    functionId = 11,
                    multi = false,
                    crop = false
                )
            }

            12 -> {
                checkAigcTermsAndOpen(12)
            }

            13 -> {
                checkVipAndProceed(
                    functionId = 13,
                    multi = false,
                    crop = false
                )
            }

            14 -> {
                activity.dismissPopups()
                // The guide flag defaults to true, so a user with no stored value sees the guide
                // screen first; once the stored value is false, the tap goes through normal gating
                // instead.
                if (AppStorage.instance.getBoolean("key_ai_swap_face_guide", true)) {
                    Router.navigate(
                        activity = activity,
                        path = "/cutout/AIRaldeRaGuideActivity",
                        params = bundleOf("key_function" to functionId)
                    )
                } else {
                    checkVipAndProceed(
                        functionId = 14,
                        multi = false,
                        crop = false
                    )
                }
            }

            15 -> {
                // Opens without any login check, and navigates before popups are dismissed.
                Router.navigate(
                    activity = activity,
                    path = "/cutout/AiRaldeRaActivity",
                    params = bundleOf("key_function" to functionId)
                )
                activity.dismissPopups()
            }

            16 -> {
                checkVipAndProceed(
                    functionId = 16,
                    multi = false,
                    crop = false
                )
            }

            17 -> {
                checkAigcTermsAndOpen(17)
            }

            18 -> {
                activity.dismissPopups()

                // Both this and the 205 to 208 branch open AiRaldeRaActivity behind a login
                // check, but this one passes the literal 18.
                LoginChecker.check(activity, block = {
                    Router.navigate(
                        activity = activity,
                        path = "/cutout/AiRaldeRaActivity",
                        params = bundleOf("key_function" to 18)
                    )
                }, controllable = {
                    true
                }, unBlock = {}, reCheckBlock = {
                    pendingFunction = 18
                    resumeCheckPending = true
                })
            }

            19 -> {
                checkVipAndProceed(
                    functionId = 19,
                    multi = false,
                    crop = false
                )
            }

            205, 206, 207, 208 -> {
                // The mapped id, not the raw 205 to 208 value, is passed to the screen and stored
                // as pendingFunction for a resume replay.
                val categoryId = FunctionType.Mapper.toFunctionId(functionId)

                LoginChecker.check(activity, block = {
                    Router.navigate(
                        activity = activity,
                        path = "/cutout/AiRaldeRaActivity",
                        params = bundleOf("key_function" to categoryId)
                    )
                }, controllable = {
                    true
                }, unBlock = {}, reCheckBlock = {
                    pendingFunction = categoryId
                    resumeCheckPending = true
                })
            }

            // Ids 301 to 303 take the same path as unknown ids.
            301, 302, 303 -> {
                showWebsiteDialog(functionId)
            }

            else -> {
                showWebsiteDialog(functionId)
            }
        }
    }

    /**
     * Passes the function id as the requestCode; dismissal reaches onDialogDismissed, which only
     * closes the dialog.
     */
    fun showWebsiteDialog(functionId: Int) {
        ConfirmDialog.Builder().apply {
            attach(activity)
            message = activity.getString(R.string.key_try_to_website)
            confirmText = activity.getString(R.string.key_confirm1)
            requestCode = functionId
        }.show()
    }

    /**
     * Multi-image picker callback: ids 0 and 1 open the batch cutout screen, 2 and 3 batch
     * enhance, 4 retouch in batch mode, and 6 and 7 batch resize; any other id only closes the
     * picker.
     */
    override fun onMultiImagesConfirmed(dialog: BottomSheetDialogFragment, list: ArrayList<Uri>, functionId: Int) {
        // The 500 ms delay leaves the picker on screen while the next screen starts;
        // dismissAllowingStateLoss avoids a crash if state was already saved.
        binding.root.postDelayed({
            dialog.dismissAllowingStateLoss()
        }, 500)

        when (functionId) {
            0, 1 -> {
                Analytics.instance.logEvent(mapOf(
                    Pair("click_PhotoSelect_Confirm", "1"), Pair("_function_", "0")
                ))
                Router.navigate(
                    activity,
                    "/cutout/LorroVexActivity",
                    bundleOf(
                        Pair("key_multi_images", list)
                    )
                )
            }

            2, 3 -> {
                Analytics.instance.logEvent(mapOf(
                    Pair("click_PhotoSelect_Confirm", "1"), Pair("_function_", "1")
                ))
                Router.navigate(
                    activity,
                    "/cutout/BatchEnhanceActivity",
                    bundleOf(
                        Pair("key_multi_images", list)
                    )
                )
            }

            // Unlike the single-image path for id 4, this one adds key_batch_mode so the retouch
            // screen treats the list as a batch.
            4 -> {
                Analytics.instance.logEvent(mapOf(
                    Pair("click_PhotoSelect_Confirm", "1"), Pair("_function_", "3")
                ))
                Router.navigate(
                    activity,
                    "/cutout/ImageRetouchActivity",
                    bundleOf(
                        Pair("key_multi_images", list),
                        Pair("key_batch_mode", true)
                    )
                )
            }

            6, 7 -> {
                Analytics.instance.logEvent(mapOf(
                    Pair("click_PhotoSelect_Confirm", "1"), Pair("_function_", "2")
                ))
                Router.navigate(
                    activity,
                    "/cutout/BatchModifySizeActivity",
                    bundleOf(
                        Pair("key_multi_images", list)
                    )
                )
            }
        }
    }

    /**
     * Opens the VIP page with a source page code specific to the function; ids not listed here do
     * nothing.
     */
    override fun onVipRequired(functionId: Int) {
        when (functionId) {
            0 -> {
                Router.openVip(
                    activity,
                    bundleOf("key_vip_source_page" to 3801)
                )
            }

            // Id 2 opens the picker instead of the VIP page while free enhance uses remain, for
            // example 2 left goes to requestMediaPermission and 0 left goes to the VIP page with
            // 3802.
            2 -> {
                if (FreeTimesManager.instance.getEnhanceTimes() > 0) {
                    requestMediaPermission(functionId, multi = true, crop = false)
                } else {
                    Router.openVip(
                        activity,
                        bundleOf("key_vip_source_page" to 3802)
                    )
                }
            }

            4 -> {
                Router.openVip(
                    activity,
                    bundleOf("key_vip_source_page" to 3803)
                )
            }

            16 -> {
                Router.openVip(
                    activity,
                    bundleOf("key_vip_source_page" to 3808)
                )
            }

            19 -> {
                Router.openVip(
                    activity,
                    bundleOf("key_vip_source_page" to 3807)
                )
            }
        }
    }

    /**
     * Single-item picker callback: checks the video for id 9, opens the screen for the id, then
     * closes the picker after a delay.
     */
    override fun onImageSelected(dialog: BottomSheetDialogFragment, imageUri: Uri, functionId: Int) {
        if (functionId == 9) {
            // Converts bytes to megabytes, so 314,572,800 bytes gives exactly 300.0 and passes,
            // while 315 MB fails the check below.
            val videoFileSize = MediaUtils.getFileSize(activity, imageUri) / 1024f / 1024f
            // Tips are shown on the picker's child fragment manager and the method returns before
            // the delayed dismiss, so the picker stays open and the user can choose again.
            if (videoFileSize > 300f) {
                TipsDialog.newInstance(activity.getString(R.string.key_video_size_limit_tips))
                    .show(dialog.childFragmentManager, "")
                return
            }
            // Runs only after the size check passes, so an oversized file that also has an
            // unsupported format shows only the size tip.
            if (!MediaUtils.isSupportedVideo(activity, imageUri)) {
                TipsDialog.newInstance(activity.getString(R.string.key_video_format_not_support))
                    .show(dialog.childFragmentManager, "")
                return
            }
        }

        when (functionId) {
            0 -> {
                Router.navigate(
                    activity,
                    "/cutout/CutoutPreviewActivity",
                    bundleOf(
                        "key_image_uri" to imageUri,
                        "key_cutout_from" to 1
                    )
                )
            }

            2 -> {
                Router.navigate(
                    activity,
                    "/cutout/PhotoEnhanceActivity",
                    bundleOf(
                        "key_image_uri" to imageUri,
                        "key_function" to functionId
                    )
                )
            }

            // The retouch screen reads key_multi_images, so the single Uri is wrapped in a
            // one-item list, without the batch flag.
            4 -> {
                val list = listOf(imageUri)
                Router.navigate(
                    activity,
                    "/cutout/ImageRetouchActivity",
                    bundleOf(
                        "key_multi_images" to list
                    )
                )
            }

            6 -> {
                Router.navigate(
                    activity,
                    "/cutout/ModifyImageSizeActivity",
                    bundleOf(
                        "key_image_uri" to imageUri
                    )
                )
            }

            11 -> {
                Router.navigate(
                    activity,
                    "/cutout/CutoutActivity",
                    bundleOf(
                        "key_image_uri" to imageUri,
                        "key_cutout_from" to 0
                    )
                )
            }

            16 -> {
                Router.navigate(
                    activity,
                    "/cutout/PhotoEnhanceActivity",
                    bundleOf(
                        "key_image_uri" to imageUri,
                        "key_function" to functionId
                    )
                )
            }

            19 -> {
                Router.navigate(
                    activity,
                    "/cutout/CutoutActivity",
                    bundleOf(
                        "key_image_uri" to imageUri,
                        "key_cutout_from" to 12
                    )
                )
            }

            8 -> {
                Router.navigate(
                    activity,
                    "/cutout/ImageWhiteningActivity",
                    bundleOf(
                        "key_image_uri" to imageUri
                    )
                )
            }

            9 -> {
                Router.navigate(
                    activity,
                    "/cutout/RalteRexRemoveActivity",
                    bundleOf(
                        "key_video_uri" to imageUri
                    )
                )
            }

            13 -> {
                Router.navigate(
                    activity,
                    "/cutout/CutoutActivity",
                    bundleOf(
                        "key_image_uri" to imageUri,
                        "key_cutout_from" to 9
                    )
                )
            }

            14 -> {
                Router.navigate(
                    activity,
                    "/cutout/AiRaldeRaActivity",
                    bundleOf(
                        "key_image_uri" to imageUri,
                        "key_function" to functionId
                    )
                )
            }
        }

        // Runs for every id that gets here, including ids with no branch above, which only close
        // the picker.
        binding.root.postDelayed({
            dialog.dismissAllowingStateLoss()
        }, 500)
    }

    /**
     * Only closes the dialog; the clickFunction argument is not used.
     */
    override fun onDialogDismissed(dialog: DialogFragment, clickFunction: Int) {
        dialog.dismissAllowingStateLoss()
    }

    override fun onNothingSelected() {
        //Do nothing
    }

    /**
     * The function argument is the dialog type passed to AigcTermsDialog.newInstance, not a
     * function id; the real id comes from pendingFunction.
     */
    override fun onAigcTermsAgreed(dialog: DialogFragment, function: Int) {
        dialog.dismissAllowingStateLoss()

        when (function) {
            1 -> {
                // Persisting agreement lets checkAigcTermsAndOpen skip the dialog on later taps.
                AppStorage.instance.encode("key_agree_aigc_terms", true)

                Router.navigate(
                    activity = activity,
                    path = "/cutout/TaltaLixGeneratorActivity",
                    params = bundleOf("key_function" to pendingFunction)
                )
            }

            // Type 2 also records agreement but opens the AiRaldeRa screen, with a category id
            // derived from pendingFunction.
            2 -> {
                AppStorage.instance.encode("key_agree_aigc_terms", true)

                Router.navigate(
                    activity = activity,
                    path = "/cutout/AiRaldeRaActivity",
                    params = Bundle().apply {
                        putInt("key_function", pendingFunction)
                        putInt("key_category_id", FunctionType.Mapper.toCategoryId(pendingFunction))
                    }
                )
            }
        }
    }

    /**
     * Gates a picker-based function: login first, then VIP, free uses or the id-specific rules
     * below, and finally requestMediaPermission, the VIP page or the function guide.
     */
    fun checkVipAndProceed(functionId: Int, multi: Boolean, crop: Boolean) {
        // A repeated tap while a previous check is still open is dropped; the flag is reset by the
        // block and unBlock callbacks or by onPause.
        if (functionPending) {
            return
        }
        functionPending = true

        // The block and unBlock callbacks run the same gating logic, so a change to one must be
        // made to the other; controllable is true for VIP users and for ids 6, 7 and 13.
        LoginChecker.check(activity, block = {
            functionPending = false

            if (VipManager.instance.isVip(0) || isMultiImageFunction(functionId)) {
                // VIP users and ids 6, 7 and 13 skip every free-use and VIP rule below.
                requestMediaPermission(functionId, multi, crop)
                return@check
            }

            when (functionId) {
                // Cutout is free while cutout uses remain, for example 1 left opens the picker,
                // and 0 left records 3801 and shows either the VIP page or the guide.
                0 -> {
                    if (FreeTimesManager.instance.getCutoutTimes() > 0) {
                        requestMediaPermission(functionId, multi, crop)
                    } else {
                        Analytics.instance.setVipSourcePage(3801)
                        if (vipDirect) {
                            Router.openVip(
                                activity,
                                bundleOf("key_vip_source_page" to 3801)
                            )
                        } else {
                            FunctionGuideDialog.newInstance(functionId)
                                .show(activity.supportFragmentManager, "function_guide")
                        }
                    }
                }

                // Non-VIP users are sent to the VIP page with source 604 and never see the guide
                // dialog.
                1 -> {
                    if (!VipManager.instance.isVip(0)) {
                        Router.openVip(
                            activity,
                            bundleOf("key_vip_source_page" to 604)
                        )
                    } else {
                        requestMediaPermission(functionId, multi, crop)
                    }
                }

                // For a non-VIP user: outside mainland with uses left (say 3) the guide is shown
                // even though uses remain; with 0 uses in any region it goes to the VIP page or
                // the guide; mainland with uses left opens the picker.
                2 -> {
                    val isMainland = AppConfig.distribution().isMainland
                    if (!isMainland && FreeTimesManager.instance.getEnhanceTimes() > 0 &&
                        !VipManager.instance.isVip(0)
                    ) {
                        Analytics.instance.setVipSourcePage(3802)

                        FunctionGuideDialog.newInstance(functionId)
                            .show(activity.supportFragmentManager, "function_guide")
                    } else if (FreeTimesManager.instance.getEnhanceTimes() <= 0) {
                        Analytics.instance.setVipSourcePage(3802)
                        if (vipDirect) {
                            Router.openVip(
                                activity,
                                bundleOf("key_vip_source_page" to 3802)
                            )
                        } else {
                            FunctionGuideDialog.newInstance(functionId)
                                .show(activity.supportFragmentManager, "function_guide")
                        }
                    } else {
                        requestMediaPermission(functionId, multi, crop)
                    }
                }

                // Retouch opens the picker when uses remain or when retouch is flagged free;
                // otherwise it records 3803 before going to the VIP page or the guide.
                4 -> {
                    if (FreeTimesManager.instance.getRetouchTimes() > 0 ||
                        FreeTimesManager.instance.isRetouchFree()
                    ) {
                        requestMediaPermission(functionId, multi, crop)
                    } else {
                        Analytics.instance.setVipSourcePage(3803)
                        if (vipDirect) {
                            Router.openVip(
                                activity,
                                bundleOf("key_vip_source_page" to 3803)
                            )
                        } else {
                            FunctionGuideDialog.newInstance(functionId)
                                .show(activity.supportFragmentManager, "function_guide")
                        }
                    }
                }

                // Ids 16 and 19 have no free allowance, so a non-VIP user always gets the VIP page
                // or the guide.
                16 -> {
                    Analytics.instance.setVipSourcePage(3808)
                    if (vipDirect) {
                        Router.openVip(
                            activity,
                            bundleOf("key_vip_source_page" to 3808)
                        )
                    } else {
                        FunctionGuideDialog.newInstance(functionId)
                            .show(activity.supportFragmentManager, "function_guide")
                    }
                }

                19 -> {
                    Analytics.instance.setVipSourcePage(3807)
                    if (vipDirect) {
                        Router.openVip(
                            activity,
                            bundleOf("key_vip_source_page" to 3807)
                        )
                    } else {
                        FunctionGuideDialog.newInstance(functionId)
                            .show(activity.supportFragmentManager, "function_guide")
                    }
                }

                else -> {
                    // Ids without their own rule, such as 8, 9, 11 and 14, go straight to the
                    // picker once logged in.
                    requestMediaPermission(functionId, multi, crop)
                }
            }
        }, controllable = {
            isMultiImageFunction(functionId) || VipManager.instance.isVip(0)
        }, unBlock = {
            functionPending = false

            if (VipManager.instance.isVip(0) || isMultiImageFunction(functionId)) {
                // Same gating as the block callback above.
                requestMediaPermission(functionId, multi, crop)
                return@check
            }

            when (functionId) {
                0 -> {
                    if (FreeTimesManager.instance.getCutoutTimes() > 0) {
                        requestMediaPermission(functionId, multi, crop)
                    } else {
                        Analytics.instance.setVipSourcePage(3801)
                        if (vipDirect) {
                            Router.openVip(
                                activity,
                                bundleOf("key_vip_source_page" to 3801)
                            )
                        } else {
                            FunctionGuideDialog.newInstance(functionId)
                                .show(activity.supportFragmentManager, "function_guide")
                        }
                    }
                }

                1 -> {
                    if (!VipManager.instance.isVip(0)) {
                        Router.openVip(
                            activity,
                            bundleOf("key_vip_source_page" to 604)
                        )
                    } else {
                        requestMediaPermission(functionId, multi, crop)
                    }
                }

                2 -> {
                    val isMainland = AppConfig.distribution().isMainland
                    if (!isMainland && FreeTimesManager.instance.getEnhanceTimes() > 0 &&
                        !VipManager.instance.isVip(0)
                    ) {
                        Analytics.instance.setVipSourcePage(3802)

                        FunctionGuideDialog.newInstance(functionId)
                            .show(activity.supportFragmentManager, "function_guide")
                    } else if (FreeTimesManager.instance.getEnhanceTimes() <= 0) {
                        Analytics.instance.setVipSourcePage(3802)
                        if (vipDirect) {
                            Router.openVip(
                                activity,
                                bundleOf("key_vip_source_page" to 3802)
                            )
                        } else {
                            FunctionGuideDialog.newInstance(functionId)
                                .show(activity.supportFragmentManager, "function_guide")
                        }
                    } else {
                        requestMediaPermission(functionId, multi, crop)
                    }
                }

                4 -> {
                    if (FreeTimesManager.instance.getRetouchTimes() > 0 ||
                        FreeTimesManager.instance.isRetouchFree()
                    ) {
                        requestMediaPermission(functionId, multi, crop)
                    } else {
                        Analytics.instance.setVipSourcePage(3803)
                        if (vipDirect) {
                            Router.openVip(
                                activity,
                                bundleOf("key_vip_source_page" to 3803)
                            )
                        } else {
                            FunctionGuideDialog.newInstance(functionId)
                                .show(activity.supportFragmentManager, "function_guide")
                        }
                    }
                }

                16 -> {
                    Analytics.instance.setVipSourcePage(3808)
                    if (vipDirect) {
                        Router.openVip(
                            activity,
                            bundleOf("key_vip_source_page" to 3808)
                        )
                    } else {
                        FunctionGuideDialog.newInstance(functionId)
                            .show(activity.supportFragmentManager, "function_guide")
                    }
                }

                19 -> {
                    Analytics.instance.setVipSourcePage(3807)
                    if (vipDirect) {
                        Router.openVip(
                            activity,
                            bundleOf("key_vip_source_page" to 3807)
                        )
                    } else {
                        FunctionGuideDialog.newInstance(functionId)
                            .show(activity.supportFragmentManager, "function_guide")
                    }
                }

                else -> {
                    requestMediaPermission(functionId, multi, crop)
                }
            }
        }, reCheckBlock = {
            pendingFunction = functionId
            resumeCheckPending = true
        })
    }

    /**
     * Opens the AIGC generator after login, showing the terms dialog first when the user is in
     * mainland and has not yet agreed.
     */
    fun checkAigcTermsAndOpen(functionId: Int) {
        activity.dismissPopups()

        // Has an unBlock that does nothing, and a reCheckBlock that stores the id for replay on
        // resume.
        LoginChecker.check(activity, block = {
            val agreeTerms = AppStorage.instance.getBoolean("key_agree_aigc_terms", false)

            // mainland users must accept the AIGC terms first
            if (agreeTerms || !AppConfig.distribution().isMainland) {
                // Outside mainland the stored agreement is ignored and the generator opens
                // directly.
                Router.navigate(
                    activity = activity,
                    path = "/cutout/TaltaLixGeneratorActivity",
                    params = bundleOf("key_function" to functionId)
                )
            } else {
                // Stored before the dialog opens because onAigcTermsAgreed reads it to choose the
                // generator function; dialog type 1 routes to the generator branch there.
                pendingFunction = functionId
                AigcTermsDialog.newInstance(1)
                    .show(activity.supportFragmentManager, "")
            }
        }, controllable = {
            true
        }, unBlock = {}, reCheckBlock = {
            pendingFunction = functionId
            resumeCheckPending = true
        })
    }

    /**
     * Requests one read permission and shows the picker in Router.requestPermissions' callback;
     * function 9 turns the picker into a video picker.
     */
    fun requestMediaPermission(functionId: Int, multi: Boolean, crop: Boolean) {
        activity.dismissPopups()

        // API 33 and above split media access, so id 9 asks for video and every other id asks for
        // images; older versions use the single storage permission.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (functionId == 9) {
                Manifest.permission.READ_MEDIA_VIDEO
            } else {
                Manifest.permission.READ_MEDIA_IMAGES
            }
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

        // Passes multi, functionId and crop through unchanged, so the picker's callbacks get back
        // the id that started this flow.
        Router.requestPermissions(activity, listOf(permission)) {
            ImageSelectDialog.newInstance(
                multi,
                functionId,
                crop,
                isVideo = functionId == 9
            ).show(activity.supportFragmentManager, "")
        }
    }

    // functions that skip the VIP and free-times checks
    private fun isMultiImageFunction(functionId: Int): Boolean {
        // Besides skipping the gating, this result feeds the controllable lambda; 6 and 7 open a
        // multi-select picker but 13 opens a single-select one.
        val isMultiImageFunction = (functionId == 6) ||
                (functionId == 7) ||
                (functionId == 13)

        return isMultiImageFunction
    }
}
