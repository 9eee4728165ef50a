/*
 * Declares the sole dialog feature for sharing camera effects, with its action string and minimum
 * version.
 */
package app.share.camera

import platform.DialogFeature

enum class ShareCameraEffectAction(
    override val action: String,
    override val minVersion: Int
) :
    DialogFeature {
    SHARE_CAMERA_EFFECT(
        action = "com.facebook.platform.action.request.CAMERA_EFFECT",
        minVersion = 20170417
    );
}
