/*
 * A month calendar that pages month by month through a ViewPager2 and can switch to a year-month
 * wheel to jump to any month. Page positions count months from January 1970. The page callback,
 * the wheel listener, the arrow buttons and step2Date all convert through that count, and each
 * keeps mSelectedYear, mSelectedMonth, the header text and the "back to current month" shortcut in
 * agreement. The chosen day lives in the adapter's mSelectedCal, which the wheel and step2Date
 * rewrite before refreshing the adapter and which getSelectedDate returns.
 */
package emmo.charge.app.view.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.lihang.ShadowLayout

import emmo.charge.app.R
import emmo.charge.app.expand.crClick
import emmo.charge.app.util.CRUtil

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class DatePickerMainPageView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs), View.OnClickListener {

    private lateinit var mLlMonthDay: View
    private lateinit var mLlMonthYear: View
    private lateinit var mDateWheel: DateWheelLayout
    private var mSelectedYear = Calendar.getInstance()[Calendar.YEAR]
    /**
     * Zero-based like Calendar.MONTH (0 is January), while the wheel works in 1-based months.
     */
    private var mSelectedMonth = Calendar.getInstance()[Calendar.MONTH]
    private lateinit var mAdapter: VpMonthAdapter
    private lateinit var mBtnPre: ImageView
    private lateinit var mBtnNext: ImageView
    private lateinit var mVpDate: ViewPager2
    private lateinit var mSlCurrentMonth: ShadowLayout
    /**
     * True while the year-month wheel replaces the day pages; onClick toggles it.
     */
    private var mSelectMonthYear = false
    private lateinit var mTvYearMonth: TextView
    private var mBeyondEnable=true

    private fun init() {
        initView()
        setListener()
    }


    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.main_page_date_picker_view, this)

        mLlMonthDay = findViewById(R.id.date_picker_ll_month_day)
        mLlMonthYear = findViewById(R.id.date_picker_ll_month_year)
        mDateWheel = findViewById(R.id.dateWheel)
        mTvYearMonth = findViewById(R.id.date_picker_tv_year_month)
        mBtnPre = findViewById(R.id.date_picker_btn_pre)
        mBtnNext = findViewById(R.id.date_picker_btn_next)
        mVpDate = findViewById(R.id.date_picker_vp_day)
        mSlCurrentMonth = findViewById(R.id.sl_current_month)

        //日历
        mAdapter = VpMonthAdapter(context,mBeyondEnable)
        mAdapter.showCharge(true)
        mVpDate.adapter = mAdapter
        // Decodes a page position back to a year and month. For example, position 650 gives 650 /
        // 12 = 54, so 1970 + 54 = 2024, and 650 % 12 = 2, which is March.
        mVpDate.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mSelectedYear = position / 12 + 1970
                mSelectedMonth = position % 12
                updateMonthYear(mSelectedYear, mSelectedMonth)
            }
        })
        // Opens on today's month without animation; position = (year - 1970) * 12 + month, so
        // March 2024 is 54 * 12 + 2 = 650.
        mVpDate.setCurrentItem(
            (Calendar.getInstance()[Calendar.YEAR] - 1970) * 12 +
                    Calendar.getInstance()[Calendar.MONTH],
            false
        )

        //选择月份年份的滚轮
        val indexes = ArrayList<Int>()
        for (i in 1970..mSelectedYear + 100) indexes.add(i)
        val startDate = DateEntity()
        startDate.year = 1970
        startDate.month = 1
        val endDate = DateEntity()
        endDate.year = 3000
        endDate.month = 1
        mDateWheel.setRange(startDate, endDate)
        mDateWheel.setResetWhenLinkage(false)
        setDateWheelDefault()
        // The wheel reports a 1-based month, hence the minus one before it is used as a Calendar
        // month and a page offset.
        mDateWheel.setOnDateSelectedListener { year, month, _ ->
            mSelectedYear = year
            mSelectedMonth = month - 1
            mVpDate.setCurrentItem((mSelectedYear - 1970) * 12 + mSelectedMonth, false)
            updateMonthYear(mSelectedYear, mSelectedMonth)
            // This changes only the year and month of the adapter's selected date and keeps its
            // day, limited to the last day of the new month.
            val selectedDay = mAdapter.mSelectedCal[Calendar.DATE]
            // The day is set to 1 before the year and month change so a lenient Calendar cannot
            // roll over. Without this, 31 January moved to February would become early March. With
            // it, the old day is then capped at the new month's length, giving 28 or 29.
            mAdapter.mSelectedCal[Calendar.DATE] = 1
            mAdapter.mSelectedCal[Calendar.YEAR] = mSelectedYear
            mAdapter.mSelectedCal[Calendar.MONTH] = mSelectedMonth
            mAdapter.mSelectedCal[Calendar.DATE] =
                minOf(selectedDay, mAdapter.mSelectedCal.getActualMaximum(Calendar.DATE))
            setBackToCurrentStatus(mSelectedYear, mSelectedMonth)
            mAdapter.notifyDataSetChanged()
        }


        // Jumps to the first day of today's month, replacing the adapter's selected date.
        mSlCurrentMonth.crClick {
            val calendar = Calendar.getInstance().apply {
                set(Calendar.DATE,1)
            }
            step2Date(calendar)
        }

    }

    /**
     * The "back to current month" shortcut is hidden only when the shown month is today's month.
     */
    private fun setBackToCurrentStatus(year: Int, month: Int) {
        val currentMonth = Calendar.getInstance()
        val currentYear = currentMonth[Calendar.YEAR]
        if (year == currentYear && month == currentMonth[Calendar.MONTH])
        //返回本月
            mSlCurrentMonth.visibility = GONE
        else mSlCurrentMonth.visibility = VISIBLE

    }

    fun setDateListener(dateSelectedListener: VpMonthAdapter.OnDateSelectedListener?) {
        mAdapter.mDateSelectedListener = dateSelectedListener
    }

    private fun updateMonthYear(year: Int, month: Int) {
        //返回本月
        setBackToCurrentStatus(year, month)
        val tempCal = Calendar.getInstance()
        tempCal[Calendar.YEAR] = year
        tempCal[Calendar.MONTH] = month
        tempCal[Calendar.DATE] = 1
        val date = tempCal.time
        // %tB gives the full month name and %tY the four-digit year in the default locale, so an
        // English device shows e.g. "March 2024".
        val sYearMonth = String.format(
            Locale.getDefault(), "%tB",
            date
        ) + " " + String.format(Locale.getDefault(), "%tY", date)
        mTvYearMonth.text = sYearMonth
    }

    /**
     * The header text toggles the wheel, and the two arrow buttons step one page back or forward.
     */
    private fun setListener() {
        val ids = intArrayOf(
            R.id.date_picker_tv_year_month,
            R.id.date_picker_btn_pre,
            R.id.date_picker_btn_next
        )
        for (id in ids) {
            val v: View? = findViewById(id)
            v?.setOnClickListener(this)
        }
    }
    override fun onClick(v: View?) {
        CRUtil.vibratorAndSound(context)
        val id = v?.id
        // The header toggles between day pages and the wheel, hiding the arrows and recolouring
        // the header while the wheel is open.
        when {
            id == R.id.date_picker_tv_year_month -> {
                //点击月份布局
                mSelectMonthYear = !mSelectMonthYear
                mBtnPre.visibility = if (mSelectMonthYear) GONE else VISIBLE
                mBtnNext.visibility = if (mSelectMonthYear) GONE else VISIBLE
                mTvYearMonth.setTextColor(resources.getColor(if (mSelectMonthYear) R.color.expend_color else R.color.black))
                mLlMonthDay.visibility = if (mSelectMonthYear) GONE else VISIBLE
                if (mSelectMonthYear) {
                    mLlMonthYear.visibility = VISIBLE
                    // Paging changes mSelectedYear and mSelectedMonth without touching the wheel,
                    // so the wheel is resynced each time it opens.
                    setDateWheelDefault()
                } else
                    mLlMonthYear.visibility = GONE
            }
            id == R.id.date_picker_btn_pre -> {
                //上一月
                mVpDate.currentItem = mVpDate.currentItem - 1
            }
            id == R.id.date_picker_btn_next -> {
                //下一月
                mVpDate.currentItem = mVpDate.currentItem + 1
            }
        }
    }

    private fun setDateWheelDefault() {
        val defaultValue = DateEntity()
        defaultValue.year = mSelectedYear
        defaultValue.month = mSelectedMonth + 1
        mDateWheel.setDefaultValue(defaultValue)
    }

    /**
     * Moves the pages, header and shortcut to the month of cal and makes cal the adapter's
     * selected date.
     */
    fun step2Date(cal: Calendar) {
        mSelectedYear = cal[Calendar.YEAR]
        mSelectedMonth = cal[Calendar.MONTH]
        setBackToCurrentStatus(mSelectedYear, mSelectedMonth)
        mVpDate.setCurrentItem((mSelectedYear - 1970) * 12 + mSelectedMonth, false)
        updateMonthYear(mSelectedYear, mSelectedMonth)
        mAdapter.mSelectedCal = cal
        mAdapter.notifyDataSetChanged()
    }

    fun getSelectedDate(): Calendar = mAdapter.mSelectedCal

    /**
     * This block comes after every property initializer, so mSelectedYear, mSelectedMonth and
     * mBeyondEnable are already set when initView reads them.
     */
    init {
        init()
    }
}
