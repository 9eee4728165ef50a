/*
 * Suspend lambda that loads the cached login info: it reads the key_userinfo string from the
 * shared MMKV store, decodes it with StringEncoder and parses it into a LoginInfo through the
 * UserManager's gson field. It finishes in one step without suspending.
 */
package app.user2;

import app.storage2.MmkvStore;

import com.tencent.mmkv.MMKV;

import encoding.StringEncoder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import userinfo.LoginInfo;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvovan.drararix.lib.base.biz.user.UserManager$readUserInfoCache$1", f = "UserManager.kt", l = {}, m = "invokeSuspend")
public final class ReadUserInfoCacheCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1 {
    public final UserManager userManager;

    public ReadUserInfoCacheCoroutine(UserManager userManager, kotlin.coroutines.Continuation<? super ReadUserInfoCacheCoroutine> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.userManager = userManager;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ReadUserInfoCacheCoroutine(this.userManager, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each invoke runs a new instance built by create with Unit as input, so one lambda object
        // can serve repeated reads.
        return ((ReadUserInfoCacheCoroutine) (Object) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is thrown here rather than read.
        kotlin.ResultKt.throwOnFailure(obj);
        MmkvStore companion = MmkvStore.companion.getInstance();
        MMKV mmkv = companion.mmkv;
        // A missing MMKV instance, an absent key and an empty stored string all return null, so
        // callers must handle having no cached user.
        String decoded = mmkv != null ? mmkv.decodeString("key_userinfo", null) : null;
        if (decoded == null || decoded.length() == 0) {
            return null;
        }

        String decodeBase64 = StringEncoder.decode(decoded);
        return (LoginInfo) userManager.gson.fromJson(decodeBase64, LoginInfo.class);
    }
}
