package app.glide

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/** Glide's cross-fade that also fades the placeholder out (cross-fade enabled). */
class RequestTransform : DrawableCrossFadeFactory(300, true)
