/*
 * Callback receiving the chosen MCQsOptions item, its position, and a RadioButton from its row.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import android.widget.RadioButton
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.MCQsOptions

interface onOptionClickListner {
    fun onOptionClickListner(item: MCQsOptions, position: Int, radio_button: RadioButton)

}
