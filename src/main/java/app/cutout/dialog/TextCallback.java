package app.cutout.dialog;

public interface TextCallback {
    void onInputDismissed();

    /**
     * Receives the current text; onInputDismissed is a separate close notification.
     */
    void onTextChanged(String text);
}
