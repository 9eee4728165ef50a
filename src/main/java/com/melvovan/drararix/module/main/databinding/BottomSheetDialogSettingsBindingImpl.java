/*
 * Binds the settings bottom sheet's views to three variables: a VIP manager, a user manager and a
 * click handler. Each setter stores its value, sets its own dirty bit and requests a rebind, and
 * executeBindings later reads and clears the accumulated bits. It then updates only the view
 * groups whose inputs changed. Bit 1 marks the VIP manager, bit 2 the user manager, bit 4 the
 * click handler and bit 8 a full rebind, so the masks 9, 10 and 12 each mean "this variable
 * changed, or everything is being refreshed". Region-dependent views are set only on a full
 * rebind.
 */
package com.melvovan.drararix.module.main.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnemex.common.business.api.AppConfig;
import com.melvovan.drararix.lib.base.R;
import com.melvovan.drararix.lib.base.binding.CustomBindAdapter;

import app.legal.AppHelper;
import fd.ClickHandler;
import app.user.UserManager;
import vip3.VipManager;
import app.user2.UserProfile;

public class BottomSheetDialogSettingsBindingImpl extends BottomSheetDialogSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending changes; it is read and written only inside synchronized (this), so
     * setters on other threads cannot lose bits while a rebind clears them.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatImageView arrowIv;
    @NonNull
    private final View mboundView12;
    @NonNull
    private final View mboundView15;
    @NonNull
    private final AppCompatTextView mboundView4;
    @NonNull
    private final LinearLayoutCompat contentLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 21 of the mapped view array is the settingText view, which has an id but no
        // binding expression; the constructor passes it to the superclass.
        sViewsWithIds.put(com.melvovan.drararix.module.main.R.id.settingText, 21);
    }

    public BottomSheetDialogSettingsBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Maps all 22 tagged or id-bearing views of the layout into an array that the private
        // constructor unpacks by index.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 22, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets a fresh
        // bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VipManager vipManager = this.mVipManager;
        UserManager userManager = this.mUserManager;
        ClickHandler clickHandler = this.mClickListener;
        boolean isVip;
        boolean isLifetimeVip;
        String vipTipsText;
        int vipTipsVisibility;
        int colorFromResource;
        Drawable vipIconDrawable;
        // VIP-derived values are computed when the VIP manager changed (bit 1) or on a full rebind
        // (bit 8); a null manager counts as neither VIP nor lifetime VIP.
        if ((dirtyFlags & 9L) != 0L) {
            if (vipManager != null) {
                isVip = vipManager.isVip();
                isLifetimeVip = vipManager.isLifetimeVip();
            } else {
                isVip = false;
                isLifetimeVip = false;
            }
            if ((dirtyFlags & 9L) != 0L) {
                if (isVip) {
                    dirtyFlags |= 2048L | 524288L;
                } else {
                    dirtyFlags |= 1024L | 262144L;
                }
            }
            if ((dirtyFlags & 9L) != 0L) {
                if (isLifetimeVip) {
                    // Bit 8192 recorded here for a lifetime VIP is what later selects the
                    // formatted deadline text for expiredTv.
                    dirtyFlags |= 128L | 8192L | 33554432L | 536870912L;
                } else {
                    dirtyFlags |= 64L | 4096L | 16777216L | 268435456L;
                }
            }
            // A VIP sees the renew prompt and a non-VIP sees the trial prompt.
            vipTipsText = this.vipTipsTv.getResources().getString(isVip ? R.string.key_renew_now : R.string.key_vip_trial);
            // 8 is View.GONE and 0 is View.VISIBLE, so the tips button is hidden only for lifetime
            // VIPs.
            vipTipsVisibility = isLifetimeVip ? 8 : 0;
            // Lifetime VIPs get the darker color and the regular VIP icon, while everyone else
            // gets the muted color and the expired icon.
            colorFromResource = ViewDataBinding.getColorFromResource(this.expiredTv, isLifetimeVip ? R.color.color2D2D33 : R.color.color5D5B66);
            vipIconDrawable = AppCompatResources.getDrawable(this.vipIcon.getContext(), isLifetimeVip ? R.drawable.ic_vip : R.drawable.ic_expired_vip);
        } else {
            vipIconDrawable = null;
            isVip = false;
            isLifetimeVip = false;
            colorFromResource = 0;
            vipTipsText = null;
            vipTipsVisibility = 0;
        }
        // User-derived values are needed when the user manager changed (bit 2) or on a full
        // rebind.
        long userFlags = dirtyFlags & 10L;
        String nickname;
        int loggedOutVisibility;
        int loggedInVisibility;
        if (userFlags != 0L) {
            boolean isLogin;
            UserProfile userProfile;
            if (userManager != null) {
                isLogin = userManager.isLogin();
                userProfile = userManager.getProfile();
            } else {
                userProfile = null;
                isLogin = false;
            }
            if (userFlags != 0L) {
                if (isLogin) {
                    dirtyFlags |= 32L | 131072L;
                } else {
                    dirtyFlags |= 16L | 65536L;
                }
            }
            // The two visibilities are complementary: logged in shows the name, arrow and content
            // layout, while logged out shows the account icon and the fourth bound text.
            loggedInVisibility = isLogin ? 0 : 8;
            loggedOutVisibility = isLogin ? 8 : 0;
            // With a null manager or a null profile the name text becomes null.
            nickname = userProfile != null ? userProfile.getNickname() : null;
        } else {
            nickname = null;
            loggedOutVisibility = 0;
            loggedInVisibility = 0;
        }
        // Only a full rebind consults the distribution config.
        if ((dirtyFlags & 8L) != 0L && (dirtyFlags & 8L) != 0L) {
            if (AppConfig.distribution().isMainland()) {
                dirtyFlags |= 256L | 16384L | 4194304L | 67108864L;
            } else {
                dirtyFlags |= 512L | 32768L | 8388608L | 134217728L;
            }
        }
        int vipInfoVisibility;
        if ((dirtyFlags & 9L) != 0L) {
            // VIP info is shown when the user is either VIP or lifetime VIP; for example, isVip
            // false with isLifetimeVip true still yields VISIBLE.
            boolean showVipInfo = isVip ? true : isLifetimeVip;
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= showVipInfo ? 2097152L : 1048576L;
            }
            vipInfoVisibility = showVipInfo ? 0 : 8;
        } else {
            vipInfoVisibility = 0;
        }
        // For a lifetime VIP the deadline string is formatted with the expiry date, or with null
        // if the manager is absent.
        String expiredText = (dirtyFlags & 8192L) != 0L ? String.format(this.expiredTv.getResources().getString(R.string.key_vip_deadline), vipManager != null ? vipManager.getExpireDate() : null) : null;
        long vipFlags = dirtyFlags & 9L;
        // Any non-lifetime user instead gets the expired text, replacing the value computed above.
        // With no VIP change the text stays null, and it is not applied below.
        if (vipFlags != 0L) {
            if (!isLifetimeVip) {
                expiredText = this.expiredTv.getResources().getString(R.string.key_vip_expired);
            }
        } else {
            expiredText = null;
        }
        // The same handler is attached to every clickable item; it is reapplied when it changes or
        // on a full rebind.
        if ((dirtyFlags & 12L) != 0L) {
            this.aboutTv.setOnClickListener(clickHandler);
            this.closeIv.setOnClickListener(clickHandler);
            this.communicationTv.setOnClickListener(clickHandler);
            this.developerApiTv.setOnClickListener(clickHandler);
            this.facebookTv.setOnClickListener(clickHandler);
            this.instagramTv.setOnClickListener(clickHandler);
            this.loginLayout.setOnClickListener(clickHandler);
            this.quitTv.setOnClickListener(clickHandler);
            this.rateTv.setOnClickListener(clickHandler);
            this.shareAppTv.setOnClickListener(clickHandler);
            this.vipTipsTv.setOnClickListener(clickHandler);
        }
        // Applied for the user mask 10, matching the computation above so that no view receives
        // default zeros from a skipped branch.
        if ((dirtyFlags & 10L) != 0L) {
            this.accountIv.setVisibility(loggedOutVisibility);
            this.arrowIv.setVisibility(loggedInVisibility);
            this.mboundView4.setVisibility(loggedOutVisibility);
            this.contentLayout.setVisibility(loggedInVisibility);
            TextViewBindingAdapter.setText(this.nameTv, nickname);
            this.nameTv.setVisibility(loggedInVisibility);
        }
        // Region-dependent layout: overseas builds show the Facebook and Instagram items and view
        // 12, and hide the communication item and view 15.
        if ((dirtyFlags & 8L) != 0L) {
            this.communicationTv.setVisibility(AppHelper.isOverseas() ? 8 : 0);
            AppCompatTextView developerApiTv = this.developerApiTv;
            // The developer API item takes the rounded-top background when overseas and the middle
            // background otherwise.
            Drawable developerApiBackground = AppHelper.isOverseas() ? AppCompatResources.getDrawable(this.developerApiTv.getContext(), R.drawable.ripple_setting_round_top) : AppCompatResources.getDrawable(this.developerApiTv.getContext(), R.drawable.ripple_setting_middle);
            CustomBindAdapter.setAppCompatTextViewBackground(developerApiTv, developerApiBackground);
            // A 20 margin is set on the developer API item when overseas, and 0 otherwise.
            CustomBindAdapter.setViewMargins(this.developerApiTv, AppHelper.isOverseas() ? 20 : 0);
            this.facebookTv.setVisibility(AppHelper.isOverseas() ? 0 : 8);
            this.instagramTv.setVisibility(AppHelper.isOverseas() ? 0 : 8);
            this.mboundView12.setVisibility(AppHelper.isOverseas() ? 0 : 8);
            this.mboundView15.setVisibility(AppHelper.isOverseas() ? 8 : 0);
        }
        // Reuses vipFlags (dirty mask 9) so that the VIP views are written only in passes that
        // computed the VIP values.
        if (vipFlags != 0L) {
            TextViewBindingAdapter.setText(this.expiredTv, expiredText);
            this.expiredTv.setTextColor(colorFromResource);
            this.expiredTv.setVisibility(vipInfoVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.vipIcon, vipIconDrawable);
            this.vipIcon.setVisibility(vipInfoVisibility);
            TextViewBindingAdapter.setText(this.vipTipsTv, vipTipsText);
            this.vipTipsTv.setVisibility(vipTipsVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any variable change or a full rebind is still waiting for
            // executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: bit 8 alone already satisfies every mask used in
            // executeBindings, so all view groups are refreshed.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(@Nullable ClickHandler clickHandler) {
        // The field is assigned before the dirty bit is set, so the rebind that follows sees the
        // new handler.
        this.mClickListener = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setUserManager(@Nullable UserManager userManager) {
        this.mUserManager = userManager;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (12 == i) {
            setVipManager((VipManager) obj);
            return true;
        } else if (11 == i) {
            setUserManager((UserManager) obj);
            return true;
        } else if (2 != i) {
            return false;
        } else {
            setClickListener((ClickHandler) obj);
            return true;
        }
    }

    @Override
    public void setVipManager(@Nullable VipManager vipManager) {
        // Each setter follows the same order: store, set dirty bit 1, notify observers of property
        // 12, then schedule a rebind.
        this.mVipManager = vipManager;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    private BottomSheetDialogSettingsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Array indices follow the layout mapping; views the superclass declares are handed up,
        // and the remaining bound views are assigned as fields below.
        super(dataBindingComponent, view, 0, (AppCompatTextView) objArr[19], (AppCompatImageView) objArr[3], (AppCompatImageView) objArr[1], (AppCompatTextView) objArr[14], (AppCompatTextView) objArr[16], (AppCompatTextView) objArr[8], (AppCompatTextView) objArr[13], (AppCompatTextView) objArr[11], (ConstraintLayout) objArr[2], (AppCompatTextView) objArr[5], (AppCompatTextView) objArr[20], (AppCompatTextView) objArr[18], (AppCompatTextView) objArr[21], (AppCompatTextView) objArr[17], (AppCompatImageView) objArr[7], (AppCompatTextView) objArr[9]);
        // All bits are set while the views are being wired; invalidateAll below then replaces them
        // with the full-rebind bit 8.
        this.mDirtyFlags = -1;
        this.aboutTv.setTag(null);
        this.accountIv.setTag(null);
        this.closeIv.setTag(null);
        this.communicationTv.setTag(null);
        this.developerApiTv.setTag(null);
        this.expiredTv.setTag(null);
        this.facebookTv.setTag(null);
        this.instagramTv.setTag(null);
        this.loginLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.arrowIv = (AppCompatImageView) objArr[10];
        this.arrowIv.setTag(null);
        this.mboundView12 = (View) objArr[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (View) objArr[15];
        this.mboundView15.setTag(null);
        this.mboundView4 = (AppCompatTextView) objArr[4];
        this.mboundView4.setTag(null);
        this.contentLayout = (LinearLayoutCompat) objArr[6];
        this.contentLayout.setTag(null);
        this.nameTv.setTag(null);
        this.quitTv.setTag(null);
        this.rateTv.setTag(null);
        this.shareAppTv.setTag(null);
        this.vipIcon.setTag(null);
        this.vipTipsTv.setTag(null);
        // Tags the root so the binding can be found from the view, after each bound view's
        // placeholder tag has been cleared.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i1) {
        return false;
    }
}
