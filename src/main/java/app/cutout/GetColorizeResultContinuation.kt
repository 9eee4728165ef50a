package app.cutout
