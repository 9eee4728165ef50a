/*
 * A final BaseViewModel subclass that adds no members of its own.
 */
package app.feedback.logic;

import viewmodel.BaseViewModel;

public final class FeedbackPageViewModel extends BaseViewModel {
}
