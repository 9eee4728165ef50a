/*
 * Mirrors user info from UserManager into an UnPeekLiveData, so observers hear only changes made
 * after they subscribe. The constructor adds this object's listener to the manager's list if it is
 * not already there, and from then on every reported change is set directly on the main thread or
 * posted from any other thread.
 */
package com.pelnemex.baselib.common.livedata;

import android.os.Looper;
import android.util.Log;

import com.pelnemex.baselib.common.manager.UserManager;
import com.pelnemex.baselib.data.UserInfo;

import java.util.Objects;

import unnamed.AppLog;
import unnamed.UserInfoListener;
import kotlin.jvm.internal.Intrinsics;
import unnamed.nk2;
import kotlin.jvm.internal.DefaultConstructorMarker;

@nk2
public final class UserLiveData extends UnPeekLiveData<UserInfo> {

    public static UserLiveData instance = null;

    public final UserInfoListener listener = new UserInfoListener() {
        @Override
        public void onUserInfoChanged(UserInfo info) {
            AppLog.log("UserLiveData", Intrinsics.stringPlus("User info changed: ", info));
            // LiveData.setValue must run on the main thread; other threads go through postValue,
            // which later applies the value through the overridden setValue and still advances the
            // version.
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                setValue(info);
            } else {
                postValue(info);
            }
        }
    };

    private UserLiveData() {
        super();
        UserManager manager = UserManager.Companion.getInstance();
        Objects.requireNonNull(manager);
        Log.d("UserManager", "registerUserInfoChangeListener: " + listener + ", contains: "
                + manager.listeners.contains(listener));
        if (!manager.listeners.contains(listener)) {
            manager.listeners.add(listener);
        }
    }

    public UserLiveData(DefaultConstructorMarker marker) {
        this();
    }

}
