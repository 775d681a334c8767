/*
 * Carries one VIP plan as an immutable value that can be flattened into a Parcel and rebuilt
 * through the CREATOR companion.
 */
package com.belnevel.common.bean

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class VipBean(
	val amount: BigDecimal,
	val content1: String,
	val content2: String,
	val days: Int,
	val id: Int,
	val recommend: String,
	val title: String,
	val type: Int,
	val renewalPrice: String) : Parcelable {
	override fun describeContents(): Int	 = 0

	/**
	 * writeToParcel and createFromParcel must keep this exact field order, because changing one
	 * side shifts every later value.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeSerializable(amount)
		out.writeString(content1)
		out.writeString(content2)
		out.writeInt(days)
		out.writeInt(id)
		out.writeString(recommend)
		out.writeString(title)
		out.writeInt(type)
		out.writeString(renewalPrice)
	}

	companion object CREATOR : Parcelable.Creator<VipBean> {
		override fun createFromParcel(parcel: Parcel): VipBean {
			// The BigDecimal comes back through Java serialization, and each !! relies on
			// writeToParcel having written non-null strings.
			return VipBean(parcel.readSerializable() as BigDecimal,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readInt(),
				parcel.readInt(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readInt(),
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<VipBean?> {
			return arrayOfNulls(size)
		}
	}
}
