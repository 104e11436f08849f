/*
 * Describes one gold purchase as an ObjectBox database record that can also be passed between
 * Android components as a Parcel. The nested Creator rebuilds an instance by reading values in
 * exactly the order writeToParcel writes them, so the two methods must change together. delete
 * flags the record instead of removing it, then saves it back to the shared store. Equality and
 * hashing cover every field.
 */
package emmo.charge.app.entity.db

import android.os.Parcel
import android.os.Parcelable
import emmo.charge.app.util.database.ObjectBox
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.UUID

@Entity
data class GoldEntity(
		@Id
		var id: Long = 0,
		var uuid: String = UUID.randomUUID().toString(),
		var weight: Double = 0.0,
		var price: Double = 0.0,
		var channel: String = "",
		var createDate: Long = System.currentTimeMillis(),
		var updateDate: Long = System.currentTimeMillis(),
		var buyDate: Long = System.currentTimeMillis(),
		var icon: String = "",
		var remark: String = "",
		var isDelete: Boolean = false
) : Parcelable {

	companion object {
		/**
		 * Exposed as a static field because Android looks up CREATOR by that name when
		 * unparcelling.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<GoldEntity> = Creator()
	}

	class Creator : Parcelable.Creator<GoldEntity> {
		override fun createFromParcel(parcel: Parcel): GoldEntity {
			// Reads fields in write order; each non-null assertion throws if the matching string
			// slot holds null.
			return GoldEntity(
					parcel.readLong(),
					parcel.readString()!!,
					parcel.readDouble(),
					parcel.readDouble(),
					parcel.readString()!!,
					parcel.readLong(),
					parcel.readLong(),
					parcel.readLong(),
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<GoldEntity?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * Soft delete: the row stays, flagged and with a fresh updateDate, and put overwrites the
	 * stored record that has this id.
	 */
	fun delete() {
		isDelete = true
		updateDate = System.currentTimeMillis()
		ObjectBox.store.boxFor(GoldEntity::class.java).put(this)
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GoldEntity) return false

		if (id != other.id) return false
		if (uuid != other.uuid) return false
		// Doubles compare with compareTo, so NaN equals NaN and 0.0 differs from -0.0, which
		// matches Double.hashCode.
		if (weight.compareTo(other.weight) != 0) return false
		if (price.compareTo(other.price) != 0) return false
		if (channel != other.channel) return false
		if (createDate != other.createDate) return false
		if (updateDate != other.updateDate) return false
		if (buyDate != other.buyDate) return false
		if (icon != other.icon) return false
		if (remark != other.remark) return false
		if (isDelete != other.isDelete) return false

		return true
	}

	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + uuid.hashCode()
		result = 31 * result + weight.hashCode()
		result = 31 * result + price.hashCode()
		result = 31 * result + channel.hashCode()
		result = 31 * result + createDate.hashCode()
		result = 31 * result + updateDate.hashCode()
		result = 31 * result + buyDate.hashCode()
		result = 31 * result + icon.hashCode()
		result = 31 * result + remark.hashCode()
		result = 31 * result + if (isDelete) 1 else 0
		return result
	}

	/**
	 * isDelete goes out as 1 or 0, and createFromParcel turns any nonzero int back into true.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeLong(id)
		parcel.writeString(uuid)
		parcel.writeDouble(weight)
		parcel.writeDouble(price)
		parcel.writeString(channel)
		parcel.writeLong(createDate)
		parcel.writeLong(updateDate)
		parcel.writeLong(buyDate)
		parcel.writeString(icon)
		parcel.writeString(remark)
		parcel.writeInt(if (isDelete) 1 else 0)
	}
}
