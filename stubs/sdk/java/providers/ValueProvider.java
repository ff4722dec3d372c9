// Stand-in for Firebase's Provider: gives a value when asked.
package providers;

public interface ValueProvider<T> {
    T get();
}
