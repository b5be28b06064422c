/*
 * Callback that receives a MaleStd Student item with its Int position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.MaleStd.Student

interface onMaleStudentClickListner {
    fun onMaleStudentClickListner(student: Student, position: Int)
}
