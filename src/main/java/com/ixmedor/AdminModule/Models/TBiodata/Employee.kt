/*
 * Holds one employee's record as an immutable set of values, with no behaviour of its own beyond
 * what a data class generates. Every property is a String except leave_date, which is typed Any.
 */
package com.ixmedor.AdminModule.Models.TBiodata

/**
 * No property has a default or a nullable type, even leave_date as Any, so every caller must pass
 * a non-null value for all of them. Equality, hashing, copy and toString are generated from every
 * property.
 */
data class Employee(
    val account_no: String,
    val address: String,
    val blood_group: String,
    val campus_id: String,
    val category: String,
    val cell_no: String,
    val classes: String,
    val cnic_expiry_date: String,
    val confirmation_date: String,
    val contract_expiry_date: String,
    val designation: String,
    val dob: String,
    val email: String,
    val emp_id: String,
    val emp_type: String,
    val employee_image: String,
    val employee_type: String,
    val experience: String,
    val f_name: String,
    val file_no: String,
    val gender: String,
    val hiring_status: String,
    val id: String,
    val increment: String,
    val join_date: String,
    val learing_style: String,
    val leave_date: Any,
    val martial_status: String,
    val mbti: String,
    val multiple_intelligence: String,
    val name: String,
    val nic: String,
    val password: String,
    val permanent_address: String,
    val phone_no: String,
    val qualification: String,
    val religion: String,
    val salary: String,
    val sections: String,
    val status: String,
    val subjects: String,
    val type: String,
    val user_id: String
)
