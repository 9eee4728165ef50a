/*
 * Coroutine body that reads the cached VIP info: it fetches a stored string from the shared MMKV
 * store, decodes it with StringEncoder and parses the result as JSON into a VipInfo. It returns
 * null when nothing is stored, and it never suspends, so the result comes back in one step.
 */
package app.vip2;

import codec.StringEncoder;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import app.storage2.MmkvStore;

import kotlin.coroutines.Continuation;

import entity.VipInfo;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(
        c = "com.melvovan.drararix.lib.base.biz.vip.VipManager$readVipInfoCache$1",
        f = "VipManager.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ReadVipInfoCacheContinuation extends SuspendLambda implements Function1 {
    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        // Arity 1 matches Function1: the lambda's only argument is the continuation.
        return (Continuation<Unit>) (Continuation) (new ReadVipInfoCacheContinuation(1, completion));
    }

    @Override
    public final Object invoke(Object completion) {
        // Each invoke builds a fresh instance and runs it with Unit as the resumed value.
        return ((ReadVipInfoCacheContinuation) (Object) this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(it);
        MMKV mmkv = MmkvStore.Companion.getInstance().mmkv;
        String vipJson;
        // With no MMKV instance the body behaves as if nothing were cached.
        if (mmkv != null) {
            vipJson = mmkv.decodeString("key_xxx_xxx", (String) null);
        } else {
            vipJson = null;
        }
        // Null and empty strings both return null without touching Gson.
        if (vipJson != null && vipJson.length() != 0) {
            Gson gson = new Gson();
            return (VipInfo) gson.fromJson(StringEncoder.decode(vipJson), VipInfo.class);
        } else {
            return null;
        }
    }

    public ReadVipInfoCacheContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }
}
