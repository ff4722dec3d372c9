// Stand-in for Firebase's events Publisher (Firebase is not served).
package j9;

/**
 * Stand-in for Firebase's events Publisher: the component that data-collection changes are
 * published through. Nothing publishes through it here.
 */
public interface c_2 {
}
