/*
 * Pairs class and section; `class` needs backticks because it is a Kotlin keyword.
 */
package com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo

data class Class(
    val `class`: String,
    val section: String
)
