/*
 * Single-method callback interface; execute takes no arguments and returns nothing.
 */
package ads.bridge;

public interface Callback {
	void execute();
}
