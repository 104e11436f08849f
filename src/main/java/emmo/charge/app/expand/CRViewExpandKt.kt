/*
 * Binds bill data to views: a book cover falls back to a named mipmap when the cover path is
 * empty, and ItemAssetsDetailBinding.bind fills one detail row from a BillRecord. bind branches on
 * the record type. Types 0 and 1 take their name and icon from the linked type item and get a
 * minus or plus sign. Types 100 and 101 use the record's name and compare the record's asset uuid
 * with currentAssetsUuid to choose the icon and, for 101, the sign. It then shows up to four
 * photos from a JSON list and rounds the card corners from the view types of the neighbouring
 * adapter rows.
 */
package emmo.charge.app.expand

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import com.alibaba.fastjson.JSON
import com.chad.library.adapter4.BaseQuickAdapter
import emmo.charge.app.R
import emmo.charge.app.databinding.ItemAssetsDetailBinding
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.util.CRUtil
import emmo.charge.app.util.SpanUtils
import emmo.charge.base.expand.loadYcImageWithName
import emmo.charge.base.expand.toMinHour
import emmo.charge.base.image.loadImage

/** ImageView加载记账本封面图 */
fun ImageView.loadBookCover(entity: BillBooks) {
    // A non-empty cover is loaded as given; otherwise bgImageName is resolved by name as a mipmap
    // resource.
    if (entity.cover.isNotEmpty()) {
        this.loadImage(entity.cover)
    } else {
        this.loadYcImageWithName(entity.bgImageName, "mipmap")
    }
}

@JvmName("loadBookCoverOf")
fun loadBookCover(imageView: ImageView, entity: BillBooks) = imageView.loadBookCover(entity)

/**
 * 数据绑定 === 明细列表RV的子布局
 */
fun ItemAssetsDetailBinding.bind(
    billRecord: BillRecord,
    adapter: BaseQuickAdapter<*, *>,
    position: Int,
    currentAssetsUuid: String = "",
    showYearMonth: Boolean = false
) {

    //名称
    when (billRecord.type) {
        //收入、支出
        0, 1 -> {
            // A targetId below zero or an unresolved target leaves tvName untouched, so it keeps
            // the text it already had.
            if (billRecord.typeItem.targetId >= 0 && billRecord.typeItem.target != null) {
                tvName.text = billRecord.typeItem.target!!.title.typeEN()
            }
        }
        //----------------资产调账相关(一)-----------------
        //资产调账 -- 平账
        100 -> tvName.text = billRecord.name
        //资产调账 -- 调增-调减（新版调整金额）
        101 -> tvName.text = billRecord.name
    }

    //tvNote
    SpanUtils.with(tvNote)
        .append(if (billRecord.note.isEmpty()) if (showYearMonth) billRecord.date.toDate() else billRecord.date.toMinHour() else "${if (showYearMonth) billRecord.date.toDate() else billRecord.date.toMinHour()} · ")
        .setForegroundColor(Color.parseColor("#4B4C51"))
        .append(billRecord.note)
        .setForegroundColor(Color.BLACK)
        .create()

    // Types other than 0, 1, 100 and 101 match no branch here or in the later blocks, so the
    // background, colour, icon and amount are left as they were.
    when (billRecord.type) {
        //支出
        0 -> {
            flIcon.setBackgroundResource(R.drawable.circle_bg_pink)
            tvAmount.setTextColor(Color.BLACK)
        }
        //收入
        1 -> {
            flIcon.setBackgroundResource(R.drawable.circle_bg_blue)
            tvAmount.setTextColor(Color.parseColor("#3F8DF7"))
        }
        //----------------资产调账相关(二)-----------------
        //资产调账 -- 平账
        100 -> {
            flIcon.setBackgroundResource(R.drawable.circle_bg_orange)
            tvAmount.setTextColor(Color.BLACK)
        }
        //资产调账 -- 调增-调减（新版调整金额）
        101 -> {
            flIcon.setBackgroundResource(R.drawable.circle_bg_blue)
            tvAmount.setTextColor(Color.parseColor("#3F8DF7"))
        }
    }

    //icon
    when (billRecord.type) {
        0, 1 ->{
            // As with the name, the icon is set only when the linked type item resolves.
            billRecord.typeItem.target?.let { imvIcon.load(it.imageName) }
        }
        //----------------资产调账相关(三)-----------------
        100, 101 -> {
            // A record with no linked asset compares as an empty uuid, so with the default empty
            // currentAssetsUuid it takes the icon_141 branch.
            if (currentAssetsUuid == (billRecord.asset.target?.uuid ?: "")) {
                imvIcon.loadImage(R.mipmap.icon_141)
            } else {
                imvIcon.loadImage(R.mipmap.icon_103)
            }
        }
    }

    //金额设置
    when (billRecord.type) {
        0 -> tvAmount.text = "-" + billRecord.amount.crAmount()
        1 -> tvAmount.text = "+" + billRecord.amount.crAmount()
        //----------------资产调账相关(四)-----------------
        100 -> {
            // Type 100 has no added sign; a minus appears only if the amount itself is negative.
            tvAmount.text = billRecord.amount.crAmount()
        }
        101 -> {
            // When viewing the record's own asset the amount shows as negative, and from any other
            // asset as positive; for example, 12.5 becomes -12.5 or +12.5.
            if (currentAssetsUuid == (billRecord.asset.target?.uuid ?: "")) {
                tvAmount.text = "-" + billRecord.amount.crAmount()
            } else {
                tvAmount.text = "+" + billRecord.amount.crAmount()
            }
        }
    }

    //图片处理
    when {
        billRecord.medias.isNotEmpty() -> {
            llPhoto.visibility = View.VISIBLE
            // medias is parsed with fastjson as a JSON array of strings, and each entry is passed
            // to loadImage as an image source.
            val photos: List<String> = JSON.parseArray(billRecord.medias).toJavaList(String::class.java)
            val images = listOf(imvPhoto1, imvPhoto2, imvPhoto3, imvPhoto4)
            // All four slots are first hidden and given a click handler, so a slot with no photo
            // in this record stays hidden; each handler opens the photo viewer on the full list at
            // that slot's index.
            for ((index, img) in images.withIndex()) {
                img.visibility = View.INVISIBLE
                img.crClick {
                    CRUtil.jumpViewPhoto(llPhoto.context, photos, index)
                }
            }
            // Photos beyond the fourth get no slot but remain in the list the viewer receives.
            photos.forEachIndexed { index, url ->
                if (index < images.size) {
                    images[index].visibility = View.VISIBLE
                    images[index].loadImage(url) {
                        centerCrop()
                    }
                }
            }
        }

        else -> llPhoto.visibility = View.GONE
    }

    //左上角
    val leftTop = if (adapter.getItemViewType(position - 1) == 1) {
        // Converts 15 dp to pixels with the system display metrics; the top corners round only
        // when the row above has view type 1.
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            15f,
            Resources.getSystem().displayMetrics
        ).toInt()
    } else 0

    //右上角
    val rightTop = if (adapter.getItemViewType(position - 1) == 1) {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            15f,
            Resources.getSystem().displayMetrics
        ).toInt()
    } else 0

    //左下角
    val leftBottom =
        if (position == adapter.itemCount - 1 || adapter.getItemViewType(position + 1) == 1) {
            // The bottom corners round for the last row or when the next row has view type 1. For
            // example, a row between two type-1 rows gets 15 dp on all four corners, while a row
            // with ordinary rows on both sides gets 0 on each.
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                15f,
                Resources.getSystem().displayMetrics
            ).toInt()
        } else 0

    //右下角
    val rightBottom =
        if (position == adapter.itemCount - 1 || adapter.getItemViewType(position + 1) == 1) {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                15f,
                Resources.getSystem().displayMetrics
            ).toInt()
        } else 0
    // The radii are passed in pixels, in the order left-top, right-top, left-bottom, right-bottom.
    slRoot.setSpecialCorner(leftTop, rightTop, leftBottom, rightBottom)
}

/**
 * 设置显示状态 === 选中|未选中
 */
fun ImageView.setCheck(on: Boolean) {
    // on shows ic_button_on; otherwise ic_button_off is shown.
    if (on) setImageResource(R.mipmap.ic_button_on) else setImageResource(R.mipmap.ic_button_off)
}
