package app.shape

typealias ShapeDrawable2 = com.google.android.material.shape.MaterialShapeDrawable
