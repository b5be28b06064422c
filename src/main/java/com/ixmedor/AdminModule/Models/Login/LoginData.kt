/*
 * Holds one user's login identity, role and list of Permission entries.
 */
package com.ixmedor.AdminModule.Models.Login

data class LoginData(
   val campus_id: String,
   val name: String,
   val permission: List<Permission>,
   val user_id: String,
   val user_role: String,
   val username: String
)
