/*
 * Callback that receives an Exams Result item with its Int position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.Exams.Result

interface onResultClickListner {
    fun onResultClickListner(syllabu: Result, position: Int)

}
