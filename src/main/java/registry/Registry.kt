/*
 * Each property is created once, when the object is first accessed, so every caller shares the
 * same instance, including the mutable token held by vipCodec.
 */
package registry

import api.BindApi
import api.LoginApi
import api.PlainApi
import api.SceneApi
import api.TokenApi
import api.TypeParamApi
import api.UnRegisterApi
import api.UserInfoApi
import app.bravazo.BravaZoClient

/**
 * 各接口客户端的共享实例
 */
object Registry {

    val stringCodec = BindApi()

    val plainCodec = PlainApi()

    val gsonCodec = SceneApi()

    val formCodec = LoginApi()

    val fileCodec = TypeParamApi()

    val byteCodec = TokenApi()


    val unregisterCodec = UnRegisterApi()


    val updateUserInfoCodec = UserInfoApi()

    val vipCodec = BravaZoClient()

}
