/*
 * Single callback that delivers a TrueFalseSelection, its position and a TextView for the handler.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.widget.TextView

import com.ixmedor.StudentModule.ZamaClassRoom.Model.TrueFalseSelection

interface onTrueFalseSelectionClickListner {

    fun onItemClick(trueFalseSelection: TrueFalseSelection, position: Int, true_false: TextView)
}
