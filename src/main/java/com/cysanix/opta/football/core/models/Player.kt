/*
 * Holds one player's profile and season details, serializable with kotlinx serialization and
 * passed between Android components as a Parcelable. writeToParcel writes the constructor fields
 * in declaration order, and Creator.createFromParcel reads them back in that same order straight
 * into the constructor, so the two lists must change together. A nullable Int, Boolean or
 * PlayerStats is stored as a 0/1 presence flag followed by its value.
 */
package com.cysanix.opta.football.core.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Player(
    val id: String = "",
    val playerId: String? = null,
    val seasonId: String? = null,
    val competitionId: String? = null,
    val onLoan: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val known: String? = null,
    val knownName: String? = null,
    val birthDate: String? = null,
    val birthPlace: String? = null,
    val nationality: String? = null,
    val preferredFoot: String? = null,
    val weight: String? = null,
    val height: String? = null,
    val shirtNumber: Int? = null,
    val captain: Boolean? = null,
    val position: String? = null,
    val positionSide: String? = null,
    val joinDate: String? = null,
    val leaveDate: String? = null,
    val newTeam: String? = null,
    val country: String? = null,
    val playerStats: PlayerStats? = null,
    val playerImageUrl: String? = null,
    val teamImageUrl: String? = null
) : Parcelable {

    // Not written to the parcel and not part of equals/hashCode/copy
    var playsHome: Boolean? = null
    var teamId: String? = null
    var booked: Boolean? = null
    var sentOff: Boolean? = null
    var substituting : Pair<Int?, String?>? = null

    val firstInitialAndLastName: String
        get() {
            // Names with more than one character are shortened to an initial, for example "Lionel"
            // and "Messi" give "L. Messi"; a null first name yields the last name alone.
            return if (firstName != null && requireNotNull(firstName).length > 1) {
                firstName.substring(startIndex = 0, endIndex = 1) + ". " + (lastName ?: "")
            } else (firstName ?: "") + (lastName ?: "")
        }

    val formationName: String
        get() = known ?: knownName ?: "${firstName ?: ""} ${lastName ?: ""}".trim()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(playerId)
        out.writeString(seasonId)
        out.writeString(competitionId)
        out.writeString(onLoan)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(known)
        out.writeString(knownName)
        out.writeString(birthDate)
        out.writeString(birthPlace)
        out.writeString(nationality)
        out.writeString(preferredFoot)
        out.writeString(weight)
        out.writeString(height)
        // Writes 0 for null; otherwise writes 1 and then the value, and createFromParcel checks
        // the flag before reading the value.
        if (shirtNumber == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(shirtNumber)
        }
        // The Boolean value is stored as 1 for true and 0 for false.
        if (captain == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (captain) 1 else 0)
        }
        out.writeString(position)
        out.writeString(positionSide)
        out.writeString(joinDate)
        out.writeString(leaveDate)
        out.writeString(newTeam)
        out.writeString(country)

        // The stats are written inline at this position, so PlayerStats.CREATOR must consume
        // exactly what PlayerStats.writeToParcel writes, or every later field is misread.
        if (playerStats == null) out.writeInt(0) else {
            out.writeInt(1)
            playerStats.writeToParcel(out, flags)
        }

        out.writeString(playerImageUrl)
        out.writeString(teamImageUrl)

    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Player> = Creator()
    }

    class Creator : Parcelable.Creator<Player> {
        override fun createFromParcel(parcel: Parcel): Player = Player(
            parcel.readString() ?: "",
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) PlayerStats.CREATOR.createFromParcel(parcel) else null,
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Player?> = arrayOfNulls(size)
    }
}
