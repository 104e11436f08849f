/*
 * Provides the day-amount home screen widget by sending every update and every resize to
 * AppWidgetHelper.update2x3DayAmount. On resize it picks a layout type from the reported minimum
 * width, saves it in MMKV under "day_widget_type" and passes it to the helper. onUpdate calls the
 * helper without a type.
 */
package emmo.charge.app.view.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.os.Bundle
import com.tencent.mmkv.MMKV
import emmo.charge.app.util.AppWidgetHelper
import emmo.charge.base.utils.L

/**
 * Implementation of App Widget functionality.
 */
class DayAppWidget : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            // The call takes no widget id, so each id in the batch triggers the same redraw with
            // the same arguments.
            AppWidgetHelper.update2x3DayAmount(context)
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context, appWidgetManager: AppWidgetManager?,
        appWidgetId: Int, newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(
            context, appWidgetManager, appWidgetId,
            newOptions
        )
        // getInt yields 0 for any option the bundle lacks; a missing min width therefore counts as
        // narrow.
        val minWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val minHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
        val maxWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
        val maxHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
        L.d("WidgetSize", "MinWidth: $minWidth, MaxWidth: $maxWidth")
        L.d("WidgetSize", "MinHeight: $minHeight, MaxHeight: $maxHeight")
        // A minimum width of 144 or less, e.g. 110, gives type 1; a width of 250 gives type 0.
        val widgetType = if (minWidth <= 144) 1 else 0
        MMKV.defaultMMKV().putInt("day_widget_type", widgetType)
        AppWidgetHelper.update2x3DayAmount(context, widgetType)
    }


    /**
     * Nothing is set up when the first instance is added.
     */
    override fun onEnabled(context: Context) {
    }

    /**
     * Nothing is cleaned up when the last instance is removed.
     */
    override fun onDisabled(context: Context) {
    }
}
