/*
 * Holds a question and an answer, each in Cn and En variants, and makes the object Parcelable so
 * Android can pass it between components.
 */
package emmo.charge.app.entity

import android.os.Parcel
import android.os.Parcelable

data class QA(
    var questionCn: String? = "",
    var questionEn: String? = "",
    var answerCn: String? = "",
    var answerEn: String? = "",
) : Parcelable {
    /**
     * Reads the four strings in the same order that writeToParcel writes them. Changing one order
     * without the other would swap fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(questionCn)
        parcel.writeString(questionEn)
        parcel.writeString(answerCn)
        parcel.writeString(answerEn)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object by the name CREATOR and uses it to rebuild QA instances and
     * arrays.
     */
    companion object CREATOR : Parcelable.Creator<QA> {
        override fun createFromParcel(parcel: Parcel): QA {
            return QA(parcel)
        }

        override fun newArray(size: Int): Array<QA?> {
            return arrayOfNulls(size)
        }
    }
}
