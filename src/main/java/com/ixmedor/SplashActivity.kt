/*
 * Shows the splash layout for one second, then opens the dashboard that matches the login status
 * stored by SaveStudentInfo. It opens login selection when no status matches. Each branch finishes
 * the splash so Back does not return to it, and onDestroy cancels any launch still pending.
 */
package com.ixmedor

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixmedor.AdminModule.UI.AdminDashboardActivity
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.MainDashBoard.Ui.MainDashBoardActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.TeacherDashoardActivity
import java.util.Timer
import java.util.TimerTask

class SplashActivity : AppCompatActivity() {

    private lateinit var saveStudentModueInfo: SaveStudentInfo
    private var timer: Timer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // get the object of savemodule
        saveStudentModueInfo = SaveStudentInfo()

/* Timer fun */

        timer = Timer()
        // The task runs on the Timer's own background thread after a 1000 ms delay, not on the
        // main thread.
        timer?.schedule(object : TimerTask()
        {
            override fun run()
            {
                // checking if user already login
                if (saveStudentModueInfo.Get_Login_Status(this@SplashActivity) == "STUDENT")
                {
                    startActivity(Intent(this@SplashActivity, MainDashBoardActivity::class.java))
                    finish()
                } else if (saveStudentModueInfo.Get_Login_Status(this@SplashActivity) == "TEACHER") {
                    startActivity(Intent(this@SplashActivity, TeacherDashoardActivity::class.java))
                    finish()
                }
                else if (saveStudentModueInfo.Get_Login_Status(this@SplashActivity) == "Admin") {
                    startActivity(Intent(this@SplashActivity, AdminDashboardActivity::class.java))
                    finish()
                }
                else
                {
                    // moving to Login Screen
                    startActivity(Intent(this@SplashActivity, LoginSelectionActivity::class.java))
                    finish()
                }
            }
        }, 1000)
    }

    /**
     * Cancelling here stops a pending task from opening a screen after the splash is gone.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }
}
