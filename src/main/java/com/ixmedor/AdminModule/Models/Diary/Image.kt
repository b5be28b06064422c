/*
 * Wraps a single Link string; diary Student keeps a list of these.
 */
package com.ixmedor.AdminModule.Models.Diary

data class Image(
    val Link: String
)
