package app.cutout.dialog;

public interface TextCallback {
    void onDismiss2();

    /**
     * Receives the current text; onDismiss2 is a separate close notification.
     */
    void onTextChanged(String text);
}
