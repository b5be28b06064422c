/*
 * Inserts a payment dated today and checks the fee dashboard's sums and labels. It then opens each
 * tile's list screen and counts its rows.
 */
package com.ixmedor.admin

import com.ixmedor.AdminModule.UI.Fees.FeeDashboardActivity
import com.ixmedor.AdminModule.UI.Fees.SchoolDuesActivity
import com.ixmedor.AdminModule.UI.Fees.SchoolFeeActivity
import com.ixmedor.R
import com.ixmedor.stubs.obj
import org.junit.Assert.assertEquals
import org.junit.Test

/** A12: fees collected this month and today, and the dues of current and withdrawn students. */
class FeesTest : AdminTest() {

    @Test
    fun `the fee dashboard sums collections and dues and lists each`() {
        // This 1000 payment by student 2 is today's whole collection and part of this month's
        // 3,000.
        server.school.insert("payments", obj("student_id" to "2", "fee_date" to server.school.today.toString(), "paid_fee" to "1000"))
        val fees = open(dashboard(), R.id.fee, FeeDashboardActivity::class.java)
        waitUntil("the sums") { text(fees, R.id.thismonth_fee) == "3,000" }
        assertText("1,000", fees, R.id.today_fee)
        assertText("5,000", fees, R.id.current_remianig_fee)
        assertText("4,500", fees, R.id.withdraw_fee)
        assertEquals(listOf("Fee collected this month", "Fee collected today", "Adjusted fees", "Current students' dues", "Withdrawn students' dues"),
            listOf(R.id.fee_collected_month, R.id.today_collected_fee, R.id.adjusted_fees, R.id.current_studets_dues, R.id.Withdraw_Student_Dues).map { word(fees, it) })
        rows(open(fees, R.id.fee_collected_month, SchoolFeeActivity::class.java), R.id.fee_list, 2)
        // Two tiles open the same activity class; the today list holds only the inserted payment,
        // whose date and collector are checked.
        val today = open(fees, R.id.today_collected_fee, SchoolFeeActivity::class.java)
        rows(today, R.id.fee_list, 1)
        assertEquals(listOf(server.school.today.toString(), "Accounts"), listOf(R.id.date, R.id.collected_by).map { rowText(today, R.id.fee_list, 0, it) })
        assertText(context.getString(R.string.today_remaining_fee) + " Rs. 1,000", today, R.id.total_amount)
        // Dues lists: two current students and one withdrawn student.
        rows(open(fees, R.id.current_studets_dues, SchoolDuesActivity::class.java), R.id.fee_list, 2)
        rows(open(fees, R.id.Withdraw_Student_Dues, SchoolDuesActivity::class.java), R.id.fee_list, 1)
    }
}
