/*
 * Wraps the link string of one image attached to a homework entry.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.Diary

data class Image(
    val Link: String
)
