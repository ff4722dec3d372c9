// Stand-in for Firebase's inject Provider (Firebase is not served).
package n9;

/**
 * Stand-in for Firebase's inject Provider: hands out a value when asked, so its making can wait
 * until first use.
 */
public interface b_2<T> {
    T get();
}
