/*
 * Exposes the time of the last finished clean, as stored by CleanY.onCleanFinished(), to the home
 * page.
 */
package com.lorvaria.cleaner.home.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dfz.cleany.CleanY
import unnamed.PrefsUtil

class HomeViewModel(application: Application) : AndroidViewModel(application) {
    val lastCleanTime = MutableLiveData<Long>()

    /** Loads what the home page shows first. */
    fun preload() {
        // 0 means no clean was recorded; setting value must happen on the main thread.
        lastCleanTime.value = PrefsUtil.getLong(CleanY.KEY_LAST_CLEAN_FINISHED_TIME, 0L)
    }
}
