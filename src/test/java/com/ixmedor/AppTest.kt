package com.ixmedor

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixmedor.stubs.SchoolServer
import java.io.File
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Base of the app's tests: each test gets a fresh sample school on the server stand-in, starts the app at
 * SplashActivity and follows the screens that the app itself opens.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    lateinit var server: SchoolServer

    companion object {
        init {
            // On the app's host Retrofit answers on the main thread; it does so when it sees Android's VM.
            System.setProperty("java.vm.name", "Dalvik")
        }
    }

    val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = SchoolServer().apply { start() }
    }

    @After
    fun stopServer() {
        server.shutdown()
    }

    /** Runs the main looper, with pauses for the server's answers, until [done] holds. */
    fun waitUntil(what: String = "condition", seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** The screen that [from] opens next, created and resumed the way the app's host does it. */
    fun <T : Activity> next(from: Activity, expected: Class<T>): T {
        var intent: Intent? = null
        waitUntil("${expected.simpleName} to open") {
            intent = shadowOf(from).nextStartedActivity
            intent != null
        }
        val started = intent!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(started.component!!.className) as Class<Activity>
        if (cls != expected) throw AssertionError("opened ${cls.simpleName}, expected ${expected.simpleName}")
        return expected.cast(Robolectric.buildActivity(cls, started).setup().get())
    }

    /** Starts the app at its launcher and returns the screen the splash leads to. */
    fun <T : Activity> start(expected: Class<T>): T =
        next(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), expected)

    /** Logs in from the app's start, on the login screen's tab of [role] ("student", "teacher" or "admin"). */
    fun <T : Activity> login(role: String, id: String, password: String, dashboard: Class<T>): T {
        val login = start(LoginSelectionActivity::class.java)
        click(login, context.resources.getIdentifier(role, "id", context.packageName))
        type(login, R.id.zamaapp_id, id)
        type(login, R.id.password, password)
        click(login, R.id.login)
        return next(login, dashboard)
    }

    fun click(activity: Activity, id: Int) {
        val view = activity.findViewById<View>(id)
        assertNotNull(view)
        view.performClick()
    }

    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<TextView>(id).text = text
    }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    /** The word that the control [id] shows on the screen laid out 1080 px wide; a control with nothing to see fails. */
    fun word(activity: Activity, id: Int): String {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 1080, root.measuredHeight)
        val control = activity.findViewById<ViewGroup>(id)
        if (!control.isShown || control.height == 0) throw AssertionError("${context.resources.getResourceEntryName(id)} can't be seen")
        return (control.getChildAt(0) as TextView).text.toString()
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Puts a small picture in the device's gallery, as the media store lists it, and returns its uri. */
    fun galleryPhoto(name: String): Uri {
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.Images.Media.DISPLAY_NAME, name) })!!
        val path = context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
        File(path).apply { parentFile!!.mkdirs() }.outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        return uri
    }
}
