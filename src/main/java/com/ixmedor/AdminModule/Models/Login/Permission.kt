/*
 * Pairs an icon and title with a value typed Any, needing casts.
 */
package com.ixmedor.AdminModule.Models.Login

data class Permission(
   val icon: String,
   val title: String,
   val value: Any
)
