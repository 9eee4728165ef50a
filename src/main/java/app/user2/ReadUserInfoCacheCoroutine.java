package app.user2;

import app.storage2.MmkvStore;

import com.tencent.mmkv.MMKV;

import encoding.StringEncoder;

import hm.l_2;

import sl.x_2;

import userinfo.LoginInfo;

@zl.e_2(c = "com.melvovan.drararix.lib.base.biz.user.UserManager$readUserInfoCache$1", f = "UserManager.kt", l = {}, m = "invokeSuspend")
public final class ReadUserInfoCacheCoroutine extends zl.i implements l_2 {
    public final UserManager userManager;

    public ReadUserInfoCacheCoroutine(UserManager userManager, xl.f_2<? super ReadUserInfoCacheCoroutine> continuation) {
        super(1, (xl.f_2) continuation);
        this.userManager = userManager;
    }

    @Override
    public final xl.f_2<x_2> create(xl.f_2<?> continuation) {
        return (xl.f_2<x_2>) (xl.f_2) new ReadUserInfoCacheCoroutine(this.userManager, (xl.f_2) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ReadUserInfoCacheCoroutine) (Object) create((xl.f_2) obj)).invokeSuspend(x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        yl.a_2 coroutineSingletons = yl.a_2.COROUTINE_SUSPENDED;
        sl.j_2.b(obj);
        MmkvStore companion = MmkvStore.companion.getInstance();
        MMKV mmkv = companion.mmkv;
        // A missing MMKV instance is handled the same as an absent key.
        String decoded = mmkv != null ? mmkv.decodeString("key_userinfo", null) : null;
        // A null or empty cached string yields null rather than a LoginInfo.
        if (decoded == null || decoded.length() == 0) {
            return null;
        }

        // The stored string passes through StringEncoder.decode before Gson parses it. Malformed
        // JSON makes fromJson throw.
        String decodeBase64 = StringEncoder.decode(decoded);
        return (LoginInfo) userManager.gson.fromJson(decodeBase64, LoginInfo.class);
    }
}
