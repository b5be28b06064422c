package com.ixmedor.TeacherModule.Dashboard.Models

import android.widget.EditText

/**
 * Ties an on-screen input field to actual_Marks and viva_Name; all three can be reassigned.
 */
class Exam_Paper_Marks(var editText: EditText,var actual_Marks: Int,var viva_Name:String) {

}
