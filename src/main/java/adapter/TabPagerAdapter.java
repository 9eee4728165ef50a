/*
 * Supplies a pager with a fixed list of two pages: a ColorFragment at index 0 and a BeautyFragment
 * at index 1. Both are created once in the constructor and handed back by position.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.cutout.idphoto.BeautyFragment;
import app.cutout.idphoto.ColorFragment;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Filled once per adapter, and its order fixes the page order.
	 */
	public final ArrayList fragments;

	public TabPagerAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
		ArrayList arrayList = new ArrayList();
		ColorFragment colorFragment = new ColorFragment();
		arrayList.add(colorFragment);
		arrayList.add(new BeautyFragment());
		this.fragments = arrayList;
	}

	@Override
	public final int getCount() {
		return this.fragments.size();
	}

	@Override
	public final Fragment getItem(int i) {
		// Any position outside 0..1 makes the list throw IndexOutOfBoundsException.
		return (Fragment) this.fragments.get(i);
	}
}
