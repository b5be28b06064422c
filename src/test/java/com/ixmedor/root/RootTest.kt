package com.ixmedor.root

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.AdminModule.UI.AdminDashboardActivity
import com.ixmedor.AppTest
import com.ixmedor.LoginSelectionActivity
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Ui.MainDashBoardActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.TeacherDashoardActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** The app root's tests: the start, the login screen and the three dashboards. */
abstract class RootTest : AppTest() {

    /** A sample account of a role: its tab on the login screen, its dashboard and the view that shows its name there. */
    class Account(val role: String, val id: String, val password: String, val dashboard: Class<out Activity>, val nameView: Int, val name: String)

    val student = Account("student", "04013", "789", MainDashBoardActivity::class.java, R.id.student_name, "Ali Raza")
    val teacher = Account("teacher", "04011", "asd", TeacherDashoardActivity::class.java, R.id.teacher_name, "Ayesha Malik")
    val admin = Account("admin", "0401admin", "admin", AdminDashboardActivity::class.java, R.id.admin_name, "Nadia Hussain")
    val accounts = listOf(student, teacher, admin)

    /** A login screen opened again, as after a log out. */
    fun loginScreen(): LoginSelectionActivity = Robolectric.buildActivity(LoginSelectionActivity::class.java).setup().get()

    /** Logs [account] in on [login], ticking "remember me" if told; returns its dashboard once it shows the name. */
    fun signIn(login: LoginSelectionActivity, account: Account, remember: Boolean = false): Activity {
        click(login, context.resources.getIdentifier(account.role, "id", context.packageName))
        if (remember) click(login, R.id.remember)
        type(login, R.id.zamaapp_id, account.id)
        type(login, R.id.password, account.password)
        click(login, R.id.login)
        return shows(next(login, account.dashboard), account)
    }

    /** Waits until [dashboard] shows the name of [account]. */
    fun shows(dashboard: Activity, account: Account): Activity {
        waitUntil("${account.name} on the dashboard") { text(dashboard, account.nameView) == account.name }
        return dashboard
    }

    /** The view of a row of a list, laid out as on screen. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Presses "yes" on the alert dialog that the screen has just shown. */
    fun confirm() = when (val dialog = ShadowDialog.getLatestDialog()) {
        is androidx.appcompat.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        else -> (dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
}
