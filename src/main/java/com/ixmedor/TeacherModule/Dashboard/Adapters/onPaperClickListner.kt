/*
 * Click callback that delivers a Papers Subject and its row position.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import com.ixmedor.TeacherModule.Dashboard.Models.Papers.Subject

interface onPaperClickListner {
     fun onPaperClickListner(subject: Subject, position : Int)


}
