/*
 * Holds a response's status, error code, message and list of exam sessions.
 */
package com.ixmedor.AdminModule.Models.Select_Session_Exam

data class Exam_SeesionsLevels(
    val status:Int,
    val error:Int,
    val message:String,
    val exams:List<Exam_Session>,
)
