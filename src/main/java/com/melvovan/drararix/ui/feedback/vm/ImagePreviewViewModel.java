package com.melvovan.drararix.ui.feedback.vm;

import com.pelnemex.baselib.base.vm.BaseViewModel;

import kotlin.Metadata;

/**
 * 图片预览页面
 */
@Metadata
public final class ImagePreviewViewModel extends BaseViewModel {
}
