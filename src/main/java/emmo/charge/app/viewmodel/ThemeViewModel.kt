/*
 * Builds the theme picker's list once, at construction, and posts it to mMultiList. The list runs
 * grid, then pure colour, then image themes, each group led by a section header row followed by
 * one option row per theme.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.entity.ThemeMultiData
import emmo.charge.app.entity.ThemeOption
import emmo.charge.app.expand.loadStringRes

class ThemeViewModel : BaseChargeViewModel() {
    private val _multiList = MutableLiveData<List<ThemeMultiData>>()
    val mMultiList: LiveData<List<ThemeMultiData>> = _multiList
    /**
     * Starts at -1 and is only written from outside this class; the list itself does not track
     * selection.
     */
    var mSelectedPosition: Int = -1

    init {
        val multiData = ArrayList<ThemeMultiData>()
        multiData.add(ThemeMultiData(true, ThemeMultiData.Section(loadStringRes(R.string.grid))))
        for (theme in ThemeOption.getGridThemes()) {
            multiData.add(ThemeMultiData(false, option = theme))
        }
        multiData.add(ThemeMultiData(true, ThemeMultiData.Section(loadStringRes(R.string.pure_color))))
        for (theme in ThemeOption.getSolidThemes()) {
            multiData.add(ThemeMultiData(false, option = theme))
        }
        multiData.add(ThemeMultiData(true, ThemeMultiData.Section(loadStringRes(R.string.img_theme))))
        for (theme in ThemeOption.getPhotoThemes()) {
            multiData.add(ThemeMultiData(false, option = theme))
        }
        _multiList.postValue(multiData)
    }

}
