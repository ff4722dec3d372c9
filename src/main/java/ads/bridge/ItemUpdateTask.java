/*
 * Runnable that captures a PlayerState and four size values and, when run, forwards them to
 * onVideoSizeChanged on the owner's listener.
 */
package ads.bridge;

public final class ItemUpdateTask implements Runnable {
   public final PlayerState owner;
   public final int top;
   public final int bottom;
   public final int width;
   public final float scale;

   public ItemUpdateTask(PlayerState owner, int top, int bottom, int width, float scale) {
      this.owner = owner;
      this.top = top;
      this.bottom = bottom;
      this.width = width;
      this.scale = scale;
   }

   @Override
   public final void run() {
      PlayerState owner = this.owner;
      int top = this.top;
      int bottom = this.bottom;
      int width = this.width;
      float scale = this.scale;
      // The cast throws ClassCastException if the listener is any other type.
      VideoRendererEventListener listener = (VideoRendererEventListener)owner.listener;
      int apiLevel = PlayerUtil.apiLevel;
      listener.onVideoSizeChanged(top, bottom, width, scale);
   }
}
