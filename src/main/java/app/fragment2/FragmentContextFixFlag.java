package app.fragment2;

import android.content.Context;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.Preconditions;

import java.util.Set;

public final class FragmentContextFixFlag {

    public interface FlagEntryPoint {
        Set<Boolean> getFlags();
    }

    /**
     * Returns the single bound flag value, or true when none is bound.
     */
    public static boolean isFragmentContextFixDisabled(Context context) {
        Set<Boolean> flags = ((FlagEntryPoint) EntryPoints.get(context, FlagEntryPoint.class)).getFlags();

        String str = "Cannot bind the flag @DisableFragmentGetContextFix more than once.";
        // At most one value may be bound, and that condition goes to Preconditions.checkState with this message.
        Preconditions.checkState(flags.size() <= 1, str);
        // Without a bound flag the fix counts as disabled
        if (flags.isEmpty()) {
            return true;
        }
        return flags.iterator().next().booleanValue();
    }
}
