/*
 * Callback an adapter calls with the tapped PendingStudent and its row position.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import com.ixmedor.TeacherModule.Dashboard.Models.Papers.PendingStudent

interface onPendingStudentsClickListner {
     fun onPendingStudentsClickListner(pending_students: PendingStudent, position : Int)


}
