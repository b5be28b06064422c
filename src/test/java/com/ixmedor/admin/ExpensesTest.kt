/*
 * Adds an expense dated today to the server, then opens the expenses screen and checks today's and
 * this month's sums. It then checks today's expense list and the monthly list, which is filtered
 * by a date range and a category spinner.
 */
package com.ixmedor.admin

import com.ixmedor.AdminModule.UI.Expences.ExpencesActivity
import com.ixmedor.AdminModule.UI.Expences.MonthlyExpencesActivity
import com.ixmedor.AdminModule.UI.Expences.TodayExpencesActivity
import com.ixmedor.R
import com.ixmedor.stubs.obj
import org.junit.Assert.assertEquals
import org.junit.Test

/** A11: the campus's expenses of today and of the month, and by category between dates. */
class ExpensesTest : AdminTest() {

    @Test
    fun `today's and this month's expenses add up and today's are listed`() {
        // The 1500 expense in campus 1 makes today's sum 1,500, shown with a thousands separator.
        // The monthly sum of 25,200 includes it with the month's other expenses.
        server.school.insert("expenses", obj("campus_id" to "1", "expense_category_id" to "2", "amount" to "1500",
            "date" to server.school.today.toString(), "description" to "Printer ink"))
        val expenses = open(dashboard(), R.id.expences, ExpencesActivity::class.java)
        waitUntil("the sums") { text(expenses, R.id.today_expences) == "1,500" }
        assertText("25,200", expenses, R.id.monthly_expences)
        val today = open(expenses, R.id.today_expence, TodayExpencesActivity::class.java)
        assertText(context.getString(R.string.today_expences) + " Rs. 1,500", today, R.id.total_expences)
        rows(today, R.id.expences_lists, 1)
        assertEquals("Printer ink", rowText(today, R.id.expences_lists, 0, R.id.description))
    }

    @Test
    fun `a category between the picked dates filters the expenses, and no category lists the month again`() {
        val monthly = open(open(dashboard(), R.id.expences, ExpencesActivity::class.java), R.id.monthly_expences_, MonthlyExpencesActivity::class.java)
        rows(monthly, R.id.expences_lists, 3)
        val today = server.school.today
        click(monthly, R.id.from_date)
        // The range runs from the 1st of last month to the end of this month.
        pickDate(today.minusMonths(1).year, today.minusMonths(1).monthValue, 1)
        click(monthly, R.id.too_date)
        pickDate(today.year, today.monthValue, today.lengthOfMonth())
        // Category position 1 cuts the list to 2 rows, the first in Utilities. Position 0 brings
        // back the same 3 rows as before.
        select(monthly, R.id.spinner_view, 1)
        rows(monthly, R.id.expences_lists, 2)
        assertEquals("Utilities", rowText(monthly, R.id.expences_lists, 0, R.id.categories))
        select(monthly, R.id.spinner_view, 0)
        rows(monthly, R.id.expences_lists, 3)
    }
}
