/*
 * Renders one month as a seven-column grid of day cells: leading empty cells pad the first day to
 * its weekday, then one cell follows for each day of the month. When charge display is off,
 * binding a cell highlights the selected date and greys out future days. When it is on, binding
 * queries that day's non-deleted bill records and shows their net amount. A click writes the
 * tapped day into the month calendar and hands that calendar to the listener, which VpMonthAdapter
 * uses to store the new selection and rebind every page.
 */
package emmo.charge.app.view.datepicker

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import emmo.charge.app.R
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.entity.db.BillRecord_
import emmo.charge.app.expand.crAmount
import emmo.charge.app.expand.loadColorRes
import emmo.charge.app.util.CRDateHelper
import emmo.charge.app.util.database.ObjectBox

import io.objectbox.Box

import java.util.Calendar

/**
 * 本月天日历内容
 * [cal]为当月第一天, [selectedCal]为已选择日期
 * [beyondEnable]为false时未来日期不可选
 */
class VpDayAdapter(
    context: Context,
    cal: Calendar, // 当月第一天
    selectedCal: Calendar,
    beyondEnable: Boolean,
    listener: VpMonthAdapter.OnVpDateActionListener
) : RecyclerView.Adapter<VpDayAdapter.MyHolder>() {

    private var mContext = context

    private var mCal = cal
    private var mSelectedCal = selectedCal  // 已选择的日期

    private var mBeyondEnable = beyondEnable // 是否允许选择未来日期

    private var mYear = cal.get(Calendar.YEAR)
    private var mMonth = cal.get(Calendar.MONTH)
    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a month starting on Wednesday (4)
     * gets 3 blank cells and one starting on Sunday gets none; every position-to-day conversion
     * below subtracts this count.
     */
    private var mBlankCnt = mCal.get(Calendar.DAY_OF_WEEK) - 1 // 周日到周几的距离,例如周一距之前有一个天
    private var mListener = listener

    private var mShowCharge = false
    /**
     * Only stores the flag and does not notify, so it affects cells bound afterwards;
     * VpMonthAdapter calls it before attaching the adapter.
     */
    fun setShowCharge(show: Boolean) {
        mShowCharge = show
    }

    /**
     * In charge mode each bind of a non-blank cell runs one query on this box.
     */
    val box = ObjectBox.store.boxFor(BillRecord::class.java) //objectBox

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {

        val view = LayoutInflater.from(mContext).inflate(R.layout.item_vp_day, parent, false)


        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        // Example: a 30-day month starting on Wednesday gives 30 + 3 = 33 cells.
        return mCal.getActualMaximum(Calendar.DAY_OF_MONTH) + mBlankCnt
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(position)
        holder.rlRoot.setOnClickListener {
            // Blank padding cells ignore clicks.
            if (position < mBlankCnt) return@setOnClickListener
            // 例如11号 +1=12 -mBC=2 减去是空格子的数量, 得到是这个月的
            mCal.set(Calendar.DAY_OF_MONTH, position + 1 - mBlankCnt)
            // The listener receives mCal itself, not a copy, so its day field changes again on any
            // later click in this month.
            mListener?.onVpDateSelect(mCal)
        }
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvDay: TextView = itemView.findViewById(R.id.item_vp_day_tv_day)
        var tvCharge: TextView = itemView.findViewById(R.id.tv_charge)
        var rlRoot: RelativeLayout = itemView.findViewById(R.id.rl_root)

        /**
         * 设置各日历内容
         */
        fun setContent(position: Int) {
            // 绘制天， 点击改变
            var cal = Calendar.getInstance()
            // Blank cells yield day 0 or below; their text is cleared, and the empty text keeps
            // them out of the charge branch.
            var day = position + 1 - mBlankCnt
            var todayFlag = mYear == cal.get(Calendar.YEAR) && mMonth == cal.get(Calendar.MONTH) && day == cal.get(
                Calendar.DAY_OF_MONTH
            )

            // 该天是否在未来
            var isBeyond = cal.timeInMillis < Calendar.getInstance()
                    .apply { set(mYear, mMonth, day, 0, 0, 0) }.timeInMillis


            tvDay.text = if (position < mBlankCnt) "" else day.toString()
            // 允许未来日期时不禁用
            if (mBeyondEnable) {
                isBeyond = false
            }
            tvDay.setEnabled(!isBeyond)




            // 展示金额则当选中的变为金额
            if (mShowCharge && !tvDay.text.isNullOrEmpty()) {
                // 计算时间区间内的金额
                val dayRange = CRDateHelper.calDayRange(
                    mCal.get(Calendar.YEAR),
                    mCal.get(Calendar.MONTH),
                    day
                )

                // Keeps records that are not deleted, have type 0 or 1, and are dated within the
                // range calDayRange gives for this day.
                var query = box.query()
                    .equal(BillRecord_.isDelete, false)
                    .between(
                        BillRecord_.type,
                        0,
                        1
                    )
                    .between(BillRecord_.date, dayRange.first, dayRange.second)
                    .build().find()

                var balance = 0.0
                var cnt = 0
                for (ii in query) {

                    val tt = ii.book.target
                    // 跳过isOwn账本的记录
                    if (tt != null && tt.isOwn) {
                        continue
                    }

                    // cnt counts only records that survive the isOwn skip, so a day whose only
                    // records belong to such books shows no amount.
                    cnt++
                    if (ii.type == 0) {
                        // Type 0 subtracts and type 1 adds: a type 0 record of 30 and a type 1
                        // record of 50 give a balance of 20, which is treated as income.
                        balance -= ii.amount
                    } else if (ii.type == 1) {
                        balance += ii.amount
                    }
                }

                // 要考虑是否显示
                if (cnt > 0) {
                    tvCharge.visibility = View.VISIBLE
                    tvCharge.text = crAmount(balance)
                } else {
                    tvCharge.visibility = View.GONE
                }

                // 今天按收支设置背景
                rlRoot.setBackgroundResource(if (todayFlag) if (balance > 0) R.drawable.today_select_income_bg else R.drawable.today_select_bg else 0)



                // Only today's cell has a background in this mode, so its texts turn white; on
                // other days the amount is coloured by its sign, and a zero balance counts as
                // expense.
                if (todayFlag) {
                    tvDay.setTextColor(loadColorRes(R.color.white))
                    tvCharge.setTextColor(loadColorRes(R.color.white))
                } else {
                    tvDay.setTextColor(loadColorRes(R.color.black))
                    tvCharge.setTextColor(if (balance > 0) loadColorRes(R.color.income_color) else loadColorRes(R.color.expend_color))
                }
            } else {
                tvCharge.visibility = View.GONE

                // The selection is read from the Calendar given at construction, so a new
                // selection only shows after VpMonthAdapter rebinds and builds a new adapter.
                val checked =
                    mSelectedCal.get(Calendar.YEAR) == mYear && mSelectedCal.get(Calendar.MONTH) == mMonth && mSelectedCal.get(
                        Calendar.DAY_OF_MONTH
                    ) == day

                // 选中日期才显示背景
                rlRoot.setBackgroundResource(if (checked) if (todayFlag) R.drawable.today_select_bg else R.drawable.date_select_bg else 0)

                // Today is checked first, then future days, then the selected day, so a selected
                // future day keeps grey text unless beyondEnable cleared isBeyond.
                var color = if (todayFlag) {
                    if (checked) R.color.white else R.color.expend_color
                } else if (isBeyond) R.color.light_gray else if (checked) R.color.expend_color else R.color.black

                tvDay.setTextColor(mContext.resources.getColor(color))
                // Enlarged text marks the selected day.
                tvDay.textSize = if (checked) 21f else 16f
            }

        }

    }

}
