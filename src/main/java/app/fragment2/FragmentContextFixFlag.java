package app.fragment2;

import android.content.Context;

import ads.bridge.cj_2;

import java.util.Set;

import perf.logging.b_2;

public final class FragmentContextFixFlag {

    public interface FlagEntryPoint {
        Set<Boolean> getFlags();
    }

    /**
     * Returns the single bound flag value, or true when none is bound.
     */
    public static boolean isFragmentContextFixDisabled(Context context) {
        Set<Boolean> flags = ((FlagEntryPoint) b_2.r(context, FlagEntryPoint.class)).getFlags();

        String str = "Cannot bind the flag @DisableFragmentGetContextFix more than once.";
        // At most one value may be bound, and that condition goes to cj_2.d with this message.
        cj_2.d(flags.size() <= 1, str);
        // Without a bound flag the fix counts as disabled
        if (flags.isEmpty()) {
            return true;
        }
        return flags.iterator().next().booleanValue();
    }
}
