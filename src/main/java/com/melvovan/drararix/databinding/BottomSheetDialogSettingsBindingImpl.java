/*
 * Binds the settings bottom sheet's views to three variables (a VIP manager, a user manager and a
 * click handler) and to the app's install channel. Each setter stores its variable, sets one bit
 * in dirtyFlags under the object lock and requests a rebind. executeBindings later takes and
 * clears those bits in one step, recomputes only the values whose inputs changed and pushes them
 * onto the views. Bit 0x1 marks the VIP manager, 0x2 the user manager, 0x4 the handler and 0x8 a
 * full rebind, so each group of views is refreshed when its own bit or 0x8 is set.
 */
package com.melvovan.drararix.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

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

import com.pelnemex.baselib.common.manager.UserManager;
import com.pelnemex.baselib.common.manager.VipManager;
import com.pelnemex.baselib.data.User;
import com.pelnemex.baselib.provider.ContextProvider;
import com.melvovan.drararix.R;

import unnamed.ActionHandler;
import unnamed.ChannelUtils;
import unnamed.DimensionUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.VipInfo;

public class BottomSheetDialogSettingsBindingImpl extends BottomSheetDialogSettingsBinding {

    /**
     * Two views carry no binding expression, so mapBindings finds them by id and puts them in
     * slots 17 and 18 of its 19-entry array; the constructor then reads them by index.
     */
    @Nullable
    public static final SparseIntArray idIndexMap;

    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.settingText, 17);
        idIndexMap.put(R.id.versionTv, 18);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView userIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView nameText2;
    @NonNull
    public final LinearLayoutCompat accountLayout;

    /**
     * Starts with every bit set, and the constructor's call to invalidateAll then replaces it with
     * the full-rebind bit 0x8 alone. The methods read and write it only while holding this
     * object's lock.
     */
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and returns the 19 view slots, which the private
     * constructor splits between the base class and the fields declared here.
     */
    public BottomSheetDialogSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, idIndexMap));
    }

    private BottomSheetDialogSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[11],
                (ConstraintLayout) bindings[2],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[18],
                (AppCompatImageView) bindings[7],
                (AppCompatTextView) bindings[9]);

        // Clearing each bound view's tag removes the layout tag that mapBindings used to locate
        // it.
        this.closeButton.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        this.vipStatusText.setTag(null);
        this.containerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userIcon = (AppCompatImageView) bindings[10];
        this.userIcon.setTag(null);
        this.divider = (View) bindings[12];
        this.divider.setTag(null);
        this.nameText2 = (AppCompatTextView) bindings[4];
        this.nameText2.setTag(null);
        this.accountLayout = (LinearLayoutCompat) bindings[6];
        this.accountLayout.setTag(null);
        this.settingsText1.setTag(null);
        this.settingsText2.setTag(null);
        this.settingsText3.setTag(null);
        this.settingsText4.setTag(null);
        this.arrowImage.setTag(null);
        this.logoutText.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind. Calling it last means every view field is assigned before any bind can
        // touch it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (19 == variableId) {
            setVipManager((VipManager) variable);
        } else if (17 == variableId) {
            setUserManager((UserManager) variable);
        } else if (3 == variableId) {
            setActionHandler((ActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVipManager(@Nullable VipManager vipManager) {
        this.vipManager = vipManager;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setUserManager(@Nullable UserManager userManager) {
        this.userManager = userManager;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setActionHandler(@Nullable ActionHandler actionHandler) {
        this.actionHandler = actionHandler;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VipManager vipManager = this.vipManager;
        UserManager userManager = this.userManager;
        ActionHandler actionHandler = this.actionHandler;
        // Mask 0x9 is non-zero when the VIP manager changed or a full rebind is pending.
        long vipDirty = dirtyFlags & 0x9L;
        boolean vipManagerIsVip;
        boolean vipManagerEnabled;
        String renewText;
        int renewVisibility;
        int deadlineColor;
        Drawable vipDrawable;
        if (vipDirty != 0L) {
            // A missing manager counts as neither VIP nor enabled. The sheet then shows the trial
            // text and the expired icon and hides the VIP status views.
            if (vipManager != null) {
                vipManagerIsVip = vipManager.isVip();
                vipManagerEnabled = vipManager.isEnabled();
            } else {
                vipManagerIsVip = false;
                vipManagerEnabled = false;
            }
            if (vipDirty != 0L) {
                if (vipManagerIsVip) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
                }
            }
            // The extra bits set here exist only in the local copy. Of these, 0x800, set when the
            // VIP state is enabled, later decides whether the expiry date is formatted.
            if ((dirtyFlags & 0x9L) != 0) {
                if (vipManagerEnabled) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x400000L;
                }
            }

            // The renew wording is used for VIP users and the trial wording otherwise, and
            // logoutText is shown only while the VIP state is not enabled. For example, isVip true
            // with enabled false gives the renew-now text, a visible logoutText, the 5D5B66 colour
            // and the expired icon.
            renewText = logoutText.getResources().getString(vipManagerIsVip ? R.string.key_renew_now : R.string.key_vip_trial);
            renewVisibility = (vipManagerEnabled) ? View.GONE : View.VISIBLE;
            deadlineColor = ViewDataBinding.getColorFromResource(nameText, vipManagerEnabled ? R.color.color2D2D33 : R.color.color5D5B66);
            Context context;
            int drawableId;
            if (vipManagerEnabled) {
                context = arrowImage.getContext();
                drawableId = R.drawable.ic_vip;
            } else {
                context = arrowImage.getContext();
                drawableId = R.drawable.ic_expired_vip;
            }
            vipDrawable = AppCompatResources.getDrawable(context, drawableId);
        } else {
            // These defaults are never applied, because the VIP view updates below test the same
            // 0x9 mask that skipped this block.
            vipDrawable = null;
            vipManagerIsVip = false;
            vipManagerEnabled = false;
            deadlineColor = 0;
            renewText = null;
            renewVisibility = 0;
        }
        // Mask 0xa covers a user-manager change or a full rebind.
        long userDirty = dirtyFlags & 0xaL;
        String userNickName;
        int loginHiddenVisibility;
        int loginVisibility;
        if (userDirty != 0L) {
            boolean userManagerIsLogin;
            User user;
            // Without a manager the sheet is treated as logged out with no user, so the nickname
            // becomes null.
            if (userManager != null) {
                userManagerIsLogin = userManager.isLogin();
                user = userManager.getUser();
            } else {
                user = null;
                userManagerIsLogin = false;
            }
            if (userDirty != 0L) {
                if (userManagerIsLogin) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x1000L;
                }
            }
            // The two visibilities are always opposite: a logged-in user sees the account views
            // but not the logged-out ones, and the reverse when logged out.
            loginVisibility = (userManagerIsLogin) ? View.VISIBLE : View.GONE;
            loginHiddenVisibility = (userManagerIsLogin) ? View.GONE : View.VISIBLE;
            userNickName = user != null ? user.getNickName() : null;
        } else {
            userNickName = null;
            loginHiddenVisibility = 0;
            loginVisibility = 0;
        }
        long staticDirty = dirtyFlags & 0x8L;
        // The channel does not depend on any variable, so this check runs only on a full rebind.
        if (staticDirty != 0L) {
            if (staticDirty != 0L) {
                ContextProvider contextProvider = ContextProvider.INSTANCE;
                dirtyFlags |= Intrinsics.areEqual(ChannelUtils.getChannel(ContextProvider.Companion.getInstance().getContext()), "chn-googleplay") ? 0x200000L : 0x100000L;
            }
        }
        // The VIP status views show when the user is VIP or the VIP state is enabled. For isVip
        // false with enabled false, both nameText and arrowImage are hidden.
        long vipStatusDirty = 0x9L & dirtyFlags;
        int vipStatusVisibility;
        if (vipStatusDirty != 0L) {
            boolean showVipStatus;
            if (vipManagerIsVip) {
                showVipStatus = true;
            } else {
                showVipStatus = vipManagerEnabled;
            }
            if (vipStatusDirty != 0L) {
                dirtyFlags |= showVipStatus ? 0x20000L : 0x10000L;
            }
            vipStatusVisibility = showVipStatus ? View.VISIBLE : View.GONE;
        } else {
            vipStatusVisibility = 0;
        }
        String deadlineText;
        // Bit 0x800 is set only when the VIP state is enabled, so the expiry date is formatted
        // only in that case.
        if ((dirtyFlags & 0x800L) != 0) {
            String expireDate;
            if (vipManager != null) {
                // A missing vipInfo, like a missing expire time, yields an empty date string
                // inside the deadline text.
                VipInfo vipInfo = vipManager.vipInfo;
                Long expireTime;
                if (vipInfo == null) {
                    expireTime = null;
                } else {
                    expireTime = vipInfo.getExpireTime();
                }
                // The stored time is multiplied by 1000 before formatting, so seconds become
                // milliseconds: 1700000000 is passed on as 1700000000000.
                if (expireTime == null) {
                    expireDate = "";
                } else {
                    // Chinese locale uses a year-first date format
                    expireDate = DimensionUtils.getFormatDate(1000 * expireTime,
                            (Intrinsics.areEqual(DimensionUtils.getLanguage(), "zh") && Intrinsics.areEqual(DimensionUtils.getCountry(), "cn")) ? "yyyy.MM.dd" : "MM/dd/yyyy");
                    // This Kotlin null check throws if the formatter returned null, using the
                    // source expression as its message.
                    Intrinsics.checkNotNullExpressionValue(expireDate, "getFormatDate(timeStamp,\u2026MM.dd\" else \"MM/dd/yyyy\")");
                }
            } else {
                expireDate = null;
            }
            // key_vip_deadline serves as the format pattern, with the date as its only argument; a
            // null manager passes null here.
            deadlineText = String.format(nameText.getResources().getString(R.string.key_vip_deadline), expireDate);
        } else {
            deadlineText = null;
        }
        long vipBindDirty = 0x9L & dirtyFlags;
        if (vipBindDirty != 0L) {
            // When the VIP state is not enabled, the expired message replaces any deadline, so the
            // formatted deadline survives only for an enabled VIP state.
            if (!vipManagerEnabled) {
                deadlineText = nameText.getResources().getString(R.string.key_vip_expired);
            }
        } else {
            deadlineText = null;
        }

        // closeButton and nameText2 show only when logged out. userIcon, accountLayout,
        // settingsText1 (which holds the nickname) and settingsText3 show only when logged in.
        if ((dirtyFlags & 0xaL) != 0) {
            this.closeButton.setVisibility(loginHiddenVisibility);
            this.userIcon.setVisibility(loginVisibility);
            this.nameText2.setVisibility(loginHiddenVisibility);
            this.accountLayout.setVisibility(loginVisibility);
            TextViewBindingAdapter.setText(this.settingsText1, userNickName);
            this.settingsText1.setVisibility(loginVisibility);
            this.settingsText3.setVisibility(loginVisibility);
        }
        // Mask 0xc reacts to a handler change or a full rebind. The same handler receives clicks
        // from all eight views, and a null handler removes their listeners.
        if ((dirtyFlags & 0xcL) != 0) {
            this.avatarImage.setOnClickListener(actionHandler);
            this.emailText.setOnClickListener(actionHandler);
            this.vipStatusText.setOnClickListener(actionHandler);
            this.containerLayout.setOnClickListener(actionHandler);
            this.settingsText2.setOnClickListener(actionHandler);
            this.settingsText3.setOnClickListener(actionHandler);
            this.settingsText4.setOnClickListener(actionHandler);
            this.logoutText.setOnClickListener(actionHandler);
        }
        // Pushes the VIP values: the deadline text, colour and visibility onto nameText, the icon
        // onto arrowImage, and the renew text onto logoutText.
        if (vipBindDirty != 0L) {
            TextViewBindingAdapter.setText(this.nameText, deadlineText);
            this.nameText.setTextColor(deadlineColor);
            this.nameText.setVisibility(vipStatusVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.arrowImage, vipDrawable);
            this.arrowImage.setVisibility(vipStatusVisibility);
            TextViewBindingAdapter.setText(this.logoutText, renewText);
            this.logoutText.setVisibility(renewVisibility);
        }
        // Runs on a full rebind only. emailText, vipStatusText and divider are shown when the app
        // channel equals the fixed channel name and hidden for any other channel; the channel is
        // looked up once for each view.
        if ((dirtyFlags & 0x8L) != 0) {
            TextView emailText = this.emailText;
            ContextProvider contextProvider = ContextProvider.INSTANCE;
            emailText.setVisibility(Intrinsics.areEqual(ChannelUtils.getChannel(ContextProvider.Companion.getInstance().getContext()), "chn-googleplay") ? View.VISIBLE : View.GONE);
            TextView vipStatusText = this.vipStatusText;
            ContextProvider contextProvider2 = ContextProvider.INSTANCE;
            vipStatusText.setVisibility(Intrinsics.areEqual(ChannelUtils.getChannel(ContextProvider.Companion.getInstance().getContext()), "chn-googleplay") ? View.VISIBLE : View.GONE);
            View divider = this.divider;
            ContextProvider contextProvider3 = ContextProvider.INSTANCE;
            divider.setVisibility(Intrinsics.areEqual(ChannelUtils.getChannel(ContextProvider.Companion.getInstance().getContext()), "chn-googleplay") ? View.VISIBLE : View.GONE);
        }
    }
}
