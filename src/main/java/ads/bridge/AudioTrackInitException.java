package ads.bridge;

public final class AudioTrackInitException extends Exception {

  public final boolean recoverable;

  /**
   * Constructs an instance.
   *
   * @param status The status code of the failure.
   * @param sampleRate Sample rate.
   * @param channelConfig Channel configuration.
   * @param bufferSize Buffer size.
   * @param recoverable Whether the failure is recoverable.
   * @param cause The cause of the exception.
   */
  public AudioTrackInitException(
          int status,
          int sampleRate,
          int channelConfig,
          int bufferSize,
          boolean recoverable,
          Exception cause
  ) {
    // For example, status -3, 44100, 12 and 8192, recoverable, gives "AudioTrack init failed -3
    // Config(44100, 12, 8192) (recoverable)".
    super("AudioTrack init failed " + status + " " +
            "Config("
            + sampleRate
            + ", "
            + channelConfig
            + ", "
            + bufferSize
            + ")"
            + (recoverable ? " (recoverable)" : ""),
            cause);
    this.recoverable = recoverable;
  }
}
