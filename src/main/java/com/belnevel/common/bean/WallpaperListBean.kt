/*
 * Carries one wallpaper entry through an Android Parcel. writeToParcel and createFromParcel must
 * keep the same field order, because a Parcel reads values back in the order they were written.
 */
package com.belnevel.common.bean

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class WallpaperListBean(val classify: String, val id: Int, val type: Int, val url: String,
    val price: BigDecimal? = BigDecimal.ZERO, val sort: Int) :Parcelable{
    override fun describeContents()= 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(classify)
        out.writeInt(id)
        out.writeInt(type)
        out.writeString(url)
        // price goes through writeSerializable, so a null price comes back as null, not the ZERO
        // default.
        out.writeSerializable(price)
        out.writeInt(sort)
    }
    companion object CREATOR : Parcelable.Creator<WallpaperListBean> {
        override fun createFromParcel(parcel: Parcel): WallpaperListBean {
            // The !! throws if classify or url reads back null, since the constructor requires
            // both to be non-null.
            return WallpaperListBean(parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readString()!!,
                parcel.readSerializable() as BigDecimal?, parcel.readInt())
        }

        override fun newArray(size: Int): Array<WallpaperListBean?> {
            return arrayOfNulls(size)
        }
    }
}
