/*
 * Receives a tapped quiz Option, its adapter position and the TextView showing its answer.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.widget.TextView

import com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz.Option

interface onPaperOptionsSelectionClickListner {

    fun onPaperMCQClick(option: Option, position: Int, true_false: TextView)
}
