/*
 * A named callback type adding nothing to OnProgressButtonClickListener's onAction.
 */
package ui.callback

import view.helper.OnProgressButtonClickListener

interface ActionCallback : OnProgressButtonClickListener
