/*
 * Pages through months starting at January 1970, one page per month, each page holding a
 * seven-column grid backed by a new VpDayAdapter. The selected date and the charge flag are kept
 * here and handed to each day adapter when its page binds. A tap on any page is reported to
 * mDateSelectedListener and stored as the selection, then every page is rebound so each one
 * redraws with it.
 */
package emmo.charge.app.view.datepicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import emmo.charge.app.R

import java.util.Calendar

// 按月分页的日历, 每页是一个月的天列表
class VpMonthAdapter(
    context: Context,
    beyondEnable: Boolean
) : RecyclerView.Adapter<VpMonthAdapter.MyHolder>() {

    private var mContext = context
    private var mBeyondEnable = beyondEnable // 是否允许选择未来日期
    var mDateSelectedListener: OnDateSelectedListener? = null
    /**
     * Defaults to now; a value assigned from outside only shows after the pages are rebound.
     */
    var mSelectedCal: Calendar = Calendar.getInstance()  // 当前选中的日期

    private var mShowCharge = false
    /**
     * Does not notify; pages pick up the flag when they are next bound.
     */
    fun showCharge(show: Boolean) {
        mShowCharge = show
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_vp_month, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int {  // 从1970年1月到当前月, 再往后100年
        var nowYear = Calendar.getInstance().get(Calendar.YEAR)
        var nowMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
        // Example: in March 2024 this gives 54 * 12 + 3 + 1200 = 1851 pages, the last one being
        // March 2124.
        return (nowYear - 1970) * 12 + nowMonth + 100 * 12
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(position)
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var rvDate = itemView.findViewById<RecyclerView>(R.id.item_vp_month_rv_date)
        fun setContent(position: Int) {

            // 由position推算年份, 位置0对应1970年1月
            var year = (position + 1) / 12 + 1970
            // 余数为月份, 1对应1月; 0时month - 1为-1, 由Calendar换算为上一年12月
            var month = (position + 1) % 12

            var cal = Calendar.getInstance().apply { set(year, month - 1, 1) }
            // Seven columns match VpDayAdapter's blank count, which starts the week on Sunday.
            rvDate.setLayoutManager(GridLayoutManager(mContext, 7))
            val vpDayAdapter =
                VpDayAdapter(mContext, cal, mSelectedCal, mBeyondEnable, object :
                    OnVpDateActionListener {
                    override fun onVpDateSelect(calendar: Calendar) {
                        mDateSelectedListener?.onDateSelected(calendar)
                        // Saves the day adapter's own calendar, not a copy.
                        mSelectedCal = calendar
                        // Rebinding every page gives each one a new day adapter carrying the new
                        // selection, which also clears the old highlight in other months.
                        notifyDataSetChanged()
                    }
                })

            vpDayAdapter.setShowCharge(mShowCharge)
            rvDate.setAdapter(vpDayAdapter)
        }
    }

    // 日历点击监听
    interface OnVpDateActionListener {
        fun onVpDateSelect(calendar: Calendar)
    }

    // 日期选中监听
    interface OnDateSelectedListener {
        fun onDateSelected(calendar: Calendar)
    }
}
