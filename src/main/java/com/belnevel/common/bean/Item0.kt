/*
 * Parcelable wrapper around one payUrl string, which is written and then read back as a single
 * string.
 */
package com.belnevel.common.bean

import android.os.Parcel
import android.os.Parcelable

data class Item0(val payUrl: String) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Item0> {

        override fun createFromParcel(source: Parcel): Item0 {
            // The non-null assertion throws if the parcel yields a null string here.
            return Item0(
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Item0?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(payUrl)
    }
}
