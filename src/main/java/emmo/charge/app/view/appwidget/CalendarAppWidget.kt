package emmo.charge.app.view.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import emmo.charge.app.util.AppWidgetHelper

/**
 * The month calendar widget; AppWidgetHelper draws it for every placed instance at once.
 */
class CalendarAppWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        AppWidgetHelper.updateCalendar(context)
    }
}
