/*
 * Holds one teacher's id, name and image reference as strings.
 */
package com.ixmedor.AdminModule.Models.Login

data class Teacher(
   val teacher_id: String,
   val teacher_image: String,
   val teacher_name: String
)
