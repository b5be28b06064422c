/*
 * Callback that receives a plain String item with its Int position.
 */
package com.ixmedor.AdminModule.Adapters

interface onStudentFileClickListner {

    fun onStudentFileClickListner(student: String, position: Int)

}
