/*
 * Immutable value holder for school and campus settings, nested inside TeacherLoginInfo, with
 * equality, copy and toString generated from its fields.
 */
package com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin

/**
 * Every field is a non-null String, including the coordinates and the start and end times.
 */
data class Setting(
    val base_url: String,
    val bucket: String,
    val campus_id: String,
    val campus_lat: String,
    val campus_lng: String,
    val computer_cell: String,
    val controller: String,
    val ending_time: String,
    val font_family: String,
    val logo_image: String,
    val mobile_no: String,
    val phone_no: String,
    val school_address: String,
    val school_id: String,
    val school_name: String,
    val school_reg: String,
    val school_website: String,
    val starting_time: String,
    val tag: String,
    val user_id: String
)
