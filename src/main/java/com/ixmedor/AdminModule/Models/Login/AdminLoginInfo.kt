/*
 * Bundles login_data with lists of Campuse and Teacher, a barcode, and error, message and status
 * values.
 */
package com.ixmedor.AdminModule.Models.Login

data class AdminLoginInfo(
    val barcode: String,
    val campuses: List<Campuse>,
    val error: Int,
    val login_data: LoginData,
    val message: String,
    val status: Int,
    val teachers: List<Teacher>
)
