/*
 * Click handler bound to one recommended prompt row that hands its TorteTroPromptItem to the
 * adapter's onPromptClick on every click, without any checks.
 */
package app.main.designer;

import android.view.View;

import com.melvovan.drararix.lib.base.data.TorteTroPromptItem;

public final class PromptClickListener implements View.OnClickListener {
    public final RecommendPromptAdapter adapter;
    public final TorteTroPromptItem promptItem;

    public PromptClickListener(RecommendPromptAdapter adapter, TorteTroPromptItem promptItem) {
        this.adapter = adapter;
        this.promptItem = promptItem;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onPromptClick.invoke(this.promptItem);
    }
}
