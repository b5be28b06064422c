/*
 * Checks the screens for what the school sends: the events tile 11 with an event's details, the
 * SMS tile 12, and the notifications opened from the dashboard button. Each test logs in fresh
 * through the base class, waits for the server's answer and compares row counts and texts with the
 * stub server's seeded data.
 */
package com.ixmedor.student

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Ui.ApplicationActivity
import com.ixmedor.StudentModule.MainDashBoard.Ui.DiaryActivity
import com.ixmedor.StudentModule.MainDashBoard.Ui.EventsActivity
import com.ixmedor.StudentModule.MainDashBoard.Ui.FeeTransactionActivity
import com.ixmedor.StudentModule.MainDashBoard.Ui.NotificationsActivity
import com.ixmedor.StudentModule.MainDashBoard.Ui.SMSListActivity
import com.ixmedor.StudentModule.MainDashBoard.Ui.SelectedEventDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** What the school sends: events, SMS and notifications. */
class NewsTest : StudentTest() {

    @Test
    fun `S13 the school's events list and open their details`() {
        val events = tile(11, EventsActivity::class.java)
        loaded()
        assertEquals(2, count(events, R.id.events_list))
        val first = row(events, R.id.events_list, 0)
        assertEquals("Green Valley School", rowText(first, R.id.place))
        first.performClick()
        val details = next(events, SelectedEventDetailsActivity::class.java)
        // The detail screen shows the description, time range, location and campus of the tapped
        // event.
        assertEquals("Annual sports day with races and games for all classes.", text(details, R.id.description))
        assertEquals("09:00 - 13:00", text(details, R.id.time))
        assertEquals("School ground", text(details, R.id.location))
        assertEquals("Green Valley School", text(details, R.id.campus_name))
    }

    @Test
    fun `S14 the SMS messages sent to the student are listed, not those sent to a classmate alone`() {
        val sms = tile(12, SMSListActivity::class.java)
        loaded()
        // Exactly one row is expected, which, as the test name says, leaves out the message sent
        // to a classmate alone.
        assertEquals(1, count(sms, R.id.sms_list))
        assertEquals("Parent teacher meeting", rowText(row(sms, R.id.sms_list, 0), R.id.tiltle))
    }

    @Test
    fun `S15 each notification opens the screen of its kind`() {
        val dashboard = dashboard()
        click(dashboard, R.id.notifications)
        val screen = next(dashboard, NotificationsActivity::class.java)
        loaded()
        assertEquals(3, count(screen, R.id.notification_list))
        // newest first: the leave approval, the homework, the fee received
        row(screen, R.id.notification_list, 0).performClick()
        next(screen, ApplicationActivity::class.java)
        row(screen, R.id.notification_list, 1).performClick()
        next(screen, DiaryActivity::class.java)
        row(screen, R.id.notification_list, 2).performClick()
        next(screen, FeeTransactionActivity::class.java)
    }
}
