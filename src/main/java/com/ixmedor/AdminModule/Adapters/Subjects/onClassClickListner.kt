/*
 * Callback that tells a screen which class row was tapped and at which position.
 */
package com.ixmedor.AdminModule.Adapters.Subjects

import com.ixmedor.AdminModule.Models.Subjects.ClassesSubject

interface  onClassClickListner {
    fun onClassClickListner (syllabu: ClassesSubject, position : Int)
}
