/*
 * A section's display text paired with its id, both kept as strings.
 */
package com.ixmedor.AdminModule.Models.CampusClass

data class Section(
    val section: String,
    val section_id: String
)
