/*
 * Shows a bill report as a table with day, month and year tabs, and can save or share the report
 * as an image. initData reads the book id and hooks the view model's LiveData to the adapter and
 * the date label. Tabs and the three pickers all end in setRowDataByDay with the calendar of the
 * active range. Each range keeps its own calendar in the view model, so the last pick of each
 * range is kept when the user switches tabs. Saving goes through the storage permission flow,
 * while sharing captures the view right away.
 */
package emmo.charge.app.activity

import android.Manifest
import androidx.recyclerview.widget.LinearLayoutManager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV
import emmo.charge.app.R
import emmo.charge.app.adapter.BillTableAdapter
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.databinding.ActivityBillReportBinding
import emmo.charge.app.entity.TextTabData
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.CRUtil
import emmo.charge.app.util.ShareUtils
import emmo.charge.app.util.ViewUtils
import emmo.charge.app.view.dialog.CalendarDialog
import emmo.charge.app.view.dialog.DatePickDialog
import emmo.charge.app.viewmodel.BillReportModel
import emmo.charge.base.expand.addZero
import emmo.charge.base.expand.fitNavigationBar
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.saveToAlbum
import emmo.charge.base.expand.toast
import emmo.charge.base.utils.L
import java.util.Calendar

class BillReportActivity :
    BaseChargeActivity<ActivityBillReportBinding, BillReportModel>() {

    /**
     * Created with the activity and attached to rvTable in initView; initData only submits new
     * lists to it.
     */
    var adapter = BillTableAdapter()

    override fun initData() {
        // A missing extra yields 0, and initBook runs only for a positive id.
        val bookId = intent.getLongExtra("book_id", 0)
        if (bookId > 0) viewModel.initBook(bookId)
        // Each emitted list replaces the table rows through submitList.
        viewModel.rowDataList.observe(this) {
            adapter.submitList(it)
        }
        viewModel.selectedCalendar.observe(this) {
            val year = it.get(Calendar.YEAR)
            val month = it.get(Calendar.MONTH)
            val day = it.get(Calendar.DAY_OF_MONTH)
            // The same calendar is shown as a full date, a year-month or a year, chosen by
            // reportType when the value arrives; month + 1 turns Calendar's zero-based month into
            // a one-based label, so MONTH 0 shows as 1.
            binding.tvDate.text = when (viewModel.reportType) {
                BillReportModel.ReportType.DAY -> "$year-${(month + 1).addZero()}-${day.addZero()}"
                BillReportModel.ReportType.MONTH -> "$year-${(month + 1).addZero()}"
                BillReportModel.ReportType.YEAR -> year.toString()
            }
        }
        // The first load uses the day range and daySelectCalendar.
        viewModel.setRowDataByDay(viewModel.daySelectCalendar)

    }

    override fun initView() {
        binding.llRoot.fitStatusBar()
        binding.llBottom.fitNavigationBar()
        binding.scrollerView.fitNavigationBar()
        binding.imvBack.crClick {
            finish()
        }
        binding.rvTable.layoutManager = LinearLayoutManager(mContext)
        binding.rvTable.adapter = adapter
        binding.tvReport.typeface = CRUtil.getHyTypeFace()
        binding.tvAppName.typeface = CRUtil.getWwkaTypeface()
        binding.tvDate.typeface = CRUtil.getWwkaTypeface()
        binding.dvCalendar.setShowTime(false)
        // The picker for the current range opens preset to that range's stored calendar; fields a
        // picker does not use are passed as 0.
        binding.flDate.crClick {
            when (viewModel.reportType) {
                BillReportModel.ReportType.DAY -> {
                    binding.dvCalendar.setDefaultDate(viewModel.daySelectCalendar.timeInMillis)
                    binding.dvCalendar.show()
                }

                BillReportModel.ReportType.MONTH -> {
                    // The picker takes one-based months, hence the + 1, which mirrors the - 1 in
                    // its select listener.
                    binding.dvChooseYearMonth.setDefaultDate(
                        viewModel.monthSelectCalendar.get(Calendar.YEAR),
                        viewModel.monthSelectCalendar.get(Calendar.MONTH) + 1,
                        0
                    )
                    binding.dvChooseYearMonth.show()
                }

                BillReportModel.ReportType.YEAR -> {
                    binding.dvChooseYear.setDefaultDate(viewModel.yearSelectCalendar.get(Calendar.YEAR), 0, 0)
                    binding.dvChooseYear.show()
                }
            }

        }
        // The tab order here must match positions 0, 1 and 2 in onTabSelect below.
        val mList = arrayListOf<CustomTabEntity>()
        mList.add(TextTabData(loadStringRes(R.string.day_report)))
        mList.add(TextTabData(loadStringRes(R.string.month_report)))
        mList.add(TextTabData(loadStringRes(R.string.year_report)))
        binding.tabRange.setTabData(mList)
        binding.tabRange.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // reportType is assigned before each reload, so the label observer formats the
                // next value for the new range; the range's calendar is reused unchanged.
                when (position) {
                    0 -> {
                        viewModel.reportType = BillReportModel.ReportType.DAY
                        viewModel.setRowDataByDay(viewModel.daySelectCalendar)
                    }

                    1 -> {
                        viewModel.reportType = BillReportModel.ReportType.MONTH
                        viewModel.setRowDataByDay(viewModel.monthSelectCalendar)
                    }

                    2 -> {
                        viewModel.reportType = BillReportModel.ReportType.YEAR
                        viewModel.setRowDataByDay(viewModel.yearSelectCalendar)
                    }
                }
            }

            // Tapping the active tab again does nothing.
            override fun onTabReselect(position: Int) {}
        })

        // The picked Calendar object replaces daySelectCalendar instead of being copied into it.
        binding.dvCalendar.mOnCalendarSelectListener = object :
            CalendarDialog.OnCalendarSelectListener {
            override fun onSelect(calendar: Calendar) {
                viewModel.daySelectCalendar = calendar
                viewModel.setRowDataByDay(viewModel.daySelectCalendar)
            }
        }
        binding.dvChooseYearMonth.showYearMonth()
        binding.dvChooseYearMonth.onSelectListener = object : DatePickDialog.OnDateSelectListener {
            override fun onDateSelect(year: Int, month: Int, day: Int) {
                // The picker returns a one-based month, so 1 is subtracted to store it in Calendar
                // form. The day goes back to the 1st, so that a 31st cannot roll into the next month.
                viewModel.monthSelectCalendar.set(year, month - 1, 1)
                viewModel.setRowDataByDay(viewModel.monthSelectCalendar)
            }
        }
        binding.dvChooseYear.showYearOnly()
        binding.dvChooseYear.onSelectListener = object : DatePickDialog.OnDateSelectListener {
            override fun onDateSelect(year: Int, month: Int, day: Int) {
                // Only the YEAR field changes; the month and day keep their earlier values.
                viewModel.yearSelectCalendar.set(Calendar.YEAR, year)
                viewModel.setRowDataByDay(viewModel.yearSelectCalendar)
            }
        }
        // Without the permission, the explanation dialog is shown only the first time, and its
        // flag is cleared before the dialog opens. Later taps, and taps with the permission
        // already granted, go straight to requestStoragePermission, which is where the save
        // happens.
        binding.slSave.crClick {
            val hasStoragePermission = XXPermissions.isGranted(
                mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            L.d("hasStoragePermission:$hasStoragePermission")
            val isNeedShowStorageDialog =
                MMKV.defaultMMKV().getBoolean("is_need_show_storage_dialog", true)
            if (!hasStoragePermission) {
                if (isNeedShowStorageDialog) {
                    MMKV.defaultMMKV().putBoolean("is_need_show_storage_dialog", false)
                    binding.dvPermission.setTitle(
                        loadStringRes(R.string.request_permission))
                    binding.dvPermission.setContent(
                        loadStringRes(R.string.permission_for_save_report))
                    // The request starts only from the dialog's check callback, so closing the
                    // dialog another way saves nothing.
                    binding.dvPermission.mOnCheck = {
                        requestStoragePermission()
                    }
                    binding.dvPermission.show()
                } else {
                    requestStoragePermission()
                }
            } else {
                requestStoragePermission()
            }
        }
        // Sharing captures slReport without any permission check.
        binding.slShare.crClick {
            val bitmap = ViewUtils.getWholeViewBitmap(binding.slReport)
            ShareUtils.shareBitmap(mContext, bitmap)
        }
    }

    /**
     * The whole slReport view is saved to the album only if every requested permission is granted;
     * otherwise nothing happens.
     */
    fun requestStoragePermission() {
        XXPermissions.with(mContext).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (allGranted) {
                        val wholeViewBitmap = ViewUtils.getWholeViewBitmap(binding.slReport)
                        // The file name always uses the full year-month-day of selectedCalendar,
                        // even for a month or year report. The current milliseconds keep repeated
                        // saves from clashing. If selectedCalendar has no value yet, nothing is
                        // saved and no toast appears.
                        viewModel.selectedCalendar.value?.let {
                            val year = it.get(Calendar.YEAR)
                            val month = it.get(Calendar.MONTH)
                            val day = it.get(Calendar.DAY_OF_MONTH)
                            val s = "$year-${(month + 1).addZero()}-${day.addZero()}"
                            wholeViewBitmap.saveToAlbum(mContext, "report_${s}_${System.currentTimeMillis()}.jpg")
                            toast(R.string.save_success)
                        }

                    }
                }

                // Any denial, including one the user marked as final, only shows a toast.
                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    toast(R.string.open_storage_permission)
                }
            })
    }
}
