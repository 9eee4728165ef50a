package cutout.vm;

import app.base.BaseViewModel;

/**
 * Adds nothing to BaseViewModel; all behaviour comes from the base class.
 */
public final class NamedBaseContinuation extends BaseViewModel {
}
