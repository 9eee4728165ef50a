/*
 * Declares three callbacks, onShow, onHide and onClose, which take no arguments and have no
 * default bodies.
 */
package app.cutout.support

interface DialogCallback { fun onShow(); fun onHide(); fun onClose() }
