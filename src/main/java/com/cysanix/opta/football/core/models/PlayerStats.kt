package com.cysanix.opta.football.core.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * A player's figures in one match. Every key may be absent, so each field defaults to null.
 */
@Serializable
data class PlayerStats(
    val formationPlace: Int? = null,
    val goals: Int? = null,
    val subsOn: Int? = null,
    val subsOff: Int? = null
) : Parcelable {

    // Same presence-flag layout as Player: 0 means null and no value follows.
    override fun writeToParcel(out: Parcel, flags: Int) {
        for (value in listOf(formationPlace, goals, subsOn, subsOff)) {
            if (value == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(value)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerStats> = Creator()
    }

    class Creator : Parcelable.Creator<PlayerStats> {
        override fun createFromParcel(parcel: Parcel): PlayerStats = PlayerStats(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<PlayerStats?> = arrayOfNulls(size)
    }
}
