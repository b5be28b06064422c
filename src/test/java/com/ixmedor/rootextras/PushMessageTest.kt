/*
 * Checks that a push message handed to the app's messaging service becomes a notification, and
 * that the screen the notification opens depends on whether a login was remembered. The private
 * push helper builds the service with Robolectric and feeds it one data message. It then reads
 * every notification from the shadow notification manager, checks the title, text and action extra
 * on each, and returns the class names their taps target. Each test first sets up the login state
 * and then calls push, so push must run after the login steps.
 */
package com.ixmedor.rootextras

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.ixmedor.AppTest
import com.ixmedor.Firebase.MyFirebaseMessagingService
import com.ixmedor.LoginSelectionActivity
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Ui.MainDashBoardActivity
import com.ixmedor.StudentModule.MainDashBoard.Ui.NotificationsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** R7: a push message is shown as a notification whose tap opens the app. */
class PushMessageTest : AppTest() {

    /** Hands the app's messaging service a push message; returns the screen that each notification shown opens. */
    private fun push(): List<String> {
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(mapOf("title" to "New homework", "message" to "Write ten sentences.", "action" to "Diary")))
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertTrue(shown.isNotEmpty())
        return shown.map { n ->
            assertEquals("New homework", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
            assertEquals("Write ten sentences.", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
            // The shadow of the content PendingIntent exposes the Intent it wraps; the !! below
            // fails the test if that intent names no component class.
            val opens = shadowOf(n.contentIntent).savedIntent
            assertEquals("Diary", opens.getStringExtra("action"))
            opens.component!!.className
        }
    }

    @Test
    fun `for a remembered student the notification opens the notifications screen`() {
        val login = start(LoginSelectionActivity::class.java)
        click(login, R.id.remember)
        type(login, R.id.zamaapp_id, "04013")
        type(login, R.id.password, "789")
        click(login, R.id.login)
        next(login, MainDashBoardActivity::class.java)
        push().forEach { assertEquals(NotificationsActivity::class.java.name, it) }
    }

    @Test
    fun `with no remembered login the notification opens the login screen`() {
        start(LoginSelectionActivity::class.java)
        push().forEach { assertEquals(LoginSelectionActivity::class.java.name, it) }
    }
}
