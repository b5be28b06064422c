/*
 * Callback that receives a Subject item with its Int position.
 */
package com.ixmedor.AdminModule.Adapters

import com.ixmedor.AdminModule.Models.SchoolSubjects.Subject

interface onCampusSubjectClickListner {
    fun onCampusSubjectClickListner(classStudent: Subject, position: Int)

}
