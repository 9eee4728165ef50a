package app.cutout.callbacks
