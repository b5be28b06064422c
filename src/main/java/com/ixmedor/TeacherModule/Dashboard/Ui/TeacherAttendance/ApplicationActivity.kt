/*
 * Lets a teacher review and submit leave applications. On start it reads the saved login info,
 * fetches the applications for the teacher's barcode and shows them, with their count, in a
 * vertical list. The teacher picks one of three leave types, whose highlighted background follows
 * the choice, then enters a reason and picks a date. Submitting checks both fields and posts them
 * with the barcode and type, and the list and count are rebuilt from the reply. Both network calls
 * share one progress dialog field and handle their results the same way.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui.TeacherAttendance

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.SelectedVideoPlayActivity
import com.ixmedor.TeacherModule.Dashboard.Adapters.ApplicationsListAdapter
import com.ixmedor.TeacherModule.Dashboard.Adapters.onApplicationsClickListner
import com.ixmedor.TeacherModule.Dashboard.Models.Applications.Application
import com.ixmedor.TeacherModule.Dashboard.Models.Applications.ApplicationsList
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the chosen leave type in Application_Type, which only the submit request reads, and passes
 * itself as the click listener to each list adapter it builds.
 */
class ApplicationActivity : TeacherSavedInfo(), onApplicationsClickListner {
    /**
     * Reassigned by each request, and each callback cancels whichever dialog the field holds when
     * its response or failure arrives.
     */
    private lateinit var progressDialog : ProgressDialog
    /**
     * Set to "Sick Leave" in onCreate and changed afterwards only by the three leave-type
     * listeners.
     */
    private lateinit var Application_Type : String
    private lateinit var teacherLoginInfo : TeacherLoginInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_application2)
        Banner_Ad(this)

        findViewById<LinearLayout>(R.id.back_application).setOnClickListener {
            finish()
        }
        findViewById<AppCompatImageView>(R.id.tutorials_videos).setOnClickListener {
            val T_intent = Intent(this, SelectedVideoPlayActivity::class.java)
            T_intent.putExtra("Video_Code", "X2x9HhR236g")
            startActivity(T_intent)
        }
        // The !! makes onCreate throw NullPointerException if no login info comes back. Its
        // barcode is used by both the initial fetch and the submit button, so it must be set
        // before either one runs.
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!
        findViewById<LinearLayout>(R.id.select_date).setOnClickListener {
            // The dialog opens on today's date; Calendar.MONTH is zero-based, which is the form
            // DatePickerDialog takes.
            val c = Calendar.getInstance()
            var mYear = c.get(Calendar.YEAR)
            var mMonth = c.get(Calendar.MONTH)
            var mDay = c.get(Calendar.DAY_OF_MONTH)

            val datePickerDialog = DatePickerDialog(
                this,
                { view, year, monthOfYear, dayOfMonth ->
                    mMonth = monthOfYear + 1
                    mDay = dayOfMonth
                    mYear = year
                    // The picker reports months zero-based, so one is added above. The four
                    // branches zero-pad month and day to build year-MM-dd: picking the fifth day
                    // of the third month gives monthOfYear 2, so mMonth is 3 and mDay is 5, and
                    // the first branch writes year-03-05.
                    if (mDay < 10 && mMonth < 10) {
                        findViewById<TextView>(R.id.selected_date).text =
                            "$year-0$mMonth-0$mDay"
                    } else if (mDay < 10) {
                        findViewById<TextView>(R.id.selected_date).text =
                            "$year-$mMonth-0$mDay"
                    } else if (mMonth < 10) {
                        findViewById<TextView>(R.id.selected_date).text =
                            "$year-0$mMonth-$mDay"
                    } else {
                        findViewById<TextView>(R.id.selected_date).text =
                            "$year-$mMonth-$mDay"
                    }

                    val cal = Calendar.getInstance()
                    cal[year, monthOfYear] = dayOfMonth
                },
                mYear,
                mMonth,
                mDay
            )
            datePickerDialog.show()
        }

        // Starts before the type and listeners are set up; the request is asynchronous, so the
        // list fills in later.
        Applications_List(teacherLoginInfo.barcode)
        // Sick leave is the default type, so its background is shown as selected before any tap.
        Application_Type = "Sick Leave"
        findViewById<LinearLayout>(R.id.teacher_sick_leave_background).setBackgroundResource(R.drawable.present_cell)
        findViewById<LinearLayout>(R.id.teacher_urgent_leave_background).setBackgroundResource(R.drawable.absent_cell)
        findViewById<LinearLayout>(R.id.teacher_short_leave_background).setBackgroundResource(R.drawable.absent_cell)

        // Each of the three listeners sets the type, gives present_cell to its own background and
        // absent_cell to the other two, so only one appears selected at a time.
        findViewById<LinearLayout>(R.id.teacher_urgent_leave).setOnClickListener {
            Application_Type = "Urgent Peace of Work"
            findViewById<LinearLayout>(R.id.teacher_sick_leave_background).setBackgroundResource(R.drawable.absent_cell)
            findViewById<LinearLayout>(R.id.teacher_short_leave_background).setBackgroundResource(R.drawable.absent_cell)
            findViewById<LinearLayout>(R.id.teacher_urgent_leave_background).setBackgroundResource(R.drawable.present_cell)
        }
        findViewById<LinearLayout>(R.id.teacher_sick_leave).setOnClickListener {
            Application_Type = "Sick Leave"
            findViewById<LinearLayout>(R.id.teacher_sick_leave_background).setBackgroundResource(R.drawable.present_cell)
            findViewById<LinearLayout>(R.id.teacher_urgent_leave_background).setBackgroundResource(R.drawable.absent_cell)
            findViewById<LinearLayout>(R.id.teacher_short_leave_background).setBackgroundResource(R.drawable.absent_cell)
        }
        // Unlike the other two, this listener is attached to the background layout itself.
        findViewById<LinearLayout>(R.id.teacher_short_leave_background).setOnClickListener {
            Application_Type = "Short Leave"
            findViewById<LinearLayout>(R.id.teacher_short_leave_background).setBackgroundResource(R.drawable.present_cell)
            findViewById<LinearLayout>(R.id.teacher_urgent_leave_background).setBackgroundResource(R.drawable.absent_cell)
            findViewById<LinearLayout>(R.id.teacher_sick_leave_background).setBackgroundResource(R.drawable.absent_cell)
        }
        findViewById<AppCompatButton>(R.id.submit_application).setOnClickListener {
            // Checks run in order. An empty reason is reported first; then a date text still equal
            // to the select_date string counts as no date picked. Only when both checks pass is
            // the request sent.
            if(findViewById<EditText>(R.id.leave_reason).text.toString().isEmpty())
            {
                Toast.makeText(this,getString(R.string.type_application_reason),Toast.LENGTH_SHORT).show()
            }else if(findViewById<TextView>(R.id.selected_date).text.toString() == getString(R.string.select_date))
            {
                Toast.makeText(this,getString(R.string.select_date),Toast.LENGTH_SHORT).show()
            }else
            {
                Send_Application(teacherLoginInfo.barcode)
            }
        }
    }

    override fun onItemClick(item: Application, position: Int) {

    }

    /**
     * Loads the teacher's applications for the barcode and, on success, puts their count in
     * total_leave and sets a fresh adapter on the vertical list.
     */
    private fun Applications_List(barcode : String)
    {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_applications))
        progressDialog.show()
        // Made non-cancelable so the back button cannot dismiss it; only the callbacks close it.
        progressDialog.setCancelable(false)
        // A new API proxy is created from the shared Retrofit instance on each call. Retrofit's
        // enqueue runs the request off the main thread and, on Android, delivers the callback on
        // the main thread.
        val tapii = StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java)
        tapii.Applications_List(barcode).enqueue(object : Callback<ApplicationsList> {
            override fun onResponse(
                call: Call<ApplicationsList>,
                response: Response<ApplicationsList>
            ) {
                // Only HTTP 200 is read; other codes show a generic message. Inside it, status 1 means success, and any other
                // status shows the server's own message.
                if(response.code() == 200) {
                    progressDialog.cancel()
                    // The !! means a 200 response with no parsed body throws NullPointerException
                    // here.
                    val teacherApplications = response.body()!!
                    if (teacherApplications.status == 1) {
                        findViewById<TextView>(R.id.total_leave).text = teacherApplications.applications.size.toString()
                        findViewById<RecyclerView>(R.id.teacher_application_list).layoutManager = LinearLayoutManager(this@ApplicationActivity,
                            RecyclerView.VERTICAL,false)
                        val adapter = ApplicationsListAdapter(teacherApplications.applications,this@ApplicationActivity)
                        findViewById<RecyclerView>(R.id.teacher_application_list).adapter = adapter
                    } else {
                        Toast.makeText(
                            this@ApplicationActivity,
                            teacherApplications.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@ApplicationActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // Network and parsing failures land here and show the same generic message as a
            // non-200 code.
            override fun onFailure(call: Call<ApplicationsList>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@ApplicationActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }

        })
    }

    /**
     * Posts the barcode, the selected Application_Type, the reason text and the date text exactly
     * as shown, e.g. year-03-05. The reply has the same list type as the fetch.
     */
    private fun Send_Application(barcode : String)
    {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.sending_application))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val tapii = StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java)
        tapii.Send_Application(barcode,Application_Type,findViewById<EditText>(R.id.leave_reason).text.toString(),findViewById<TextView>(R.id.selected_date).text.toString()).enqueue(object : Callback<ApplicationsList> {
            override fun onResponse(
                call: Call<ApplicationsList>,
                response: Response<ApplicationsList>
            ) {
                // Handled like the list fetch: on 200 with status 1, the list and count are
                // rebuilt from the applications in the reply.
                if(response.code() == 200) {
                    progressDialog.cancel()
                    val teacherApplications = response.body()!!
                    if (teacherApplications.status == 1) {
                        findViewById<TextView>(R.id.total_leave).text = teacherApplications.applications.size.toString()
                        findViewById<RecyclerView>(R.id.teacher_application_list).layoutManager = LinearLayoutManager(this@ApplicationActivity,
                            RecyclerView.VERTICAL,false)
                        val adapter = ApplicationsListAdapter(teacherApplications.applications,this@ApplicationActivity)
                        findViewById<RecyclerView>(R.id.teacher_application_list).adapter = adapter
                    } else {
                        Toast.makeText(
                            this@ApplicationActivity,
                            teacherApplications.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@ApplicationActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // On failure, as on success, the reason, date and type stay in the form, so the
            // teacher can submit again without re-entering them.
            override fun onFailure(call: Call<ApplicationsList>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@ApplicationActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }

        })
    }
}
