package com.melvovan.attribution.export

import com.alibaba.android.arouter.facade.template.IProvider
import java.util.LinkedHashMap

/**
 * This extends ARouter's IProvider, so implementations are obtained through ARouter.
 */
interface IAttributionService : IProvider {
    /**
     * 初始化归因功能
     */
    fun initialize()
    
    /**
     * 设置渠道
     * @param channel 渠道标识
     */
    fun setChannel(channel: String)
    
    /**
     * 上报归因数据
     */
    fun reportAttribution()
    
    /**
     * 获取归因参数
     * @return 参数Map
     */
    fun getAttributionParams(): LinkedHashMap<*, *>
}
