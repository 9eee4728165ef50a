/*
 * Mirrors VIP info from VipManager into one shared UnPeekLiveData. getInstance creates it on first
 * call, the constructor adds its listener to the manager's list unless already present, and each
 * change is set on the main thread or posted from any other thread.
 */
package com.pelnemex.baselib.common.livedata;

import android.os.Looper;

import androidx.annotation.MainThread;

import com.pelnemex.baselib.common.manager.VipManager;

import java.util.Objects;

import unnamed.VipInfo;
import unnamed.VipInfoListener;
import kotlin.jvm.internal.Intrinsics;
import unnamed.nk2;
import kotlin.jvm.internal.DefaultConstructorMarker;

@nk2
public final class VipLiveData extends UnPeekLiveData<VipInfo> {

    public static VipLiveData instance = null;

    public final VipInfoListener listener = new VipInfoListener() {
        @Override
        public void onVipInfoChanged(VipInfo info) {
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                setValue(info);
            } else {
                postValue(info);
            }
        }
    };

    private VipLiveData() {
        super();
        VipManager manager = VipManager.getInstance();
        Objects.requireNonNull(manager);
        if (!manager.listeners.contains(listener)) {
            manager.listeners.add(listener);
        }
    }

    public VipLiveData(DefaultConstructorMarker marker) {
        this();
    }

    @MainThread
    public static final VipLiveData getInstance() {
        // The first call both creates the instance and registers its listener with VipManager;
        // later calls return the same object.
        if (instance == null) {
            instance = new VipLiveData();
        }
        return instance;
    }

}
