/*
 * Wraps a single link string in an immutable data class.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.Daiarylist

data class Image(
    val Link: String
)
