/*
 * Captures a start point as wall-clock microseconds plus a monotonic System.nanoTime reading,
 * measures elapsed microseconds from the nanoTime reading alone, and round-trips both through a
 * Parcel.
 */
package analytics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.TimeUnit;

public final class Timer implements Parcelable {

    public static final Creator<Timer> CREATOR = new Parcelable.Creator<Timer>() {
        @Override
        public final Timer createFromParcel(Parcel parcel) {
            return new Timer(parcel);
        }

        @Override
        public final Timer[] newArray(int size) {
            return new Timer[size];
        }
    };
    public long nanos;
    public long wallMicros;

    public Timer() {
        // Derived from milliseconds, so it always ends in 000; 1,500 ms becomes 1,500,000 µs.
        this.wallMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        this.nanos = System.nanoTime();
    }

    public Timer(Parcel parcel) {
        this.wallMicros = parcel.readLong();
        this.nanos = parcel.readLong();
    }

    public final long elapsedMicros() {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - this.nanos);
    }

    public final long elapsedMicrosSince(Timer another) {
        // Positive when another was started or reset later; nanoTime readings compare only within
        // one process, so a Timer read from a Parcel written in another process gives a
        // meaningless gap.
        return TimeUnit.NANOSECONDS.toMicros(another.nanos - this.nanos);
    }

    public final void reset() {
        this.wallMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        this.nanos = System.nanoTime();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The order must match the Parcel constructor, which reads wallMicros first.
        parcel.writeLong(this.wallMicros);
        parcel.writeLong(this.nanos);
    }
}
