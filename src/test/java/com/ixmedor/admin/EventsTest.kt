/*
 * Opens the campus events from the dashboard and expects two rows. It checks the first row's date
 * against event 1 in the server's events table, then taps that row and checks the description on
 * the details screen.
 */
package com.ixmedor.admin

import com.ixmedor.AdminModule.UI.OtherActivitiesActivity
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Ui.SelectedEventDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** A4: the campus's events, each opening its details. */
class EventsTest : AdminTest() {

    @Test
    fun `the events of the campus open their details`() {
        val events = open(dashboard(), R.id.other_activities, OtherActivitiesActivity::class.java)
        rows(events, R.id.other_activities, 2)
        assertEquals(server.school.find("events", "id" to "1")!!.get("date").asString, rowText(events, R.id.other_activities, 0, R.id.date))
        val details = tap(events, R.id.other_activities, 0, SelectedEventDetailsActivity::class.java)
        assertText("Annual sports day with races and games for all classes.", details, R.id.description)
    }
}
