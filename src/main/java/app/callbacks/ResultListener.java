/*
 * Contract for receiving a selected string list or a cancel, plus adapter and link span access.
 */
package app.callbacks;

import java.util.List;

public interface ResultListener {

    void onSelected(List<String> data);

    void onCancel();

    ResultAdapter getAdapter();

    ResultLinkSpan getLinkSpan();

    void request();
}
