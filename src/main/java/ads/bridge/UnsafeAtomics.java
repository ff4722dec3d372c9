/*
 * Carries out the AtomicAccessor operations on AtomicFuture and WaiterNode fields by writing them
 * and compare-and-swapping them at raw offsets through sun.misc.Unsafe. The static block gets the
 * Unsafe instance and resolves every field offset once, so each method is a single Unsafe call
 * with no reflection.
 */
package ads.bridge;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import atomics.AtomicAccessor;

import sun.misc.Unsafe;

/**
 * Обеспечение атомарных операций {@link AtomicAccessor} через {@link Unsafe}.
 */
public final class UnsafeAtomics extends AtomicAccessor {
	public static final Unsafe UNSAFE;

	public static final long lockOffset;
	public static final long stateOffset;
	public static final long itemOffset;
	public static final long threadOffset;
	public static final long nextOffset;

	static {
		// Unsafe.getUnsafe throws SecurityException when called outside the boot class path. In
		// that case the instance is fetched through a privileged UnsafeLookup action, and a
		// failure there stops class initialization.
		Unsafe unsafe = null;
		try {
			unsafe = Unsafe.getUnsafe();
		} catch (SecurityException tryReflectionInstead) {
			try {
				unsafe = (Unsafe) AccessController.doPrivileged(new UnsafeLookup());
			} catch (PrivilegedActionException e) {
				throw new RuntimeException("Could not initialize intrinsics", e.getCause());
			}
		}
		try {
			// Offsets come from the fields named l, k and j of AtomicFuture and a and b of
			// WaiterNode. If one of those fields is renamed, the lookup throws
			// NoSuchFieldException, which is wrapped in a RuntimeException.
			lockOffset = unsafe.objectFieldOffset(AtomicFuture.class.getDeclaredField("l"));
			stateOffset = unsafe.objectFieldOffset(AtomicFuture.class.getDeclaredField("k"));
			itemOffset = unsafe.objectFieldOffset(AtomicFuture.class.getDeclaredField("j"));
			threadOffset = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("a"));
			nextOffset = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("b"));
			UNSAFE = unsafe;
		} catch (Exception ex) {
			// Runtime exceptions and errors are rethrown unchanged and checked exceptions are
			// wrapped, so the static initializer never has to declare checked types.
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			}
			if (!((Object) ex instanceof Error)) {
				throw new RuntimeException(ex);
			}
			throw (Error) (Object) ex;
		}
	}

	@Override
	public final void setThread(WaiterNode node, Thread val) {
		UNSAFE.putObject(node, threadOffset, val);
	}
	
	@Override
	public final void setNext(WaiterNode node, WaiterNode val) {
		UNSAFE.putObject(node, nextOffset, val);
	}
	
	/**
	 * Each compare-and-swap succeeds only if the field still holds cmp by reference. Otherwise it
	 * returns false and the field is left unchanged.
	 */
	@Override
	public final boolean casHead(AtomicFuture<?> syncPrimitive, WaiterNode cmp, WaiterNode val) {
		return UNSAFE.compareAndSwapObject(syncPrimitive, lockOffset, cmp, val);
	}
	
	@Override
	public final boolean casState(AtomicFuture<?> syncPrimitive, ListenerNode cmp, ListenerNode val) {
		return UNSAFE.compareAndSwapObject(syncPrimitive, stateOffset, cmp, val);
	}
	
	@Override
	public final boolean casItem(AtomicFuture<?> syncPrimitive, Object cmp, Object val) {
		return UNSAFE.compareAndSwapObject(syncPrimitive, itemOffset, cmp, val);
	}
}
