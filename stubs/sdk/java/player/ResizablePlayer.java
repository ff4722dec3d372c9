// Stand-in for the IMA ads SDK's ResizablePlayer: a video player the SDK may resize.
package player;

public interface ResizablePlayer {
}
