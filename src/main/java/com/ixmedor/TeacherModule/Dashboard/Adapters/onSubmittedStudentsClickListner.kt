/*
 * Callback an adapter calls with the tapped SubmittedStudent and its row position.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import com.ixmedor.TeacherModule.Dashboard.Models.Papers.SubmittedStudent

interface onSubmittedStudentsClickListner {
     fun onSubmittedStudentsClickListner(submittedStudent: SubmittedStudent, position : Int)


}
