/*
 * Same shape as the quiz option callback, but typed on the TodayTest Option model.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.widget.TextView

import com.ixmedor.StudentModule.ZamaClassRoom.Model.TodayTest.Option

interface onSyllabusOptionsSelectionClickListner {

    fun onPaperMCQClick(option: Option, position: Int, true_false: TextView)
}
