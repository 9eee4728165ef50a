package view.helper

/** Listener type that LoginEditTextView.setEditActionListener takes. */
interface EditActionListener
