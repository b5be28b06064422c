/*
 * Signs in each role and checks its dashboard's figures against rows read straight from the stub
 * school data, then taps every tile. The student test sums fees, counts suggestions and
 * applications, and switches to a sibling through the profile dialog. The teacher test counts this
 * month's attendance, the distinct subjects and today's periods. The admin test checks the labels,
 * the campus spinner, the campus it sets and the profile's campus details.
 */
package com.ixmedor.root

import android.view.View
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.UI.AdminProfileActivity
import com.ixmedor.LoginSelectionActivity
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Ui.MainDashBoardActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.TeacherDashoardActivity
import com.ixmedor.stubs.str
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class DashboardTest : RootTest() {

    /**
     * This is a getter, so every read returns the server's current school.
     */
    private val school get() = server.school
    /**
     * The month is fixed when each test instance is created, and the expected figures are computed
     * with it.
     */
    private val thisMonth = YearMonth.now()

    @Test
    fun `S1 the student dashboard sums fees and counts, opens each tile's screen and switches to a sibling`() {
        val dashboard = signIn(start(LoginSelectionActivity::class.java), student) as MainDashBoardActivity
        val ali = school.find("students", "barcode" to student.id)!!
        val section = school.section(ali.str("section_id"))
        // The expected text puts two spaces between the class name and the section.
        assertEquals("${school.className(section.str("id"))}  ${section.str("section")}", text(dashboard, R.id.class_section))
        // Only payments dated in the current month count toward the paid fee. A payment from last
        // month is left out.
        val paid = school.where("payments", "student_id" to "1").filter { YearMonth.from(LocalDate.parse(it.str("fee_date"))) == thisMonth }
        assertEquals(paid.sumOf { it.str("paid_fee").toInt() }.toString(), text(dashboard, R.id.paid_fee))
        // The pending fee sums remain_fee over every fee row of student 1, with no filter on the
        // month.
        assertEquals(school.where("fees", "student_id" to "1").sumOf { it.str("remain_fee").toInt() }.toString(), text(dashboard, R.id.pending_fee))
        assertEquals(school.where("suggestions", "student_id" to "1").size.toString(), text(dashboard, R.id.total_suggestions))
        assertEquals(school.where("applications", "student_id" to "1").size.toString(), text(dashboard, R.id.total_applications))

        val grid = dashboard.findViewById<RecyclerView>(R.id.dashboard_cells_list)
        // The grid has 13 tiles, and the loop taps each one in turn.
        assertEquals(13, grid.adapter!!.itemCount)
        for (tile in 0 until 13) {
            row(grid, tile).performClick()
            // Each tile must open the activity class at the same index in the dashboard's
            // activities list, so the list's order must follow the grid's.
            next(dashboard, dashboard.activities[tile])
        }

        click(dashboard, R.id.profile_image)
        val siblings = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.sibling_list)
        assertEquals(2, siblings.adapter!!.itemCount)
        // The second sibling's select_student view starts a new student dashboard, which must come
        // to show Sara Raza.
        row(siblings, 1).findViewById<View>(R.id.select_student).performClick()
        val sara = next(dashboard, MainDashBoardActivity::class.java)
        waitUntil("the sibling's dashboard") { text(sara, R.id.student_name) == "Sara Raza" }
    }

    @Test
    fun `T1 the teacher dashboard counts this month's attendance, subjects and today's classes, and opens each tile's screen`() {
        val dashboard = signIn(start(LoginSelectionActivity::class.java), teacher) as TeacherDashoardActivity
        val periods = school.periods().filter { it.str("teacher_id") == "1" }
        // Staff attendance is read as pairs of date and status. Only "Present" marks in the
        // current month are counted.
        val present = school.marks("staff_attendance", "teacher_id" to "1").count { it.second == "Present" && YearMonth.from(it.first) == thisMonth }
        // Today's weekday name is taken in English, such as "Monday", to match the periods' day
        // column.
        val today = LocalDate.now().dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH)
        assertEquals(present.toString(), text(dashboard, R.id.montly_attendance))
        // A subject is counted once for each distinct pair of section and subject. One subject
        // taught in two sections counts twice.
        assertEquals(periods.map { it.str("section_id") to it.str("subject_id") }.distinct().size.toString(), text(dashboard, R.id.total_subjects))
        assertEquals(periods.count { it.str("day") == today }.toString(), text(dashboard, R.id.today_classess))
        assertEquals(listOf("Classroom", "Contact us"), listOf(R.id.teacher_zamaclassroom, R.id.contact_us).map { word(dashboard, it) })

        val grid = dashboard.findViewById<RecyclerView>(R.id.dashboard_cells_list)
        assertEquals(13, grid.adapter!!.itemCount)
        for (tile in 0 until 13) {
            row(grid, tile).performClick()
            // The teacher dashboard maps the grid's tiles to its selected_activity list by index.
            next(dashboard, dashboard.selected_activity[tile])
        }
    }

    @Test
    fun `A1 the admin dashboard lists the campuses, the picked one is the admin's campus, and the profile shows its details`() {
        // The campus ID is cleared so that the wait below can only pass once the spinner's
        // selection has set it.
        Admin_Constants.campus_ID = ""
        val dashboard = signIn(start(LoginSelectionActivity::class.java), admin)
        assertEquals(listOf("Daily attendance", "Student info", "Teacher info", "Expenses", "Fee", "New admission", "Other activities",
            "Student record", "Attendance by card", "Exams reports", "Classroom"),
            listOf(R.id.daily_attendance, R.id.student_info, R.id.teacher_info, R.id.expences, R.id.fee, R.id.new_adminssion, R.id.other_activities,
                R.id.student_record, R.id.attendance_by_card, R.id.exams_reports, R.id.admin_zamaclassroom).map { word(dashboard, it) })
        val campuses = school.rows("campuses")
        val spinner = dashboard.findViewById<Spinner>(R.id.spinner)
        // The spinner lists the school names in the same order as the campus rows.
        assertEquals(campuses.map { it.str("school_name") }, (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })
        System.setProperty("robolectric.useRealSpinnerSelection", "true") // the spinner tells its listener when laid out, as on screen
        try {
            spinner.setSelection(1)
            // With real selection on, the listener only hears of the new selection once the
            // spinner is measured and laid out.
            spinner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY))
            spinner.layout(0, 0, 1080, 150)
            waitUntil("the campus") { Admin_Constants.campus_ID == campuses[1].str("campus_id") }
        } finally {
            // The property is cleared in finally, so the other tests keep Robolectric's default
            // spinner.
            System.clearProperty("robolectric.useRealSpinnerSelection")
        }

        click(dashboard, R.id.admin_image_)
        val profile = next(dashboard, AdminProfileActivity::class.java)
        assertEquals(admin.name, text(profile, R.id.admin_namee))
        val first = campuses[0]
        // The profile shows the first campus's address, phones, registration and website, matched
        // field by field.
        assertEquals(listOf("school_address", "phone_no", "mobile_no", "school_reg", "school_website").map { first.str(it) },
            listOf(R.id.school_address, R.id.reciption_number, R.id.principle_number, R.id.regisration_number, R.id.website).map { text(profile, it) })
        click(profile, R.id.contact_info)
        // The contact list has one row for each campus.
        assertEquals(campuses.size, profile.findViewById<RecyclerView>(R.id.campus_info).adapter!!.itemCount)
    }
}
