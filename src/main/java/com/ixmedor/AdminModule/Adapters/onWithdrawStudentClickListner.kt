/*
 * Callback that receives a WithdrawStudents Student item with its Int position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.WithdrawStudents.Student

interface onWithdrawStudentClickListner {
    fun onWithdrawStudentClickListner(student: Student, position: Int)
}
