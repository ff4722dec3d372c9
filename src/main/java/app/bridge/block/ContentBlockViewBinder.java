/*
 * Extends BlockViewFactory with a createView variant that also receives a lifecycle owner, a
 * scroll-offset LiveData and a header title label, so a binder can react to scrolling.
 */
package app.bridge.block;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.cysanix.bridge.core.domain.models.ContentBlock;

public interface ContentBlockViewBinder<T extends ContentBlock> extends BlockViewFactory<T> {
    View createView(ViewGroup parent, LifecycleOwner lifecycleOwner, MutableLiveData<Float> scrollOffset, TextView headerTitleLabel);
}
