/*
 * Callback for a tapped MCQ Option, typed non-null, with its position and the row's TextView.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.widget.TextView

import com.ixmedor.StudentModule.ZamaClassRoom.Model.MCQ.Option

public interface onOptionsSelectionClickListner {

    fun onItemClick(
        option: Option,
        position: Int,
        true_false: TextView
    )
}
