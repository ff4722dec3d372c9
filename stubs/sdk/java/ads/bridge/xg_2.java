package ads.bridge;

// Stand-in for the IMA ads SDK's callback target (a shrunk name): K() is what the callback runs.
public interface xg_2 {
   void K();
}
