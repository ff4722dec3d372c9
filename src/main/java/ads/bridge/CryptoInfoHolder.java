/*
 * Pairs a MediaCodec.CryptoInfo with its own encryption Pattern, which starts as Pattern(0, 0),
 * with zero encrypted and zero skipped blocks.
 */
package ads.bridge;

import android.media.MediaCodec;

public final class CryptoInfoHolder {

  public final MediaCodec.CryptoInfo cryptoInfo;
  public final MediaCodec.CryptoInfo.Pattern pattern;

  public CryptoInfoHolder(MediaCodec.CryptoInfo cryptoInfo) {
    this.cryptoInfo = cryptoInfo;
    pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
  }
}
