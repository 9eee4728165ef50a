/*
 * Declares an ARouter provider contract for the main module, adding no members.
 */
package com.melvovan.drararix.module.main.export.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface IMainService : IProvider
