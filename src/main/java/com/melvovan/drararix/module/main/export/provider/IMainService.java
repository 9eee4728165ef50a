/*
 * Router-facing provider type for the main module, with no methods of its own.
 */
package com.melvovan.drararix.module.main.export.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMainService extends IProvider {

}
