/*
 * Callback for a tapped TodayTest Option, which may be null, with its position and the row's
 * TextView.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.widget.TextView

import com.ixmedor.StudentModule.ZamaClassRoom.Model.TodayTest.Option

public interface onMCQOptionsSelectionClickListner {

    fun onItemClick(
        option: Option?,
        position: Int,
        true_false: TextView
    )
}
