package com.ixmedor.AdminModule.Models.FemaleStudents

import com.ixmedor.AdminModule.Models.StudentAttendance.PresentStudent

/**
 * The server sends the same student record here as in the attendance lists, so this package's
 * Student is that model.
 */
typealias Student = PresentStudent
