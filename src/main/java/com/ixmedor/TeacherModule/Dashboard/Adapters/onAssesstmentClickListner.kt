/*
 * Callback an adapter calls with the tapped Assesment and its row position.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import com.ixmedor.TeacherModule.Dashboard.Models.Assesstments.Assesment

interface onAssesstmentClickListner {
     fun onAssesstmentClickListner(assesment : Assesment, position : Int)


}
