/*
 * UiComponent holding a set, an attached flag that starts false, and a container view group that
 * starts null.
 */
package ads.bridge;

import android.view.ViewGroup;

import java.util.HashSet;

import app.matches.UiComponent;

public class ViewGroupHolder implements UiComponent {
	public final HashSet set;
	public boolean attached;
	public ViewGroup container;

	public ViewGroupHolder() {
		ListCursor<Object> emptyIterator = StringList.EMPTY_CURSOR;
		ParamMap emptyMap = MapTable.EMPTY;
		set = new HashSet<>();
		attached = false;
		container = null;
	}
}
