/*
 * BaseSource subclass whose setEnabled and stop both throw NullPointerException through throw
 * null.
 */
package ads.bridge;

public final class StubSink extends BaseSource {

  public void setEnabled(boolean e){
    throw null;
  }

  public void stop(){
    throw null;
  }
}
