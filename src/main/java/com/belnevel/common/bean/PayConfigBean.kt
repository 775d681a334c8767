/*
 * Holds one pay option that can be passed through an Android Parcel. CREATOR hands the framework
 * the Parcel constructor, which rebuilds every field in the exact order writeToParcel wrote it.
 */
package com.belnevel.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * When payType is not given it takes the value of type, and select is the only field that can
 * change after construction.
 */
data class PayConfigBean(
    val channel: String,
    val id: Int,
    val method: Int,
    val name: String,
    val type: Int,
    var select: Boolean = false,
    val payType: Int =type,
    val payTypeId:Long=0,
    val vipPayRelId:Long=0,
) : Parcelable {
    /**
     * Read order must match writeToParcel exactly. A null string read here throws because of the
     * non-null assertion, and select is restored as true for any non-zero int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channel)
        parcel.writeInt(id)
        parcel.writeInt(method)
        parcel.writeString(name)
        parcel.writeInt(type)
        parcel.writeInt(if (select) 1 else 0)
        parcel.writeInt(payType)
        parcel.writeLong(payTypeId)
        parcel.writeLong(vipPayRelId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayConfigBean> {
        override fun createFromParcel(parcel: Parcel): PayConfigBean {
            return PayConfigBean(parcel)
        }

        override fun newArray(size: Int): Array<PayConfigBean?> {
            return arrayOfNulls(size)
        }
    }

}
