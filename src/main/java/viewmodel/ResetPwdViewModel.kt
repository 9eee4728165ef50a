/*
 * A BaseViewModel with no members of its own; all its behaviour is inherited.
 */
package viewmodel

class ResetPwdViewModel : BaseViewModel()
