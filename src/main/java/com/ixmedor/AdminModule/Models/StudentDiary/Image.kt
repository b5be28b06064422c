/*
 * Wraps the single Link string of one image attached to a Diary entry.
 */
package com.ixmedor.AdminModule.Models.StudentDiary

data class Image(
    val Link: String
)
