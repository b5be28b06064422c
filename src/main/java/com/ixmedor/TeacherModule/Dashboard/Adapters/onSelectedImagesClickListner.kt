/*
 * Click callback that delivers a plain String item and its row position.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

interface onSelectedImagesClickListner {


    fun onItemClick(item : String, position : Int)




}
