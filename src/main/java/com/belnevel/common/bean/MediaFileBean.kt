/*
 * Pairs a file name with its url and makes the pair Parcelable by hand, so it can be passed
 * through Android parcels and bundles.
 */
package com.belnevel.common.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MediaFileBean(
    @SerializedName("name")
    val name: String? = null,
    val url: String? = null
): Parcelable {
    override fun describeContents() = 0
    /**
     * The order matters because createFromParcel reads name and then url, matching the order
     * written here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
    }

    class Creator : Parcelable.Creator<MediaFileBean> {
        override fun createFromParcel(parcel: Parcel): MediaFileBean {
            val name = parcel.readString()
            val url = parcel.readString()
            return MediaFileBean(name, url)
        }

        override fun newArray(size: Int): Array<MediaFileBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's parcel code looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MediaFileBean> = Creator()
    }
}
