/*
 * Pairs an integer id with a level label; data-class equality compares both.
 */
package com.ixmedor.AdminModule.Models.Sessions

data class EducationLevel(
    val id:Int,
    val level:String
)
