// Stand-in for the IMA ads SDK's ad display container: the view ads are shown in, and the player.
package ads.bridge;

import android.view.View;

public final class ContainerPolicy extends PolicyBase {
    public final View container;

    public ContainerPolicy(View container, Object delegate) {
        super(delegate);
        this.container = container;
    }
}
