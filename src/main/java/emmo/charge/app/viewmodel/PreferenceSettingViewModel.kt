/*
 * Exposes the user's preference settings as LiveData backed by the default MMKV store. init loads
 * each key with its default, for example first_day_of_month 1 and the switches true. Each switch
 * method reads the current LiveData value, writes its negation to MMKV first, then posts it, so
 * storage and UI stay in step. The two type setters write to MMKV only.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.mmkv.MMKV
import emmo.charge.app.base.BaseChargeViewModel

class PreferenceSettingViewModel : BaseChargeViewModel() {

    private val _firstDay = MutableLiveData<Int>()
    val firstDay: LiveData<Int> = _firstDay

    private val _openTouchFeedback = MutableLiveData<Boolean>()
    val openTouchFeedback: LiveData<Boolean> = _openTouchFeedback

    /**
     * Unlike the other settings this one is a public MutableLiveData, so callers can also set it
     * directly.
     */
    val openFinishSound = MutableLiveData<Boolean>()

    private val _openTopRemain = MutableLiveData<Boolean>()
    val openTopRemain: LiveData<Boolean> = _openTopRemain

    private val _openTopBudget = MutableLiveData<Boolean>()
    val openTopBudget: LiveData<Boolean> = _openTopBudget

    private val _userScroll = MutableLiveData<Boolean>()
    val userScroll: LiveData<Boolean> = _userScroll

    private val _columnNumType = MutableLiveData<Int>()
    val columnNumType: LiveData<Int> = _columnNumType

    private val _bookTitleType = MutableLiveData<Int>()
    val bookTitleType: LiveData<Int> = _bookTitleType

    private val _autoLastBook = MutableLiveData<Boolean>()
    val autoLastBook: LiveData<Boolean> = _autoLastBook

    private val _autoLastAssets = MutableLiveData<Boolean>()
    val autoLastAssets: LiveData<Boolean> = _autoLastAssets


    init {
        // postValue delivers later on the main thread, so right after construction the values
        // still read as null.
        _firstDay.postValue(MMKV.defaultMMKV().getInt("first_day_of_month",1))
        _openTouchFeedback.postValue(MMKV.defaultMMKV().getBoolean("open_touch_feedback",true))
        openFinishSound.postValue(MMKV.defaultMMKV().getBoolean("open_finish_sound",true))
        _openTopRemain.postValue(MMKV.defaultMMKV().getBoolean("open_top_remain",true))
        _openTopBudget.postValue(MMKV.defaultMMKV().getBoolean("open_top_budget",true))
        _userScroll.postValue(MMKV.defaultMMKV().getBoolean("main_user_scroll",true))
        _autoLastBook.postValue(MMKV.defaultMMKV().getBoolean("auto_last_book",true))
        _autoLastAssets.postValue(MMKV.defaultMMKV().getBoolean("auto_last_assets",true))
        _bookTitleType.postValue(MMKV.defaultMMKV().getInt("book_title_type",0))
        _columnNumType.postValue(MMKV.defaultMMKV().getInt("column_type",0))
    }

    /**
     * Saves and publishes the chosen day with no range check; any Int is stored as given.
     */
    fun setFirstDay(day: Int){
        MMKV.defaultMMKV().putInt("first_day_of_month", day)
        _firstDay.postValue(day)
    }

    fun switchTouchFeedback(){
        // While the value is still null, before the loaded value is delivered, this call does
        // nothing.
        val value = _openTouchFeedback.value
        if(value !=null) {
            // Example: a stored true becomes false in MMKV, then false is posted.
            MMKV.defaultMMKV().putBoolean("open_touch_feedback", !value)
            _openTouchFeedback.postValue(!value)
        }
    }

    fun switchFinishSound(){
        val value = openFinishSound.value
        if(value !=null) {
            MMKV.defaultMMKV().putBoolean("open_finish_sound", !value)
            openFinishSound.postValue(!value)
        }
    }

    fun switchTopRemain(){
        val value = _openTopRemain.value
        if(value !=null) {
            MMKV.defaultMMKV().putBoolean("open_top_remain", !value)
            _openTopRemain.postValue(!value)
        }
    }

    fun switchTopBudget(){
        val value = _openTopBudget.value
        if(value !=null) {
            MMKV.defaultMMKV().putBoolean("open_top_budget", !value)
            _openTopBudget.postValue(!value)
        }
    }

    fun switchUserScroll(){
        val value = _userScroll.value
        if(value!=null) {
            MMKV.defaultMMKV().putBoolean("main_user_scroll",!value)
            _userScroll.postValue(!value)
        }
    }

    /**
     * Only the stored value changes; bookTitleType keeps the value loaded in init until a new
     * instance reads it.
     */
    fun setBookTitleType(type:Int){
        MMKV.defaultMMKV().putInt("book_title_type", type)
    }

    fun setColumnNumType(type: Int){
        // As with the title type, columnNumType is not updated here.
        MMKV.defaultMMKV().putInt("column_type",type)
    }

    /**
     * Toggles auto_last_book in the same way as the other switches and is skipped while the value
     * is null.
     */
    fun switchBook(){
        val value = _autoLastBook.value
        if (value !=null){
            MMKV.defaultMMKV().putBoolean("auto_last_book",!value)
            _autoLastBook.postValue(!value)
        }
    }

    /**
     * Toggles auto_last_assets in the same way and is likewise skipped while the value is null.
     */
    fun switchAssets(){
        val value = _autoLastAssets.value
        if (value !=null){
            MMKV.defaultMMKV().putBoolean("auto_last_assets",!value)
            _autoLastAssets.postValue(!value)
        }
    }




}
