package analytics;

/** A unit of memory size, converting to kilobytes (1 KiB = 1024 bytes). */
public enum ByteUnit {
    BYTES(1L);

    public final long numBytes;

    ByteUnit(long numBytes) {
        this.numBytes = numBytes;
    }

    public long toKilobytes(long value) {
        return value * numBytes / 1024L;
    }
}
