/*
 * Builds RemoteViews for three home-screen widgets and pushes each through AppWidgetManager to
 * every placed instance of the matching provider class. The day and month widgets sum expense and
 * income over a date range with BillCalHelper. They size their text by a passed or stored style
 * type. Their root opens the launch intent, and their add button opens SplashActivity with an add
 * extra. The calendar widget walks the day list for the current month, highlighting today and
 * filling per-day income and expense cells. Each call rebuilds the whole view set, so callers
 * re-run it whenever bills or settings change.
 */
package emmo.charge.app.util

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews

import com.tencent.mmkv.MMKV

import emmo.charge.app.R
import emmo.charge.app.activity.SplashActivity
import emmo.charge.app.expand.crAmount
import emmo.charge.app.expand.loadDimenRes
import emmo.charge.app.util.database.BillCalHelper
import emmo.charge.app.view.appwidget.CalendarAppWidget
import emmo.charge.app.view.appwidget.DayAppWidget
import emmo.charge.app.view.appwidget.MonthAppWidget
import emmo.charge.base.utils.L

import java.util.Calendar

object AppWidgetHelper {
    /**
     * Each click target gets its own request code. PendingIntents built from equal intents (the
     * launch intent, or the two SplashActivity add intents) therefore stay distinct, instead of
     * FLAG_UPDATE_CURRENT folding them into one.
     */
    private const val REQUEST_CODE_ROOT = 200
    private const val REQUEST_CODE_ROOT_CALENDAR = 400
    private const val REQUEST_CODE_ROOT_MONTH = 300
    private const val REQUEST_CODE_ADD = 210
    private const val REQUEST_CODE_ADD_MONTH = 310
    /**
     * Rebuilds the day widget from today's totals. mType, when given, overrides the style stored
     * under day_widget_type. A value of 0 selects the large text set, and any other value the
     * compact one; for example, type 1 gives 17 sp for the day label and 12 sp for the amounts.
     */
    fun update2x3DayAmount(context: Context, mType: Int? = null) {
        val todayRemoteViews = RemoteViews(context.packageName, R.layout.day_app_widget)
        val (todayStartTimestamp, todayEndTimestamp) = CRDateHelper.calTodayRange()
        // The pair's first value fills the expense view and the second fills the income view.
        val todayPair = BillCalHelper.calRangeAmount(todayStartTimestamp, todayEndTimestamp)
        todayRemoteViews.setTextViewText(R.id.tv_expend, crAmount(todayPair.first))
        todayRemoteViews.setTextViewText(R.id.tv_income, crAmount(todayPair.second))
        val type = mType ?: MMKV.defaultMMKV().getInt("day_widget_type", 0)
        if (type == 0) {
            todayRemoteViews.setTextViewTextSize(R.id.tv_day, TypedValue.COMPLEX_UNIT_SP, 25F)
            todayRemoteViews.setTextViewTextSize(R.id.tv_expend_des, TypedValue.COMPLEX_UNIT_SP, 13F)
            todayRemoteViews.setTextViewTextSize(R.id.tv_expend, TypedValue.COMPLEX_UNIT_SP, 18F)
            todayRemoteViews.setTextViewTextSize(R.id.tv_income_des, TypedValue.COMPLEX_UNIT_SP, 13F)
            todayRemoteViews.setTextViewTextSize(R.id.tv_income, TypedValue.COMPLEX_UNIT_SP, 18F)
        } else {
            todayRemoteViews.setTextViewTextSize(R.id.tv_day, TypedValue.COMPLEX_UNIT_SP, 17F)
            todayRemoteViews.setTextViewTextSize(R.id.tv_expend_des, TypedValue.COMPLEX_UNIT_SP, 10F)
            todayRemoteViews.setTextViewTextSize(R.id.tv_expend, TypedValue.COMPLEX_UNIT_SP, 12F)
            todayRemoteViews.setTextViewTextSize(R.id.tv_income_des, TypedValue.COMPLEX_UNIT_SP, 10F)
            todayRemoteViews.setTextViewTextSize(R.id.tv_income, TypedValue.COMPLEX_UNIT_SP, 12F)
        }
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        // FLAG_UPDATE_CURRENT reuses an existing PendingIntent with this request code but
        // refreshes its extras.
        val pendingIntent = PendingIntent.getActivity(
            context,
            REQUEST_CODE_ROOT,
            context.packageManager.getLaunchIntentForPackage(context.packageName),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        todayRemoteViews.setOnClickPendingIntent(R.id.rl_root, pendingIntent)
        // This intent targets SplashActivity explicitly and carries app_widget_action = add. The
        // started activity can thus tell an add tap from a root tap, which sends no such extra.
        val addIntent = Intent(context, SplashActivity::class.java)
        addIntent.putExtra("app_widget_action", "add")
        val pendingAddIntent = PendingIntent.getActivity(
            context,
            REQUEST_CODE_ADD,
            addIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        todayRemoteViews.setOnClickPendingIntent(R.id.imv_add, pendingAddIntent)
        // Updating by ComponentName replaces the views on every placed DayAppWidget at once.
        val todayWidgetManager = AppWidgetManager.getInstance(context)
        val todayComponent = ComponentName(context, DayAppWidget::class.java)
        todayWidgetManager.updateAppWidget(todayComponent, todayRemoteViews)
    }

    /**
     * Follows the same flow as update2x3DayAmount, but over the current month range. The month
     * label comes from CRDateHelper, and the style is read from month_widget_type when mType is
     * null.
     */
    fun update2x3MonthAmount(context: Context, mType: Int? = null) {
        val monthRemoteViews = RemoteViews(context.packageName, R.layout.month_app_widget)
        val (startTimestamp, endTimestamp) = CRDateHelper.calCurrentMonthRange()
        val pair = BillCalHelper.calRangeAmount(startTimestamp, endTimestamp)
        monthRemoteViews.setTextViewText(R.id.tv_month, CRDateHelper.getCurrentMonth())
        monthRemoteViews.setTextViewText(R.id.tv_expend, crAmount(pair.first))
        monthRemoteViews.setTextViewText(R.id.tv_income, crAmount(pair.second))
        val type = mType ?: MMKV.defaultMMKV().getInt("month_widget_type", 0)
        if (type == 0) {
            monthRemoteViews.setTextViewTextSize(R.id.tv_month, TypedValue.COMPLEX_UNIT_SP, 25F)
            monthRemoteViews.setTextViewTextSize(R.id.tv_expend_des, TypedValue.COMPLEX_UNIT_SP, 13F)
            monthRemoteViews.setTextViewTextSize(R.id.tv_expend, TypedValue.COMPLEX_UNIT_SP, 18F)
            monthRemoteViews.setTextViewTextSize(R.id.tv_income_des, TypedValue.COMPLEX_UNIT_SP, 13F)
            monthRemoteViews.setTextViewTextSize(R.id.tv_income, TypedValue.COMPLEX_UNIT_SP, 18F)
        } else {
            monthRemoteViews.setTextViewTextSize(R.id.tv_month, TypedValue.COMPLEX_UNIT_SP, 17F)
            monthRemoteViews.setTextViewTextSize(R.id.tv_expend_des, TypedValue.COMPLEX_UNIT_SP, 10F)
            monthRemoteViews.setTextViewTextSize(R.id.tv_expend, TypedValue.COMPLEX_UNIT_SP, 12F)
            monthRemoteViews.setTextViewTextSize(R.id.tv_income_des, TypedValue.COMPLEX_UNIT_SP, 10F)
            monthRemoteViews.setTextViewTextSize(R.id.tv_income, TypedValue.COMPLEX_UNIT_SP, 12F)
        }
        // The month-specific request codes keep these taps from sharing PendingIntents with the
        // day widget's.
        val pendingIntent = PendingIntent.getActivity(
            context,
            REQUEST_CODE_ROOT_MONTH,
            context.packageManager.getLaunchIntentForPackage(context.packageName),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        monthRemoteViews.setOnClickPendingIntent(R.id.rl_root, pendingIntent)
        val addIntent = Intent(context, SplashActivity::class.java)
        addIntent.putExtra("app_widget_action", "add")
        val pendingAddIntent = PendingIntent.getActivity(
            context,
            REQUEST_CODE_ADD_MONTH,
            addIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        monthRemoteViews.setOnClickPendingIntent(R.id.imv_add, pendingAddIntent)
        val widgetManager = AppWidgetManager.getInstance(context)
        val component = ComponentName(context, MonthAppWidget::class.java)
        widgetManager.updateAppWidget(component, monthRemoteViews)
    }

    /**
     * Fills the calendar widget for the month containing now. The four id lists are parallel:
     * index i in each names the container, day number, income and expense views of the same grid
     * slot. They must keep the same order and the same length of 42.
     */
    fun updateCalendar(context: Context) {
        val remoteViews = RemoteViews(context.packageName, R.layout.calendar_app_widget)

        val containerList = listOf(
            R.id.fl_container_0, R.id.fl_container_1, R.id.fl_container_2, R.id.fl_container_3, R.id.fl_container_4,
            R.id.fl_container_5, R.id.fl_container_6, R.id.fl_container_7, R.id.fl_container_8, R.id.fl_container_9,
            R.id.fl_container_10, R.id.fl_container_11, R.id.fl_container_12, R.id.fl_container_13, R.id.fl_container_14,
            R.id.fl_container_15, R.id.fl_container_16, R.id.fl_container_17, R.id.fl_container_18, R.id.fl_container_19,
            R.id.fl_container_20, R.id.fl_container_21, R.id.fl_container_22, R.id.fl_container_23, R.id.fl_container_24,
            R.id.fl_container_25, R.id.fl_container_26, R.id.fl_container_27, R.id.fl_container_28, R.id.fl_container_29,
            R.id.fl_container_30, R.id.fl_container_31, R.id.fl_container_32, R.id.fl_container_33, R.id.fl_container_34,
            R.id.fl_container_35, R.id.fl_container_36, R.id.fl_container_37, R.id.fl_container_38, R.id.fl_container_39,
            R.id.fl_container_40, R.id.fl_container_41
        )
        val dayList = listOf(
            R.id.tv_day_0, R.id.tv_day_1, R.id.tv_day_2, R.id.tv_day_3, R.id.tv_day_4,
            R.id.tv_day_5, R.id.tv_day_6, R.id.tv_day_7, R.id.tv_day_8, R.id.tv_day_9,
            R.id.tv_day_10, R.id.tv_day_11, R.id.tv_day_12, R.id.tv_day_13, R.id.tv_day_14,
            R.id.tv_day_15, R.id.tv_day_16, R.id.tv_day_17, R.id.tv_day_18, R.id.tv_day_19,
            R.id.tv_day_20, R.id.tv_day_21, R.id.tv_day_22, R.id.tv_day_23, R.id.tv_day_24,
            R.id.tv_day_25, R.id.tv_day_26, R.id.tv_day_27, R.id.tv_day_28, R.id.tv_day_29,
            R.id.tv_day_30, R.id.tv_day_31, R.id.tv_day_32, R.id.tv_day_33, R.id.tv_day_34,
            R.id.tv_day_35, R.id.tv_day_36, R.id.tv_day_37, R.id.tv_day_38, R.id.tv_day_39,
            R.id.tv_day_40, R.id.tv_day_41
        )
        val incomeList = listOf(
            R.id.tv_income_0, R.id.tv_income_1, R.id.tv_income_2, R.id.tv_income_3, R.id.tv_income_4,
            R.id.tv_income_5, R.id.tv_income_6, R.id.tv_income_7, R.id.tv_income_8, R.id.tv_income_9,
            R.id.tv_income_10, R.id.tv_income_11, R.id.tv_income_12, R.id.tv_income_13, R.id.tv_income_14,
            R.id.tv_income_15, R.id.tv_income_16, R.id.tv_income_17, R.id.tv_income_18, R.id.tv_income_19,
            R.id.tv_income_20, R.id.tv_income_21, R.id.tv_income_22, R.id.tv_income_23, R.id.tv_income_24,
            R.id.tv_income_25, R.id.tv_income_26, R.id.tv_income_27, R.id.tv_income_28, R.id.tv_income_29,
            R.id.tv_income_30, R.id.tv_income_31, R.id.tv_income_32, R.id.tv_income_33, R.id.tv_income_34,
            R.id.tv_income_35, R.id.tv_income_36, R.id.tv_income_37, R.id.tv_income_38, R.id.tv_income_39,
            R.id.tv_income_40, R.id.tv_income_41
        )

        val expendList = listOf(
            R.id.tv_expend_0, R.id.tv_expend_1, R.id.tv_expend_2, R.id.tv_expend_3, R.id.tv_expend_4,
            R.id.tv_expend_5, R.id.tv_expend_6, R.id.tv_expend_7, R.id.tv_expend_8, R.id.tv_expend_9,
            R.id.tv_expend_10, R.id.tv_expend_11, R.id.tv_expend_12, R.id.tv_expend_13, R.id.tv_expend_14,
            R.id.tv_expend_15, R.id.tv_expend_16, R.id.tv_expend_17, R.id.tv_expend_18, R.id.tv_expend_19,
            R.id.tv_expend_20, R.id.tv_expend_21, R.id.tv_expend_22, R.id.tv_expend_23, R.id.tv_expend_24,
            R.id.tv_expend_25, R.id.tv_expend_26, R.id.tv_expend_27, R.id.tv_expend_28, R.id.tv_expend_29,
            R.id.tv_expend_30, R.id.tv_expend_31, R.id.tv_expend_32, R.id.tv_expend_33, R.id.tv_expend_34,
            R.id.tv_expend_35, R.id.tv_expend_36, R.id.tv_expend_37, R.id.tv_expend_38, R.id.tv_expend_39,
            R.id.tv_expend_40, R.id.tv_expend_41
        )

        // Calendar.MONTH is zero-based. In March, month is 2 in the log line, in the
        // getCalMonthDays call and in the today match below.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        L.d("当前month->$month")
        val mvList = CRDateHelper.getCalMonthDays(year, month)

        // Up to 35 entries fit without the row group ll_line_last, so it is hidden then and shown
        // for 36 to 42 entries. getCalMonthDays must return at most 42 entries, since each index
        // reads from the 42-long id lists.
        if (mvList.size <= 35) {
            remoteViews.setViewVisibility(R.id.ll_line_last, View.GONE)
        } else {
            remoteViews.setViewVisibility(R.id.ll_line_last, View.VISIBLE)
        }

        // Only slots 0 until mvList.size are written; later slots keep what the layout defines.
        // The list holds at least 35 entries for a month of at most 31 days, so days outside the
        // current month are filled the same way, each with its own totals.
        mvList.forEachIndexed { index, dayModel ->
            val dayYear = dayModel.get(Calendar.YEAR)
            val dayMonth = dayModel.get(Calendar.MONTH)
            val dayD = dayModel.get(Calendar.DAY_OF_MONTH)
            // A cell gets the selected background only when year, month and day all equal now;
            // every other cell gets the plain one.
            if (year == dayYear && month == dayMonth && day == dayD) {
                remoteViews.setInt(containerList[index], "setBackgroundResource", R.drawable.widget_calendar_item_selected_bg)
            } else {
                remoteViews.setInt(containerList[index], "setBackgroundResource", R.drawable.widget_calendar_item_bg)
            }
            remoteViews.setTextViewText(dayList[index], dayModel.get(Calendar.DAY_OF_MONTH).toString())

            val calDayPair = BillCalHelper.calDayExpendAndIncome(dayYear, dayMonth, dayD)
            val income = calDayPair.second
            val expend = calDayPair.first
            // Visibility is settled by the steps below in order, with the expense block running
            // last. Tracing the code: income 50 with expense 0 leaves income shown and expense
            // hidden. Income 0 with expense 30 leaves both shown, the income view reading +0. Both
            // 0 or negative hides both. Only values above 0 count as present.
            if (income == 0.0 && expend == 0.0) {
                remoteViews.setViewVisibility(incomeList[index], View.INVISIBLE)
                remoteViews.setViewVisibility(expendList[index], View.INVISIBLE)
            }

            // The pixel size comes from getTextSize and is set before visibility, so a large total
            // shrinks its text even when the view ends up hidden.
            remoteViews.setTextViewTextSize(incomeList[index], TypedValue.COMPLEX_UNIT_PX, getTextSize(income))
            if (income > 0) {
                remoteViews.setViewVisibility(incomeList[index], View.VISIBLE)
                remoteViews.setViewVisibility(expendList[index], View.VISIBLE)
                remoteViews.setTextViewText(incomeList[index], "+${crAmount(income)}")
            } else {
                remoteViews.setViewVisibility(incomeList[index], View.INVISIBLE)
                remoteViews.setTextViewText(incomeList[index], "+0")
            }

            remoteViews.setTextViewTextSize(expendList[index], TypedValue.COMPLEX_UNIT_PX, getTextSize(expend))
            if (expend > 0) {
                remoteViews.setViewVisibility(expendList[index], View.VISIBLE)
                remoteViews.setTextViewText(expendList[index], "-${crAmount(expend)}")
                remoteViews.setViewVisibility(incomeList[index], View.VISIBLE)
            } else {
                remoteViews.setViewVisibility(expendList[index], View.INVISIBLE)
                remoteViews.setTextViewText(expendList[index], "-0")
            }
        }

        // 设置点击事件打开app
        val pendingIntent = PendingIntent.getActivity(
            context,
            REQUEST_CODE_ROOT_CALENDAR,
            context.packageManager.getLaunchIntentForPackage(context.packageName),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Only the root is clickable here; unlike the other two widgets, this one has no add
        // target.
        remoteViews.setOnClickPendingIntent(R.id.rl_root, pendingIntent)

        val widgetManager = AppWidgetManager.getInstance(context)
        val component = ComponentName(context, CalendarAppWidget::class.java)
        widgetManager.updateAppWidget(component, remoteViews)
    }

    /**
     * Picks the calendar cell text dimension. Totals below 100000.0 use
     * widget_calendar_text_normal, so 99999.99 stays normal while 100000.0 switches to
     * widget_calendar_text_small. Callers apply the value as COMPLEX_UNIT_PX, so loadDimenRes must
     * yield pixels.
     */
    private fun getTextSize(amount: Double): Float {
        return if (amount < 100000.0) {
            loadDimenRes(R.dimen.widget_calendar_text_normal)
        } else {
            loadDimenRes(R.dimen.widget_calendar_text_small)
        }
    }
}
