/*
 * Bundles the coming and previous lists with error, status and message fields.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Planners

data class StudentPlanners(
    val coming: List<Coming>,
    val error: Int,
    val message: String,
    val previous: List<Previou>,
    val status: Int
)
