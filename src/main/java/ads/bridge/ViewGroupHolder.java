package ads.bridge;

import android.view.ViewGroup;

import java.util.HashSet;

import app.matches.UiComponent;

public class ViewGroupHolder implements UiComponent {
	public final HashSet set;
	public boolean attached;
	public ViewGroup container;

	/**
	 * Starts detached, with no container and an empty set.
	 */
	public ViewGroupHolder() {
		FrozenListIterator<Object> emptyIterator = FrozenList.EMPTY_ITERATOR;
		FrozenMap emptyMap = FrozenMap.EMPTY;
		set = new HashSet<>();
		attached = false;
		container = null;
	}
}
