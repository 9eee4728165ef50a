/*
 * Sends the main screen's function buttons, photo-wall picks and dialog results on to other
 * screens, each by a route path and a bundle. startFunction stores the source and batch flag and
 * sends a click event. It then opens a screen directly, hands action objects to
 * LoginGuard.checkLoginThen, or shows a website dialog for any type it does not list.
 * launchFunction adds a busy flag that drops repeat calls until the activity pauses or resumes.
 * After a pick, onImageSelected and onImagesSelected turn the integer tag into a route and dismiss
 * the sheet 500 ms later. A lifecycle observer added at construction can replay startFunction on
 * resume.
 */
package app.main2

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ai.dialog.ConfirmListener
import ai.dialog.DialogCallback
import ai.dialog.SingleButtonConfirmDialog
import app.analytics.EventTracker
import app.dialog.OnItemSelectedListener
import app.dialog2.ImagePickerCallback
import app.dialog3.VideoSizeLimitDialog
import app.file.getFileSize
import app.file.isVideoFile
import app.photowall.PhotoWallSheet
import app.storage2.MmkvStore
import app.user.FreeTrialManager
import app.user.UserManager
import app.util.singletonListOf
import app.cutout.support.CutoutNavigationSupplier
import app.vip.VipManager
import callbacks.CancelCallbacks
import callbacks.Fallbacks
import callbacks.LoginCallbacks
import callbacks.OwnerCallbacks
import callbacks.VipActions
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.ActivityMainBinding
import com.melvovan.drararix.module.main.ui.main.MainActivity
import function.FunctionCodes
import home.TrueLambda
import imageutil.LoginGuard
import maps.MapBuilder
import app.util.ArouterNavigator

/**
 * Implements four callback interfaces so that one object can serve as the listener for picker
 * sheets and dialogs. The binding is used only for its root view, which posts the delayed sheet
 * dismissals.
 */
class MainNavigator(
    @JvmField val activity: MainActivity, private val binding: ActivityMainBinding
) : ImagePickerCallback, DialogCallback, ConfirmListener,
    OnItemSelectedListener {

    /**
     * Read on resume to replay a function, and read by onCancelled to choose the route and
     * category. Nothing in this class assigns it, so it stays 0 unless it is set from outside.
     */
    @JvmField var functionId: Int = 0
    /**
     * Holds the source of the last startFunction call so that a resume replay reuses it.
     */
    private var pendingSource: Int = 0
    /**
     * Set by startFunction but not read anywhere in this class.
     */
    var pendingBatch: Boolean = false
    /**
     * Nothing in this class sets this to true; the resume observer only reads it and clears it.
     */
    @JvmField var resumePending: Boolean = false
    /**
     * Only launchFunction checks this flag. The other branches of startFunction, such as 5, 10,
     * 12, 17, 18 and 205 to 208, run even while it is true.
     */
    var functionBusy: Boolean = false

    companion object {
        /**
         * Returns true only for types 6, 7 and 13; for example, 13 gives true and 14 gives false.
         */
        @JvmStatic fun isImageEditFunction(type: Int): Boolean {
            return type == 6 || type == 7 || type == 13
        }
    }

    init {
        // Registered in init, so the observer follows the activity's lifecycle for as long as this
        // navigator exists.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                // Clearing the flag on pause lets launchFunction accept a tap again once the
                // activity has been paused, for example after another screen opened over it.
                functionBusy = false
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // A replay needs a pending flag and a logged-in user. For functionId 16 or 1
                // without VIP, the early return skips the reset below, so resumePending stays true
                // and the next resume tries again. Example: functionId 16, logged in but not VIP,
                // means no launch and the flag is still set.
                if (resumePending && UserManager.getInstance().isLogin()) {
                    if (functionId == 16 || functionId == 1) {
                        if (!VipManager.getInstance().isVip(0)) return
                    }
                    // The busy flag is cleared first because launchFunction would otherwise drop
                    // the replayed call. A replay always passes batch as false.
                    functionBusy = false
                    startFunction(functionId, pendingSource, false)
                }
                resumePending = false
            }
        })
    }

    override fun onClosed() {
    }

    override fun onSelected(dialog: DialogFragment, tag: Int) {
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the host's
        // state has been saved.
        dialog.dismissAllowingStateLoss()
    }

    /**
     * Each listed type opens the VIP page with its own source-page number. Type 2 first checks the
     * free-trial count, and types not listed do nothing.
     */
    override fun onItemSelected(type: Int) {
        when (type) {
            0 -> ArouterNavigator.openVipPage(
                activity, bundleOf("key_vip_source_page" to 3801)
            )

            2 -> {
                if (FreeTrialManager.getInstance().getPendingCount() > 0) {
                    // With at least one pending trial, type 2 goes straight to the permission
                    // request and photo wall (multiImages true) instead of the VIP page.
                    requestMediaPermissionAndOpen(type, true, false, false)
                } else {
                    ArouterNavigator.openVipPage(
                        activity, bundleOf("key_vip_source_page" to 3802)
                    )
                }
            }

            4 -> ArouterNavigator.openVipPage(
                activity, bundleOf("key_vip_source_page" to 3803)
            )

            16 -> ArouterNavigator.openVipPage(
                activity, bundleOf("key_vip_source_page" to 3808)
            )

            19 -> ArouterNavigator.openVipPage(
                activity, bundleOf("key_vip_source_page" to 3807)
            )

            21 -> ArouterNavigator.openVipPage(
                activity, bundleOf("key_vip_source_page" to 4200)
            )
        }
    }

    override fun onImageSelected(
        dialog: PhotoWallSheet, uri: Uri, tag: Int
    ) {
        // Only video picks (tag 9) are checked for size and then format. A failed check shows the
        // limit dialog and returns early, so the sheet stays open and no delayed dismiss is
        // posted.
        if (tag == 9) {
            val size = getFileSize(activity, uri)
            // The size is divided by 1024 twice and compared with 300. For example, 315,000,000
            // gives about 300.4 and is rejected, while 314,572,800 gives exactly 300 and passes.
            if ((size / 1024f / 1024f) > 300) {
                val message = activity.getString(R.string.key_video_size_limit_tips)
                VideoSizeLimitDialog().apply {
                    arguments = bundleOf("message" to message)
                }.show(dialog.childFragmentManager, "")
                return
            }
            if (!isVideoFile(activity, uri)) {
                val message = activity.getString(R.string.key_video_format_not_support)
                VideoSizeLimitDialog().apply {
                    arguments = bundleOf("message" to message)
                }.show(dialog.childFragmentManager, "")
                return
            }
        }
        // Tags 2 and 16 share PhotoEnhanceActivity and pass the tag as key_function so that screen
        // can tell them apart. Tags 11, 13, 19 and 21 share CutoutActivity and differ only in
        // key_cutout_from (0, 9, 12, 16). An unlisted tag navigates nowhere but still reaches the
        // dismiss below.
        when (tag) {
            0 -> ArouterNavigator.navigate(
                activity,
                "/cutout/CutoutPreviewActivity",
                bundleOf(
                    "key_image_uri" to uri,
                    "key_cutout_from" to 1
                )
            )

            2 -> ArouterNavigator.navigate(
                activity,
                "/cutout/PhotoEnhanceActivity",
                bundleOf("key_image_uri" to uri, "key_function" to tag)
            )

            4 -> {
                // ImageRetouchActivity reads a list under key_multi_images, the same key the batch
                // path in onImagesSelected uses, so the single pick is wrapped in a one-item list.
                val listOfUris = singletonListOf(uri)
                ArouterNavigator.navigate(
                    activity,
                    "/cutout/ImageRetouchActivity",
                    bundleOf("key_multi_images" to listOfUris)
                )
            }

            6 -> ArouterNavigator.navigate(
                activity,
                "/cutout/ModifyImageSizeActivity",
                bundleOf("key_image_uri" to uri)
            )

            8 -> ArouterNavigator.navigate(
                activity,
                "/cutout/ImageWhiteningActivity",
                bundleOf("key_image_uri" to uri)
            )

            9 -> ArouterNavigator.navigate(
                activity,
                "/cutout/RalteRexRemoveActivity",
                bundleOf("key_video_uri" to uri)
            )

            11 -> ArouterNavigator.navigate(
                activity, "/cutout/CutoutActivity", bundleOf(
                    "key_image_uri" to uri,
                    "key_cutout_from" to 0
                )
            )

            13 -> ArouterNavigator.navigate(
                activity, "/cutout/CutoutActivity", bundleOf(
                    "key_image_uri" to uri,
                    "key_cutout_from" to 9
                )
            )

            14 -> ArouterNavigator.navigate(
                activity,
                "/cutout/AiRaldeRaActivity",
                bundleOf("key_image_uri" to uri, "key_function" to tag)
            )

            16 -> ArouterNavigator.navigate(
                activity,
                "/cutout/PhotoEnhanceActivity",
                bundleOf("key_image_uri" to uri, "key_function" to tag)
            )

            19 -> ArouterNavigator.navigate(
                activity, "/cutout/CutoutActivity", bundleOf(
                    "key_image_uri" to uri,
                    "key_cutout_from" to 12
                )
            )

            21 -> ArouterNavigator.navigate(
                activity, "/cutout/CutoutActivity", bundleOf(
                    "key_image_uri" to uri,
                    "key_cutout_from" to 16
                )
            )

            302 -> ArouterNavigator.navigate(
                activity,
                "/cutout/ImageTranslationActivity",
                bundleOf("key_image_uri" to uri)
            )

            303 -> ArouterNavigator.navigate(
                activity, "/cutout/AIExtenderActivity", bundleOf("key_image_uri" to uri)
            )

            305 -> ArouterNavigator.navigate(
                activity,
                "/cutout/NorneRenActivity",
                bundleOf("key_image_uri" to uri)
            )

            400 -> ArouterNavigator.navigate(
                activity, "/cutout/TorteTroActivity", bundleOf("key_image_uri" to uri)
            )
        }
        // The dismissal is posted 500 ms after navigation starts, through the root view's handler.
        binding.root.postDelayed({ dialog.dismissAllowingStateLoss() }, 500)
    }

    override fun onCancelled(dialog: DialogFragment, tag: Int) {
        // The dialog is dismissed for every tag, but only tags 1 and 2 go on to navigate.
        dialog.dismissAllowingStateLoss()
        when (tag) {
            1 -> {
                // The ?. skips the write when mmkv is null, but the navigation below still
                // happens.
                MmkvStore.getInstance().mmkv?.encode("key_agree_aigc_terms", true)
                ArouterNavigator.navigate(
                    activity,
                    "/cutout/TaltaLixGeneratorActivity",
                    bundleOf("key_function" to functionId)
                )
            }

            2 -> {
                MmkvStore.getInstance().mmkv?.encode("key_agree_aigc_terms", true)
                // The AIGC category comes from functionId: 206 gives 7, 207 gives 8, 208 gives 9,
                // and anything else, including 205 or 0, gives 6.
                val categoryId = when (functionId) {
                    206 -> 7
                    207 -> 8
                    208 -> 9
                    else -> 6
                }
                val bundle = Bundle().apply {
                    putInt("key_function", functionId)
                    putInt("key_category_id", categoryId)
                }
                ArouterNavigator.navigate(
                    activity,
                    "/cutout/AiRaldeRaActivity",
                    bundle
                )
            }
        }
    }

    /** The photo-repair guide sheet's continue: opens photo repair with its image. */
    fun onUriReceived(uri: Uri?, resultCode: Int) {
        // Any result other than RESULT_OK does nothing. A null uri is still put into the bundle as
        // it is.
        if (resultCode == Activity.RESULT_OK) {
            ArouterNavigator.navigate(activity, "/cutout/NorneRenActivity", bundleOf("key_image_uri" to uri))
        }
    }

    /** The photo-repair guide dialog closed: starts photo repair (function 305). */
    fun onRepairGuideClosed(ignored: Any?) = startFunction(305, 0, false)

    fun startFunction(type: Int, source: Int, batch: Boolean) {
        // The source and batch flag are stored before dispatch, so a later resume replay reuses
        // the same source.
        pendingSource = source
        pendingBatch = batch

        // The event logs FunctionCodes.codeOf(type) rather than the raw type, along with the
        // source.
        EventTracker.sendParams(
            MapBuilder.of(
                Pair("click_Function_Button", "1"),
                Pair("_function_id_", FunctionCodes.codeOf(type).toString()),
                Pair("_source_", source.toString())
            )
        )
        // The second launchFunction argument (isCutout) is true for 0, 1, 2, 4, 6, 7 and 21. The
        // third (isFreeTrial) is true only for 1 and 7. Any type not listed ends in
        // showWebsiteDialog.
        when (type) {
            0 -> {
                launchFunction(0, true, false)
            }

            1 -> {
                launchFunction(1, true, true)
            }

            2 -> {
                launchFunction(2, true, false)
            }

            21 -> {
                launchFunction(21, true, false)
            }

            305 -> {
                // onFunctionStart runs after launchFunction, so it is called even when the busy
                // flag made launchFunction return early.
                launchFunction(305, false, false)
                activity.onFunctionStart()
            }

            400 -> {
                launchFunction(400, false, false)
                activity.onFunctionStart()
            }

            4 -> {
                launchFunction(4, true, false)
            }

            5 -> {
                activity.onFunctionStart()
                LoginGuard.checkLoginThen(
                    activity, OpenIdPhotoAction(this, batch), TrueLambda(), toLogin = LoginCallbacks(this, 4)
                )
            }

            6 -> {
                launchFunction(6, true, false)
            }

            7 -> {
                launchFunction(7, true, true)
            }

            8 -> {
                launchFunction(8, false, false)
            }

            9 -> {
                launchFunction(9, false, false)
            }

            10 -> {
                activity.onFunctionStart()
                LoginGuard.checkLoginThen(activity, VipActions(this, 1), TrueLambda(), LoginFallback())
            }

            11 -> {
                launchFunction(11, false, false)
            }

            12 -> {
                launchWithPermissionPrompt(12)
            }

            13 -> {
                launchFunction(13, false, false)
            }

            14 -> {
                activity.onFunctionStart()
                // The guide flag defaults to true, and nothing here sets it to false, so the guide
                // screen opens unless the flag has been stored as false elsewhere.
                if (MmkvStore.getInstance()
                        .getBoolean("key_ai_swap_face_guide", true)
                ) {
                    ArouterNavigator.navigate(
                        activity,
                        "/cutout/AIRaldeRaGuideActivity",
                        bundleOf("key_function" to type)
                    )
                } else {
                    launchFunction(14, false, false)
                }
            }

            15 -> {
                ArouterNavigator.navigate(
                    activity,
                    "/cutout/AiRaldeRaActivity",
                    bundleOf("key_function" to type)
                )
                activity.onFunctionStart()
            }

            16 -> {
                launchFunction(16, false, false)
            }

            17 -> {
                launchWithPermissionPrompt(17)
            }

            18 -> {
                activity.onFunctionStart()
                LoginGuard.checkLoginThen(
                    activity, CutoutNavigationSupplier(this, 2), TrueLambda(), Fallbacks(2), OwnerCallbacks(this, 3)
                )
            }

            19 -> {
                launchFunction(19, false, false)
            }

            // These four types pass the mapped code, not the raw type, to both actions. They skip
            // the busy flag and onFunctionStart.
            205, 206, 207, 208 -> {
                val codeCategory = FunctionCodes.codeOf(type)
                LoginGuard.checkLoginThen(
                    activity,
                    AiRaldeRaAction(this, codeCategory),
                    TrueLambda(),
                    CancelCallbacks(2),
                    ReplayRaldeRaAction(this, codeCategory)
                )
            }

            302 -> {
                launchFunction(302, false, false)
            }

            303 -> {
                launchFunction(303, false, false)
            }

            else -> {
                showWebsiteDialog(type)
            }
        }
    }

    /**
     * The parameter shadows the functionId field, so the field is left unchanged. The activity is
     * copied to host because inside apply the name activity refers to the builder's own property.
     */
    private fun showWebsiteDialog(functionId: Int) {
        val host = activity
        SingleButtonConfirmDialog.Builder().apply {
            activity = host
            message = host.getString(R.string.key_try_to_website)
            confirmText = host.getString(R.string.key_confirm1)
            // The function id rides along as the dialog's extra value.
            extra = functionId
        }.build()
    }

    fun requestMediaPermissionAndOpen(
        functionId: Int, multiImages: Boolean, defaultMultiSelection: Boolean, showAiMaterialTips: Boolean
    ) {
        activity.onFunctionStart()
        // On API 33 (TIRAMISU) and later, function 9 (video) asks for READ_MEDIA_VIDEO and all
        // others ask for READ_MEDIA_IMAGES; older versions ask for READ_EXTERNAL_STORAGE. Example:
        // function 9 on API 34 needs READ_MEDIA_VIDEO, and on API 30 it needs
        // READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (functionId == 9) {
                "android.permission.READ_MEDIA_VIDEO"
            } else {
                "android.permission.READ_MEDIA_IMAGES"
            }
        } else {
            "android.permission.READ_EXTERNAL_STORAGE"
        }
        // ShowPhotoWallAction receives all four options and this navigator, so it can open the
        // photo wall with this object as the callback.
        ArouterNavigator.requestPermissions(activity, singletonListOf(permission), ShowPhotoWallAction(
            multiImages,
            functionId,
            defaultMultiSelection,
            showAiMaterialTips,
            this
        ))
    }

    private fun launchFunction(type: Int, isCutout: Boolean, isFreeTrial: Boolean) {
        // A second call while busy is dropped silently.
        if (functionBusy) {
            return
        }
        // The flag is set before the login check and stays set until the next pause or resume,
        // whatever the guarded actions do.
        functionBusy = true
        LoginGuard.checkLoginThen(
            activity,
            VipFunctionGuard(this, type, isCutout, isFreeTrial),
            InvokeCheck(this, type),
            VipFunctionGuardCopy(this, type, isCutout, isFreeTrial),
            ReplayLaunchAction(this, type)
        )
    }

    /**
     * Unlike launchFunction, this path has no busy guard, and it calls onFunctionStart before the
     * login check.
     */
    private fun launchWithPermissionPrompt(type: Int) {
        activity.onFunctionStart()
        LoginGuard.checkLoginThen(
            activity, TaltaLixGenerateAction(this, type), TrueLambda(), PromptFallback(0),
            ReplayPromptLaunchAction(this, type)
        )
    }

    override fun onImagesSelected(
        dialog: PhotoWallSheet, uris: ArrayList<Uri>, tag: Int
    ) {
        // The dismissal is scheduled before the tag switch, so the sheet closes for every tag,
        // including tags that navigate nowhere.
        val delayMs = 500L
        binding.root.postDelayed(DismissRunnable(dialog), delayMs)
        when (tag) {
            // Tags are handled in pairs (0 and 1, 2 and 3, 6 and 7) that share a route. The logged
            // _function_ value is not the tag; for example, tags 2 and 3 log "4".
            0, 1 -> {
                EventTracker.sendParams(
                    MapBuilder.of(
                        Pair("click_PhotoSelect_Confirm", "1"),
                        Pair("_function_", "0")
                    )
                )
                ArouterNavigator.navigate(
                    activity, "/cutout/LorroVexActivity", bundleOf("key_multi_images" to uris)
                )
            }

            2, 3 -> {
                EventTracker.sendParams(
                    MapBuilder.of(
                        Pair("click_PhotoSelect_Confirm", "1"),
                        Pair("_function_", "4")
                    )
                )
                ArouterNavigator.navigate(
                    activity, "/cutout/BatchEnhanceActivity", bundleOf("key_multi_images" to uris)
                )
            }

            4 -> {
                EventTracker.sendParams(
                    MapBuilder.of(
                        Pair("click_PhotoSelect_Confirm", "1"),
                        Pair("_function_", "3")
                    )
                )
                // Tag 4 reuses the single-image retouch screen and adds key_batch_mode true to
                // tell it several images were chosen.
                ArouterNavigator.navigate(
                    activity, "/cutout/ImageRetouchActivity", bundleOf(
                        "key_multi_images" to uris, "key_batch_mode" to true
                    )
                )
            }

            6, 7 -> {
                EventTracker.sendParams(
                    MapBuilder.of(
                        Pair("click_PhotoSelect_Confirm", "1"),
                        Pair("_function_", "2")
                    )
                )
                ArouterNavigator.navigate(
                    activity, "/cutout/BatchModifySizeActivity", bundleOf("key_multi_images" to uris)
                )
            }

            21 -> {
                EventTracker.sendParams(
                    MapBuilder.of(
                        Pair("click_PhotoSelect_Confirm", "1"),
                        Pair("_function_", "0")
                    )
                )
                // VIP is checked at selection time, after the event has been sent. Without VIP the
                // chosen images are dropped and the VIP page opens with source 4201 instead.
                if (VipManager.getInstance().isVip(0)) {
                    ArouterNavigator.navigate(
                        activity, "/cutout/LorroVexActivity", bundleOf(
                            "key_multi_images" to uris, "key_face_cutout" to true
                        )
                    )
                } else {
                    ArouterNavigator.openVipPage(
                        activity, bundleOf("key_vip_source_page" to 4201)
                    )
                }
            }
        }
    }
}
