/*
 * Contract for objects that build the view for one content block inside a given parent.
 */
package app.bridge.block;

import android.view.View;
import android.view.ViewGroup;

import com.cysanix.bridge.core.domain.models.ContentBlock;

public interface BlockViewFactory<T extends ContentBlock> {
    View createView(ViewGroup parent);
}
