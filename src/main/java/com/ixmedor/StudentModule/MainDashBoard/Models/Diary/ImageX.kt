/*
 * Wraps the link string of one image attached to a submitted diary entry.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.Diary

data class ImageX(
    val Link: String
)
