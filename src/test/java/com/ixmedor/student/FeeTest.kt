/*
 * Checks the fee history screen, tile 0, against totals recomputed from the stub server's fees and
 * payments for the current year.
 */
package com.ixmedor.student

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Ui.FeeTransactionActivity
import com.ixmedor.stubs.list
import com.ixmedor.stubs.str
import org.junit.Assert.assertEquals
import org.junit.Test

class FeeTest : StudentTest() {

    @Test
    fun `S2 the fee history sums this year's fees, shows a receipt and the payments`() {
        val screen = tile(0, FeeTransactionActivity::class.java)
        loaded()
        val today = server.school.today.toString()
        // ISO dates compare correctly as strings, so this keeps dates from 1 January of today's
        // year through today inclusive.
        val inYear = { date: String -> date >= "${today.take(4)}-01-01" && date <= today }
        val fees = server.school.where("fees", "student_id" to ali.str("id")).filter { inYear(it.str("due_date")) }
        // A fee's total is the sum of its detail amounts, and paid is total minus remain: details
        // of 1500 and 500 with 800 remaining show Rs.2000, Rs.1200 and Rs.800.
        val total = fees.sumOf { fee -> fee.list("fee_detail").sumOf { it.get("fees").asInt } }
        val remain = fees.sumOf { it.get("remain_fee").asInt }
        assertEquals(fees.size, count(screen, R.id.fee_trasactions_list))
        assertEquals("Rs.$total", text(screen, R.id.total_dues))
        assertEquals("Rs.${total - remain}", text(screen, R.id.paid_dues))
        assertEquals("Rs.$remain", text(screen, R.id.pending_dues))

        row(screen, R.id.fee_trasactions_list, 0).performClick()
        val first = fees[0].list("fee_detail").sumOf { it.get("fees").asInt }
        assertEquals("${first - fees[0].get("remain_fee").asInt}", dialogText(R.id.paid_amount))

        click(screen, R.id.show_overall_transactions)
        val paid = server.school.where("payments", "student_id" to ali.str("id")).filter { inYear(it.str("fee_date")) }
        // paid_fee is stored as a string and parsed before summing.
        assertEquals("${paid.sumOf { it.str("paid_fee").toInt() }}", dialogText(R.id.total_pay))
    }
}
