/*
 * Holds a start/end range, an optional path and a type code, and makes it Parcelable so Android
 * can write it to a Parcel and rebuild it from one.
 */
package emmo.charge.app.entity

import android.os.Parcel
import android.os.Parcelable

data class AttachAttr(var start: Int = 0, var end: Int = 0, var path: String? = "", var type: Int = 0) : Parcelable {

    /**
     * Reads int, int, string, int in the same order writeToParcel writes them; changing one order
     * without the other swaps fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(start)
        parcel.writeInt(end)
        parcel.writeString(path)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field to rebuild parcels, which this named companion
     * object supplies.
     */
    companion object CREATOR : Parcelable.Creator<AttachAttr> {
        override fun createFromParcel(parcel: Parcel): AttachAttr {
            return AttachAttr(parcel)
        }

        override fun newArray(size: Int): Array<AttachAttr?> {
            return arrayOfNulls(size)
        }
    }
}
