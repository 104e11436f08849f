/*
 * Hosts two linked date pickers: a pager with one page per month, and a year/month wheel that is
 * shown in its place when the header is tapped. Both are kept consistent through mSelectedYear and
 * mSelectedMonth, and each pick moves the other picker and updates the header text. The selected
 * day itself lives in the adapter's mSelectedCal. step2Date sets that day from outside, and
 * getSelectedDate reads it back.
 */
package emmo.charge.app.view.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout

import emmo.charge.app.R
import emmo.charge.app.util.CRUtil

import java.util.Calendar
import java.util.Locale

class DatePickerView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs),
    View.OnClickListener {

    private lateinit var mLlMonthDay: View
    private lateinit var mLlMonthYear: View
    private lateinit var mDateWheel: DateWheelLayout
    private lateinit var mTvYearMonth: TextView
    private lateinit var mBtnPre: ImageView
    private lateinit var mBtnNext: ImageView
    private lateinit var mVpDate: ViewPager2

    /**
     * True while the year/month wheel replaces the day pager; only header taps flip it.
     */
    private var mSelectMonthYear: Boolean = false
    private lateinit var mAdapter: VpMonthAdapter

    private var mSelectedYear = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Zero-based like Calendar.MONTH (0 is January), while the wheel uses 1-based months, hence
     * the +1 and -1 conversions below.
     */
    private var mSelectedMonth = Calendar.getInstance().get(Calendar.MONTH)

    /**
     * Handed to VpMonthAdapter once at construction and never changed.
     */
    private val mBeyondEnable = true

    /**
     * inflate must run before init, because initView looks up child views that exist only after
     * inflation.
     */
    init {
        inflate(context, R.layout.date_picker_view, this)
        init()
    }

    private fun init() {
        initView()
        setListener()
    }

    private fun initView() {
        mLlMonthDay = findViewById(R.id.date_picker_ll_month_day)
        mLlMonthYear = findViewById(R.id.date_picker_ll_month_year)
        mDateWheel = findViewById(R.id.dateWheel)
        mTvYearMonth = findViewById(R.id.date_picker_tv_year_month)
        mBtnPre = findViewById(R.id.date_picker_btn_pre)
        mBtnNext = findViewById(R.id.date_picker_btn_next)
        mVpDate = findViewById(R.id.date_picker_vp_day)
        mAdapter = VpMonthAdapter(context, mBeyondEnable)
        mVpDate.adapter = mAdapter
        // Page index counts months since January 1970
        mVpDate.registerOnPageChangeCallback(object : OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mSelectedYear = position / 12 + 1970
                mSelectedMonth = position % 12
                updateMonthYear(mSelectedYear, mSelectedMonth)
            }
        })
        // Opens on today's month without animation; for March 2024 this is (2024 - 1970) * 12 + 2
        // = 650.
        val item = (Calendar.getInstance()[Calendar.YEAR] - 1970) * 12 + Calendar.getInstance()[Calendar.MONTH]
        mVpDate.setCurrentItem(item, false)
        val yearList: MutableList<Int> = ArrayList()
        for (j in 1970..mSelectedYear + 100) {
            yearList.add(j)
        }
        val startEntity = DateEntity()
        startEntity.year = 1970
        startEntity.month = 1
        val endEntity = DateEntity()
        // The wheel spans January 1970 to January 3000, and its lower bound matches the pager's
        // 1970 base.
        endEntity.year = 3000
        endEntity.month = 1
        mDateWheel.setRange(startEntity, endEntity)
        mDateWheel.setResetWhenLinkage(false)
        setDateWheelDefault()
        mDateWheel.setOnDateSelectedListener { year: Int, month: Int, day: Int ->
            mSelectedYear = year
            mSelectedMonth = month - 1
            // The wheel's month was already made zero-based above, so 2024 and wheel month 3 give
            // page 650.
            mVpDate.setCurrentItem((mSelectedYear - 1970) * 12 + mSelectedMonth, false)
            updateMonthYear(mSelectedYear, mSelectedMonth)

            // Only year and month change here; the selected day is kept, or the month's last day
            // when it is shorter, so the 31st cannot roll the choice into the next month.
            val day = mAdapter.mSelectedCal[Calendar.DATE]
            mAdapter.mSelectedCal.set(mSelectedYear, mSelectedMonth, 1)
            mAdapter.mSelectedCal[Calendar.DATE] = minOf(day, mAdapter.mSelectedCal.getActualMaximum(Calendar.DATE))
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Works on a separate Calendar pinned to day 1, so setting the month cannot overflow; for
     * example, a 31st moved to February would otherwise roll into March. %tB and %tY give the full
     * month name and the four-digit year in the default locale, such as "March 2024".
     */
    private fun updateMonthYear(year: Int, month: Int) {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = 1
        val monthName = String.format(Locale.getDefault(), "%tB", calendar.time)
        val yearName = String.format(Locale.getDefault(), "%tY", calendar.time)
        mTvYearMonth.text = "$monthName $yearName"
    }

    /**
     * Views missing from the layout are skipped by the safe call instead of failing.
     */
    private fun setListener() {
        val ids = intArrayOf(R.id.date_picker_tv_year_month, R.id.date_picker_btn_pre, R.id.date_picker_btn_next)
        for (id in ids) {
            val v = findViewById<View>(id)
            v?.setOnClickListener(this)
        }
    }

    /**
     * Every handled or unhandled click first triggers CRUtil feedback. Pre and next shift the
     * pager by one month, and the page callback then recomputes the year, month and header.
     */
    override fun onClick(v: View?) {
        CRUtil.vibratorAndSound(context)
        when (v?.id) {
            R.id.date_picker_btn_pre -> mVpDate.currentItem = mVpDate.currentItem - 1

            R.id.date_picker_btn_next -> mVpDate.currentItem = mVpDate.currentItem + 1

            // Toggles between day mode (pager with arrows) and year/month mode (wheel with the
            // arrows hidden), also switching the header colour and arrow icon.
            R.id.date_picker_tv_year_month -> {
                mSelectMonthYear = !mSelectMonthYear
                mBtnPre.visibility = if (mSelectMonthYear) GONE else VISIBLE
                mBtnNext.visibility = if (mSelectMonthYear) GONE else VISIBLE
                @ColorInt val colorInt = resources.getColor(if (mSelectMonthYear) R.color.expend_color else R.color.black)
                mTvYearMonth.setTextColor(colorInt)
                mTvYearMonth.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    if (mSelectMonthYear) R.mipmap.img_year_month_down_arrow else R.mipmap.img_year_month_right_arrow,
                    0
                )
                mLlMonthDay.visibility = if (mSelectMonthYear) GONE else VISIBLE
                if (mSelectMonthYear) {
                    mLlMonthYear.visibility = VISIBLE
                    // Resyncs the wheel each time it opens, since pager swipes change the selected
                    // month without touching the wheel.
                    setDateWheelDefault()
                } else {
                    mLlMonthYear.visibility = GONE
                }
            }
        }
    }

    /**
     * Converts the zero-based month to the wheel's 1-based value, so month 2 becomes 3 for March.
     */
    private fun setDateWheelDefault() {
        val defEntity = DateEntity()
        defEntity.year = mSelectedYear
        defEntity.month = mSelectedMonth + 1
        mDateWheel.setDefaultValue(defEntity)
    }

    /**
     * Moves the pager and header to cal's month, then makes cal the adapter's selection and
     * redraws the pages so the chosen day shows.
     */
    fun step2Date(cal: Calendar) {
        mSelectedYear = cal[Calendar.YEAR]
        mSelectedMonth = cal[Calendar.MONTH]
        mVpDate.setCurrentItem((mSelectedYear - 1970) * 12 + mSelectedMonth, false)
        updateMonthYear(mSelectedYear, mSelectedMonth)

        mAdapter.mSelectedCal = cal
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Returns the adapter's current selection, which the wheel listener keeps within the chosen
     * month.
     */
    fun getSelectedDate(): Calendar = mAdapter.mSelectedCal
}
