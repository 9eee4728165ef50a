package view.helper

/** Listener type that MaterialProgressButton.setOnProgressButtonClickListener takes. */
interface OnProgressButtonClickListener {
    fun onAction()
}
