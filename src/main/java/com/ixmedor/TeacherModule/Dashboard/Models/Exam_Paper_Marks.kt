package com.ixmedor.TeacherModule.Dashboard.Models

import android.widget.EditText

/**
 * Ties an on-screen input field to Actual_Marks and Viva_Name; all three can be reassigned.
 */
class Exam_Paper_Marks(var editText: EditText,var Actual_Marks: Int,var Viva_Name:String) {

}
