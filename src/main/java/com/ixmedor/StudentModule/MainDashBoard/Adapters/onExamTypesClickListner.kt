/*
 * Callback contract that receives a clicked String item together with its position.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

interface onExamTypesClickListner {
    fun onExamTypesClickListner(item: String, position: Int)
}
