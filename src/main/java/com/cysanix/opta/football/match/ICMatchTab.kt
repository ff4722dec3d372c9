package com.cysanix.opta.football.match

import android.os.Parcel
import android.os.Parcelable

/**
 * The tabs the match centre can show; callers pass the ones they support, in the order shown.
 */
enum class ICMatchTab : Parcelable {
    EVENTS, COMMENTARY, LINEUPS, STATS;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ICMatchTab> {
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ICMatchTab>(size)
        }
    }
}
