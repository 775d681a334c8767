/*
 * Carries a material record (ids, names, cover and source media, point balance and sort order) and
 * moves it across Android Parcels. writeToParcel and the Parcel constructor form a matched pair.
 * The writer emits the fields in a fixed order, and the constructor, reached through the CREATOR
 * companion, reads them back in that same order. Two helper methods choose a cover key and a cover
 * URL by falling back from the nested cover image to the plain path fields, and they never return
 * null.
 */
package com.belnevel.common.bean

import android.os.Parcel
import android.os.Parcelable

data class DiscoverPopBean(
    val templateId: Long? = null,
    val coverPicturePath: String? = null,
    val coverPicturePathUrl: String? = null,
    val coverImage: MediaFileBean? = null,
    val createTime: String? = null,
    val id: Long? = null,
    val materialConfigId: Long? = null,
    val materialId: String? = null,
    val materialName: String? = null,
    val materialType: String? = null,
    val pointBalance: Double? = null,
    val sort: Int? = null,
    val sourcePath: String? = null,
    val sourcePathUrl: String? = null,
    val sourceFile: MediaFileBean? = null,
    val tripartiteTechnology: String? = null
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each nullable number or nested
     * bean is preceded by an int flag: 0 means null with nothing else written, and any other value
     * means the payload follows. Strings carry their own null marking through readString.
     */
    constructor(parcel: Parcel) : this(
        templateId = parcel.readInt().let { if (it==0) null else parcel.readLong() },
        coverPicturePath = parcel.readString(),
        coverPicturePathUrl = parcel.readString(),
        coverImage = parcel.readInt().let { if (it==0) null else MediaFileBean.CREATOR.createFromParcel(parcel) },
        createTime = parcel.readString(),
        id = parcel.readInt().let { if (it==0) null else parcel.readLong() },
        materialConfigId = parcel.readInt().let { if (it==0) null else parcel.readLong() },
        materialId = parcel.readString(),
        materialName = parcel.readString(),
        materialType = parcel.readString(),
        pointBalance = parcel.readInt().let { if (it==0) null else parcel.readDouble() },
        sort = parcel.readInt().let { if (it==0) null else parcel.readInt() },
        sourcePath = parcel.readString(),
        sourcePathUrl = parcel.readString(),
        sourceFile = parcel.readInt().let { if (it==0) null else MediaFileBean.CREATOR.createFromParcel(parcel) },
        tripartiteTechnology = parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding, removing or reordering a field here needs the same change in the constructor, or
     * every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (templateId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(templateId)
        }
        parcel.writeString(coverPicturePath)
        parcel.writeString(coverPicturePathUrl)
        if (coverImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested bean is written inline with no type header, so the reader must call
            // MediaFileBean.CREATOR directly.
            coverImage.writeToParcel(parcel, flags)
        }
        parcel.writeString(createTime)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (materialConfigId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(materialConfigId)
        }
        parcel.writeString(materialId)
        parcel.writeString(materialName)
        parcel.writeString(materialType)
        if (pointBalance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(pointBalance)
        }
        if (sort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sort)
        }
        parcel.writeString(sourcePath)
        parcel.writeString(sourcePathUrl)
        if (sourceFile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sourceFile.writeToParcel(parcel, flags)
        }
        parcel.writeString(tripartiteTechnology)
    }

    fun coverKey(): String {
        // A blank name counts as missing. For example, a coverImage name of "  " with a
        // coverPicturePath of "a.jpg" gives "a.jpg", and if both are absent the result is "".
        return (coverImage?.name ?: "").let { if(it.isBlank()) (coverPicturePath ?: "") else it }
    }
    fun coverUrl(): String {
        // Tries coverImage.url, then coverPicturePathUrl, then coverPicturePath, skipping blank
        // values. For example, a url of "" with a null coverPicturePathUrl gives coverPicturePath,
        // and the result is "" when all three are missing.
        return (coverImage?.url ?: "").let {
            if(it.isBlank()) {
                (coverPicturePathUrl ?: "").let {p2 -> if (p2.isBlank()) (coverPicturePath ?: "") else p2}
            } else it
        }
    }

    /**
     * Named CREATOR so that a static field of that name exists for the Parcelable machinery to
     * find.
     */
    companion object CREATOR : Parcelable.Creator<DiscoverPopBean> {
        override fun createFromParcel(parcel: Parcel): DiscoverPopBean {
            return DiscoverPopBean(parcel)
        }

        override fun newArray(size: Int): Array<DiscoverPopBean?> {
            return arrayOfNulls(size)
        }
    }
}
