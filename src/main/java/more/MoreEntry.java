/*
 * Menu entry models that BuildMenuItems turns into rows. Each entry's type is its group key: crest
 * entries use 0, URL entries 1, Twitter entries 2 and route entries whatever the caller passes.
 * Group 0 is the only group with no divider placed before it.
 */
package more;

import navigation.NavigationEvent;

import uk.co.tallevel.fli.birmingham.R;

public abstract class MoreEntry {
    /**
     * Group key read by ItemGroupSelector; entries with equal values are shown together.
     */
    public final int type;

    public MoreEntry(int type) {
        this.type = type;
    }

    public static final class TwitterEntry extends MoreEntry {
        public final int titleRes;
        public final int urlRes;

        public TwitterEntry() {
            // Fixed at 2, so Twitter entries group with any route entries created with type 2.
            super(2);
            this.titleRes = R.string.more_twitter;
            this.urlRes = R.string.more_twitter_url;
        }
    }

    public static final class UrlEntry extends MoreEntry {
        public final int titleRes;
        public final String url;

        public UrlEntry(final int titleRes, final String url) {
            // Fixed at 1, so URL entries share a group with route entries created with type 1.
            super(1);
            this.titleRes = titleRes;
            this.url = url;
        }
    }

    public static final class RouteEntry extends MoreEntry {
        public final int titleRes;
        public final NavigationEvent route;

        /**
         * The caller-chosen type decides which group, and so which divider section, the route sits
         * in.
         */
        public RouteEntry(final int titleRes, final NavigationEvent route, final int type) {
            super(type);
            this.titleRes = titleRes;
            this.route = route;
        }
    }

    public static final class CrestEntry extends MoreEntry {
        public final int crestRes;

        public CrestEntry() {
            // Type 0 puts the crest in the one group with no divider before it.
            super(0);
            this.crestRes = R.drawable.crest;
        }
    }
}
