/*
 * Declares a final BaseViewModel subclass that adds no members of its own.
 */
package cutout.vm;

import viewmodel.BaseViewModel;

public final class EmptyBaseViewModel extends BaseViewModel {
}
