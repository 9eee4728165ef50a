/*
 * No-argument action holding a fragment and a list that, when run, asks the fragment to save those
 * images to the gallery.
 */
package brabeto;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SetItemsAction implements Function0 {

	public final BrabeToFragment fragment;
	public final List items;

	public SetItemsAction(BrabeToFragment fragment, List items) {
		this.fragment = fragment;
		this.items = items;
	}

	@Override
	public final Object invoke() {
		fragment.saveImagesToGallery(items);
		return Unit.INSTANCE;
	}
}
