/*
 * Callback that receives one result, typed only as Object, through accept.
 */
package ads.bridge;

public interface ResultConsumer<T, E extends ResultError> {
    void accept(Object result);
}
