/*
 * Collects one student's marks for one exam paper: a theory mark plus up to five viva marks. It
 * checks each mark against its maximum, works out a percentage, a pass or fail remark and a grade,
 * and after a confirmation dialog posts everything to the server. Paper settings such as maximums,
 * viva titles, ids, passing percentage and grade bands come from shared Teache_Constants state,
 * while roll number, class, section, student id and list index come from the launching Intent's
 * extras. onCreate wires the attendance toggle and calls getData, which builds exam_paper_marks,
 * hides unused viva rows, attaches the shared textWatcher and computes Total_Paper_Marks. Every
 * edit recomputes the running total and Get_Percentage; submit walks exam_paper_marks, and only
 * when every entry passes do calcute_result, Conformation_Alert and Save_Result follow, with
 * returnResult sending the index back on status 1.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui.Exam

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.TeacherModule.Dashboard.Models.Exam_Paper_Marks
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The launching Intent must carry the string extras Roll_Number, Class_ID, Sections_ID and
 * Student_ID, each read with !!, so a missing one throws at the moment it is read;
 * Selected_Student_Index is optional and is only echoed back to the caller.
 */
class UploadPaperMarksActivity : TeacherSavedInfo() {

    /**
     * Created anew on every Save_Result call and cancelled in both callbacks; it stays null until
     * the first save.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * One entry per mark field in display order: theory first, then each viva whose title is
     * non-empty. Each pairs the EditText with its maximum mark and the label used in toasts. The
     * submit check and Change_Edittext_Background walk only this list, so hidden viva fields are
     * never validated.
     */
    private val exam_paper_marks: MutableList<Exam_Paper_Marks> = ArrayList()
    /**
     * Index of the entry the submit loop is checking; it equals exam_paper_marks.size - 1 only
     * once the loop reaches the last entry without breaking, and that is the condition that lets
     * calcute_result run.
     */
    private var EditText_arraysize: Int = 0
    /**
     * Viva_One to Viva_Five hold the viva titles copied in getData; an empty title hides that
     * viva's row and keeps it out of exam_paper_marks.
     */
    lateinit var Viva_One: String
    lateinit var Viva_Two: String
    lateinit var Viva_Three: String
    lateinit var Viva_Four: String
    lateinit var Viva_Five: String
    /**
     * Maximum marks per viva, kept as strings. Get_PaperTotal_Marks rewrites empty ones to "0", so
     * after getData an unused slot parses as 0 and serves as that field's upper limit in the text
     * watcher.
     */
    lateinit var Viva_One_Marks: String
    lateinit var Viva_Two_Marks: String
    lateinit var Viva_Three_Marks: String
    lateinit var Viva_Four_Marks: String
    lateinit var Viva_Five_Marks: String
    /**
     * Maximum theory mark; it is parsed with toInt in getData and again in the watcher, so it must
     * be an integer string.
     */
    lateinit var Paper_Theory_mark: String
    /**
     * Viva labels used in the submit toasts and sent to the server with the result, one per slot,
     * even for hidden slots.
     */
    lateinit var Viva_One_Name: String
    lateinit var Viva_Two_Name: String
    lateinit var Viva_Three_Name: String
    lateinit var Viva_Four_Name: String
    lateinit var Viva_Five_Name: String
    /**
     * Filled in onCreate from Get_TeacherLogin_Informations with !!, so a null login stops the
     * screen there; its barcode goes with the save request.
     */
    lateinit var teacherLoginInfo: TeacherLoginInfo
    /**
     * Exam, paper and subject ids copied in getData; Save_Result reads Teache_Constants again
     * instead of these copies.
     */
    lateinit var Exam_IDD: String
    lateinit var Paper_ID: String
    lateinit var Subject_ID: String
    /**
     * Holds either "Present" or "Absent", flipped by the attendance cell and sent as is in the
     * save request.
     */
    lateinit var Student_Presetnt_Not: String
    /**
     * Sum of the theory maximum and all five viva maximums, with empty ones counted as 0; it is
     * the divisor for every percentage the watcher computes.
     */
    var Total_Paper_Marks: Int = 0
    /**
     * Last percentage computed by the text watcher, or 0.0 after an attendance toggle; an empty or
     * over-limit entry resets only the on-screen text, not this value.
     */
    var Get_Percentage: Double = 0.0
    /**
     * Student_Grade, Result and Remarks are set by calcute_result or set to "0" by an attendance
     * toggle; calcute_result gives the first two "0" if they are still unset.
     */
    lateinit var Student_Grade: String
    lateinit var Result: String
    lateinit var Remarks: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView must come first: every findViewById below and in getData looks up views
        // in this layout.
        setContentView(R.layout.activity_upload_paper_marks)
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!
        //Banner Request
        Banner_Ad(this)
        val Front_Student_Roll_Number = findViewById<TextView>(R.id.roll_number)
        // The roll number extra is read only when the view exists, and then it must be present
        // because of the !!.
        if (Front_Student_Roll_Number != null) {
            val Roll_Number = intent.getStringExtra("Roll_Number")!!
            Front_Student_Roll_Number.text = Roll_Number
        }
        val Front_Subject = findViewById<TextView>(R.id.subject)
        if (Front_Subject != null) {
            Front_Subject.text = Teache_Constants.paper_Subject
        }
        // The cell starts as "P" to match Student_Presetnt_Not = "Present" just below; the click
        // handler decides the next state from this text alone, so the two must stay in step.
        val Card_Attendance = findViewById<TextView>(R.id.attendance)
        if (Card_Attendance != null) {
            Card_Attendance.text = "P"
        }
        Student_Presetnt_Not = "Present"
        // Each click flips between present and absent. Going absent disables all six fields and
        // fills them with "0"; going present re-enables and clears them, so any marks typed before
        // marking absent are lost either way.
        findViewById<TextView>(R.id.attendance).setOnClickListener {
            if (findViewById<TextView>(R.id.attendance)?.text.toString() == "P") {
                Student_Presetnt_Not = "Absent"
                val Card_Attendance_1 = findViewById<TextView>(R.id.attendance)
                if (Card_Attendance_1 != null) {
                    Card_Attendance_1.text = "A"
                }
                val Card_Attendance_2 = findViewById<TextView>(R.id.attendance)
                if (Card_Attendance_2 != null) {
                    Card_Attendance_2.setBackgroundResource(R.drawable.att_absent_cell)
                }
                Mute_Student_Marks()
            } else {
                Student_Presetnt_Not = "Present"
                val Card_Attendance_1 = findViewById<TextView>(R.id.attendance)
                if (Card_Attendance_1 != null) {
                    Card_Attendance_1.text = "P"
                }
                val Card_Attendance_2 = findViewById<TextView>(R.id.attendance)
                if (Card_Attendance_2 != null) {
                    Card_Attendance_2.setBackgroundResource(R.drawable.att_present_cell)
                }
                Unmute_Student_Marks()
            }
        }
        // getData runs before any click can arrive, so exam_paper_marks, the watcher and
        // Total_Paper_Marks are ready by the time a toggle's setText calls fire the watcher.
        getData()
        // The back row closes without calling setResult, so the caller receives RESULT_CANCELED
        // and no index.
        findViewById<LinearLayout>(R.id.back_upload_paper).setOnClickListener {
            finish()
        }

    }


    //Get_Passed Paper Data
    fun getData() {
        // Copies the paper settings from Teache_Constants into fields, then builds
        // exam_paper_marks, shows or hides each viva row, labels each row with its title and
        // maximum, attaches textWatcher to all six fields, computes Total_Paper_Marks and installs
        // the submit handler.
        Viva_One_Marks =  Teache_Constants.Viva_One_Marks
        Viva_Two_Marks =  Teache_Constants.Viva_Two_Marks
        Viva_Three_Marks =  Teache_Constants.Viva_Three_Marks
        Viva_Four_Marks =  Teache_Constants.Viva_Four_Marks
        Viva_Five_Marks =  Teache_Constants.Viva_Five_Marks
        Paper_Theory_mark =  Teache_Constants.Paper_Theory_marks
        Viva_One_Name =  Teache_Constants.Viva_One_Name
        Viva_Two_Name =  Teache_Constants.Viva_Two_Name
        Viva_Three_Name =  Teache_Constants.Viva_Three_Name
        Viva_Four_Name =  Teache_Constants.Viva_Four_Name
        Viva_Five_Name =  Teache_Constants.Viva_Five_Name
        Exam_IDD =  Teache_Constants.Exam_IDD
        Paper_ID =  Teache_Constants.Paper_ID
        Subject_ID =  Teache_Constants.subject_ID

        // Theory is added unconditionally as the first entry, so the list is never empty and the
        // submit loop checks theory before any viva.
        exam_paper_marks.add(
            Exam_Paper_Marks(
                findViewById(R.id.theory_marks),
                Paper_Theory_mark.toInt(),
                "Total Marks"
            )
        )
        Viva_One =  Teache_Constants.Viva_One
        // An empty title hides the row. Its EditText stays in the layout, keeps the watcher and is
        // still sent to the server, but it is never validated and counts as 0 in the watcher's
        // sums while empty.
        if (Viva_One == "") {
            findViewById<LinearLayout>(R.id.viva_layout_1).visibility = View.GONE
        } else {
            // Viva_One_Marks.toInt() runs here, before Get_PaperTotal_Marks replaces empty
            // strings, so a visible viva must have a numeric maximum or this throws
            // NumberFormatException.
            exam_paper_marks.add(
                Exam_Paper_Marks(
                    findViewById(R.id.therory_one_marks),
                    Viva_One_Marks.toInt(),
                    Viva_One_Name
                )
            )
        }
        // The label is set whether or not the row is hidden; for example a title "Oral" with
        // maximum "10" gives "Oral (i= 10 )".
        val Front_Viva_1 = findViewById<TextView>(R.id.viva_1_name)
        Front_Viva_1.text =
            Viva_One.toString() + " (i= " + Viva_One_Marks.toString() + " )"


        Viva_Two =  Teache_Constants.Viva_Two
        if (Viva_Two == "") {
            findViewById<LinearLayout>(R.id.viva_layout_2).visibility = View.GONE
        } else {
            exam_paper_marks.add(
                Exam_Paper_Marks(
                    findViewById(R.id.therory_two_marks),
                    Viva_Two_Marks.toInt(),
                    Viva_Two_Name
                )
            )
        }
        // The second to fifth slots repeat the first slot's steps with their own row, field and
        // label ids.
        val Front_Viva_2 = findViewById<TextView>(R.id.viva_2_name)
        Front_Viva_2.text =
            Viva_Two.toString() + " (b= " + Viva_Two_Marks.toString() + " )"

        Viva_Three =  Teache_Constants.Viva_Three
        if (Viva_Three == "") {
            findViewById<LinearLayout>(R.id.viva_layout_3).visibility = View.GONE
        } else {
            exam_paper_marks.add(
                Exam_Paper_Marks(
                    findViewById(R.id.therory_three_marks),
                    Viva_Three_Marks.toInt(),
                    Viva_Three_Name
                )
            )
        }
        val Front_Viva_3 = findViewById<TextView>(R.id.viva_3_name)
        Front_Viva_3.text =
            Viva_Three.toString() + " (r= " + Viva_Three_Marks.toString() + " )"

        Viva_Four =  Teache_Constants.Viva_Four
        if (Viva_Four == "") {
            findViewById<LinearLayout>(R.id.viva_layout_4).visibility = View.GONE
        } else {
            exam_paper_marks.add(
                Exam_Paper_Marks(
                    findViewById(R.id.therory_four_marks),
                    Viva_Four_Marks.toInt(),
                    Viva_Four_Name
                )
            )
        }
        val Front_Viva_4 = findViewById<TextView>(R.id.viva_4_name)
        Front_Viva_4.text =
            Viva_Four.toString() + " (a= " + Viva_Four_Marks.toString() + " )"

        Viva_Five =  Teache_Constants.Viva_Five
        if (Viva_Five == "") {
            findViewById<LinearLayout>(R.id.viva_layout_5).visibility = View.GONE
        } else {
            exam_paper_marks.add(
                Exam_Paper_Marks(
                    findViewById(R.id.therory_five_marks),
                    Viva_Five_Marks.toInt(),
                    Viva_Five_Name
                )
            )
        }
        val Front_Viva_5 = findViewById<TextView>(R.id.viva_5_name)
        Front_Viva_5.text =
            Viva_Five.toString() + " (r= " + Viva_Five_Marks.toString() + " )"
        // All six fields share one watcher, attached after the list is built; setText calls from
        // the attendance toggle fire it too, not only typing.
        findViewById<EditText>(R.id.theory_marks).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.therory_one_marks).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.therory_two_marks).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.therory_three_marks).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.therory_four_marks).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.therory_five_marks).addTextChangedListener(textWatcher)
        // Must run before any edit: the watcher divides by Total_Paper_Marks and compares against
        // the per-viva maximums that this call turns from empty into "0".
        Get_PaperTotal_Marks()

        // Submit first resets every listed field's background, then checks the entries in order
        // and stops at the first one that is empty or above its maximum, marking it with the error
        // background and a toast.
        findViewById<AppCompatButton>(R.id.submit_result).setOnClickListener {
            Change_Edittext_Background()
            EditText_arraysize=0
            // i is the last valid index; since theory is always in the list, i is at least 0 here.
            val i: Int = exam_paper_marks.size.minus(1)
            if (i >= 0) {
                var j = 0
                while (true) {
                    // k is the index being checked while j already points at the next one, so j -
                    // 1 == i below means k was the last entry.
                    val k=j
                    j++
                    EditText_arraysize=k
                    if (exam_paper_marks[k].editText.text?.isNotEmpty() == true) {
                        // The typed text is parsed with toInt, so the field must hold an integer;
                        // for example 23 against a maximum of 20 fails here and ends the loop
                        // without any result being calculated.
                        if (exam_paper_marks[k].editText.text.toString().toInt() > exam_paper_marks[k].actual_Marks) {
                            exam_paper_marks[k].editText.setBackgroundResource(R.drawable.error_exam_edittext)
                            Toast.makeText(
                                this@UploadPaperMarksActivity,
                                exam_paper_marks[k].viva_Name + " " + getString(R.string.marks_is_greater) + exam_paper_marks[k].actual_Marks,
                                Toast.LENGTH_SHORT
                            ).show()
                            break
                        }
                        else{
                            // Example with theory and two vivas (size 3, i = 2): k = 0 and k = 1
                            // pass and continue; at k = 2, EditText_arraysize is 2 = size - 1, so
                            // calcute_result runs, and then the loop breaks.
                            if (EditText_arraysize == exam_paper_marks.size-1) {
                                calcute_result()
                            }
                            if ((j-1) != i)
                                continue
                            else break
                        }
                    } else {
                        // An empty field also stops the loop, so every listed field needs a value,
                        // even 0, before calcute_result can run.
                        exam_paper_marks[k].editText.setBackgroundResource(R.drawable.error_exam_edittext)
                        Toast.makeText(
                            this@UploadPaperMarksActivity,
                            exam_paper_marks[k].viva_Name + " " + getString(R.string.marks_is_greater) + exam_paper_marks[k].actual_Marks,
                            Toast.LENGTH_SHORT
                        ).show()
                        break
                    }
                }
            }
        }

    }

    //Get Paper Total Marks
    fun Get_PaperTotal_Marks() {
        // Empty maximums become "0" in the fields themselves, so later toInt calls on them do not
        // fail on empty text. Example: theory "70" with vivas "10", "10", "", "", "" gives 70 + 10
        // + 10 + 0 + 0 + 0 = 90.
        if (Viva_One_Marks == "") {
            Viva_One_Marks = "0"

        }
        if (Viva_Two_Marks == "") {
            Viva_Two_Marks = "0"

        }
        if (Viva_Three_Marks == "") {
            Viva_Three_Marks = "0"

        }
        if (Viva_Four_Marks== "") {
            Viva_Four_Marks = "0"

        }
        if (Viva_Five_Marks == "") {
            Viva_Five_Marks= "0"

        }

        // Every percentage is divided by this total; a total of 0 makes the double division yield
        // NaN or Infinity rather than throw.
        Total_Paper_Marks =
            Viva_One_Marks.toInt()+Viva_Two_Marks.toInt()+Viva_Three_Marks.toInt()+Viva_Four_Marks.toInt()+Viva_Five_Marks.toInt()+ Paper_Theory_mark.toInt()

        findViewById<TextView>(R.id.paper_marks).text =
            Total_Paper_Marks.toString()

        // For a theory maximum of "70" this label ends in " (M= 70 )".
        findViewById<TextView>(R.id.paper_theory_marks).text =
           getString(R.string.therory_marks)  + " (M= " + Paper_Theory_mark.toString() + " )"
    }

    //mute student marks
    fun Mute_Student_Marks() {
        // Disables entry first, then writes "0" into each field; every setText fires textWatcher,
        // so once the last field is zeroed the shown total is 0 and the percentage 0.0% when
        // Total_Paper_Marks is positive.
        findViewById<EditText>(R.id.theory_marks).isEnabled = false
        findViewById<EditText>(R.id.therory_one_marks).isEnabled = false
        findViewById<EditText>(R.id.therory_two_marks).isEnabled = false
        findViewById<EditText>(R.id.therory_three_marks).isEnabled = false
        findViewById<EditText>(R.id.therory_four_marks).isEnabled = false
        findViewById<EditText>(R.id.therory_five_marks).isEnabled = false

        findViewById<EditText>(R.id.theory_marks).setText("0")
        findViewById<EditText>(R.id.therory_one_marks).setText("0")
        findViewById<EditText>(R.id.therory_two_marks).setText("0")
        findViewById<EditText>(R.id.therory_three_marks).setText("0")
        findViewById<EditText>(R.id.therory_four_marks).setText("0")
        findViewById<EditText>(R.id.therory_five_marks).setText("0")

        // Runs after the watcher calls, so these values win. With Get_Percentage at 0.0, a later
        // submit makes calcute_result set Remarks to "Failed" unless Passing_Percentage is 0 or
        // less.
        Get_Percentage = "0".toDouble()
        Student_Grade = "0"
        Result = "0"
        Remarks = "0"
    }

    //unmute student marks
    fun Unmute_Student_Marks() {
        // Re-enables and clears the fields; each empty text sends the watcher to its empty branch,
        // so the display shows "0" and "00%".
        findViewById<EditText>(R.id.theory_marks).isEnabled = true
        findViewById<EditText>(R.id.therory_one_marks).isEnabled = true
        findViewById<EditText>(R.id.therory_two_marks).isEnabled = true
        findViewById<EditText>(R.id.therory_three_marks).isEnabled = true
        findViewById<EditText>(R.id.therory_four_marks).isEnabled = true
        findViewById<EditText>(R.id.therory_five_marks).isEnabled = true

        findViewById<EditText>(R.id.theory_marks).setText("")
        findViewById<EditText>(R.id.therory_one_marks).setText("")
        findViewById<EditText>(R.id.therory_two_marks).setText("")
        findViewById<EditText>(R.id.therory_three_marks).setText("")
        findViewById<EditText>(R.id.therory_four_marks).setText("")
        findViewById<EditText>(R.id.therory_five_marks).setText("")

        // Clearing leaves no valid marks, so these placeholders hold until new entries are typed
        // and a submit passes the checks.
        Get_Percentage = "0".toDouble()
        Student_Grade = "0"
        Result = "0"
        Remarks = "0"

    }


    //Save Paper Results to the server
    private fun Save_Result() {
        // Back cannot dismiss this dialog. It is closed in onResponse, whatever the status, or in
        // onFailure.
        progressDialog = ProgressDialog(this)
        // Field texts are sent exactly as they stand when Yes is pressed, so a hidden viva's field
        // goes as an empty string and an absent student's fields go as "0".
        progressDialog!!.isIndeterminate = true
        progressDialog!!.setMessage(getString(R.string.loading_please_wait))
        progressDialog!!.show()
        progressDialog!!.setCancelable(false)
        val retrofitInstance1 = StudentRetrofitInstanceClient.getRetrofitInstance()
        val tapii = retrofitInstance1.create(
            TeacherAPIInterface::class.java
        )
        // Ids are read from the login, Teache_Constants and the launching Intent at save time, not
        // from the copies made in getData.
        val barcodeBody = teacherLoginInfo.barcode
        val ExamID = Teache_Constants.Exam_IDD
        val Paper_Id = Teache_Constants.Paper_ID
        val ClassIDD = intent.getStringExtra("Class_ID")!!
        val SectionIDD = intent.getStringExtra("Sections_ID")!!
        val Subject_IDD = Teache_Constants.subject_ID
        val StudentIDD = intent.getStringExtra("Student_ID")!!
        // Arguments are positional, so their order must match the Save_Exam_Result declaration:
        // the ids first, then the six marks, the percentage, attendance, the fixed "NO", grade,
        // result, remarks and the five viva labels.
        var call =
            tapii!!.Save_Exam_Result(
                barcodeBody,
                ExamID,
                Paper_Id,
                ClassIDD,
                SectionIDD,
                Subject_IDD,
                StudentIDD,
                findViewById<EditText>(R.id.theory_marks).text.toString(),
                findViewById<EditText>(R.id.therory_one_marks).text.toString(),
                findViewById<EditText>(R.id.therory_two_marks).text.toString(),
                findViewById<EditText>(R.id.therory_three_marks).text.toString(),
                findViewById<EditText>(R.id.therory_four_marks).text.toString(),
                findViewById<EditText>(R.id.therory_five_marks).text.toString(),
                Get_Percentage.toString(),
                Student_Presetnt_Not,
                "NO",
                Student_Grade,
                Result,
                Remarks,
                Viva_One_Name,
                Viva_Two_Name,
                Viva_Three_Name,
                Viva_Four_Name,
                Viva_Five_Name
                ,

            )


        // Retrofit's enqueue runs the request off the main thread and, on Android, delivers both
        // callbacks on the main thread, which is why they can dismiss the dialog and show toasts
        // directly.
        call.enqueue (object : Callback<Successfull?> {
            override fun onResponse(
                call: Call<Successfull?>,
                response: Response<Successfull?>
            ) {
                // HTTP 200 is acted on, and the body must be non-null there or the !! below
                // throws. Any other code closes the dialog with a generic message.
                if (response.code() == 200) {
                    progressDialog!!.cancel()
                    val filled = response.body()
                    // Only status 1 counts as saved: returnResult sets RESULT_OK and finishes
                    // before the toast is shown. Any other status leaves the screen open with the
                    // server's message and the entered marks.
                    if (filled!!.status == 1) {
                        returnResult()
                        Toast.makeText(
                            this@UploadPaperMarksActivity,
                            filled.message,
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(
                            this@UploadPaperMarksActivity,
                            filled.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    progressDialog!!.cancel()
                    Toast.makeText(
                        this@UploadPaperMarksActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }


            // Network and response conversion errors arrive here; the screen stays open with the
            // entered marks, so submit can be pressed again.
            override fun onFailure(call: Call<Successfull?>, t: Throwable) {
                progressDialog!!.cancel()
                Toast.makeText(
                    this@UploadPaperMarksActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }

        })
    }


    //text change listener
    val textWatcher = object : TextWatcher {
        // beforeTextChanged and afterTextChanged do nothing; all the work happens in
        // onTextChanged.
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            // s is the changed field's text, so its hash is compared with each field's text hash,
            // theory first and then vivas one to five, and the first match picks the branch; with
            // no match nothing on screen changes. Each branch parses the new value and, if it is
            // within that field's maximum, adds the other five fields (empty ones as 0) and shows
            // the total and percentage; otherwise it shows "0" and "00%".
            if (s.hashCode() == findViewById<EditText>(R.id.theory_marks).text.hashCode()) {

                if (s.toString().isNotEmpty()) {
                    // toInt throws on text that is not an integer, so every field's input must be
                    // numeric.
                    val Theory_Marks: Int = s.toString().toInt()

                        // A value equal to the maximum is accepted; one above it shows 0 and 00%
                        // but leaves Get_Percentage at its previous value.
                        if (Theory_Marks <= Paper_Theory_mark.toInt()) {

                            val Studnet_Visa_One =
                                if (findViewById<EditText>(R.id.therory_one_marks).text?.isNotEmpty()!!) {
                                    findViewById<EditText>(R.id.therory_one_marks).text.toString().toInt()
                                } else {
                                    0

                                }
                            val Studnet_Visa_Two =
                                if (findViewById<EditText>(R.id.therory_two_marks).text?.isNotEmpty()!!) {
                                    findViewById<EditText>(R.id.therory_two_marks).text.toString().toInt()
                                } else {
                                    0

                                }
                            val Studnet_Visa_Three =
                                if (findViewById<EditText>(R.id.therory_three_marks).text?.isNotEmpty()!!) {
                                    findViewById<EditText>(R.id.therory_three_marks).text.toString().toInt()
                                } else {
                                    0

                                }
                            val Studnet_Visa_Four =
                                if (findViewById<EditText>(R.id.therory_four_marks).text?.isNotEmpty()!!) {
                                    findViewById<EditText>(R.id.therory_four_marks).text.toString().toInt()
                                } else {
                                    0

                                }
                            val Studnet_Visa_Five =
                                if (findViewById<EditText>(R.id.therory_five_marks).text?.isNotEmpty()!!) {
                                    findViewById<EditText>(R.id.therory_five_marks).text.toString().toInt()
                                } else {
                                    0

                                }

                            //Get Paper Total Marks
                            val Total_Marks =
                                Theory_Marks + Studnet_Visa_One + Studnet_Visa_Two + Studnet_Visa_Three + Studnet_Visa_Four + Studnet_Visa_Five

                            // Example: Total_Paper_Marks 100, theory 60 typed, first viva 15 and
                            // the rest empty gives 75 here and 75.0 below.
                            findViewById<TextView>(R.id.total_marks).text =
                                Total_Marks.toString()

                            //Get Paper Percentage
                            Get_Percentage = (Total_Marks.toDouble() / Total_Paper_Marks) * 100

                            // The raw double is shown without rounding, for example 45 out of 60
                            // shows "75.0%", while the reset branches write "00%" instead.
                            findViewById<TextView>(R.id.percentage).text =
                                (Get_Percentage.toString() + "%")

                        }

                    else{
                            findViewById<TextView>(R.id.total_marks).text =
                                "0"

                            findViewById<TextView>(R.id.percentage).text =
                                "00%"
                        }



                } else {
                    // Reached when the last digit is deleted; the display resets but
                    // Get_Percentage keeps its last value until a valid entry is made.
                    findViewById<TextView>(R.id.total_marks).text =
                        "0"

                    findViewById<TextView>(R.id.percentage).text =
                        "00%"
                }

            } else if (s.hashCode() == findViewById<EditText>(R.id.therory_one_marks).text.hashCode()) {

                if (s.toString().isNotEmpty()) {
                    val Therory_One_Marks: Int = s.toString().toInt()

                        // Checked against Viva_One_Marks, which Get_PaperTotal_Marks turned into
                        // "0" if it was empty, so a hidden slot accepts only 0.
                        if (Therory_One_Marks <= Viva_One_Marks.toInt()) {

                            val Theory_Marks =
                                if (findViewById<EditText>(R.id.theory_marks).text?.isNotEmpty()!!) {
                                    findViewById<EditText>(R.id.theory_marks).text.toString().toInt()
                                } else {
                                    0

                                }
                            val Studnet_Visa_Two =
                                if (findViewById<EditText>(R.id.therory_two_marks).text?.isNotEmpty()!!) {
                                    findViewById<EditText>(R.id.therory_two_marks).text.toString().toInt()
                                } else {
                                    0

                                }
                            val Studnet_Visa_Three =
                                if (findViewById<EditText>(R.id.therory_three_marks).text?.isNotEmpty()!!) {
                                    findViewById<EditText>(R.id.therory_three_marks).text.toString().toInt()
                                } else {
                                    0

                                }
                            val Studnet_Visa_Four =
                                if (findViewById<EditText>(R.id.therory_four_marks).text?.isNotEmpty()!!) {
                                    findViewById<EditText>(R.id.therory_four_marks).text.toString().toInt()
                                } else {
                                    0

                                }
                            val Studnet_Visa_Five =
                                if (findViewById<EditText>(R.id.therory_five_marks).text?.isNotEmpty()!!) {
                                    findViewById<EditText>(R.id.therory_five_marks).text.toString().toInt()
                                } else {
                                    0

                                }

                            //Get Paper Total Marks
                            val Total_Marks =
                                Therory_One_Marks + Theory_Marks + Studnet_Visa_Two + Studnet_Visa_Three + Studnet_Visa_Four + Studnet_Visa_Five

                            findViewById<TextView>(R.id.total_marks).text =
                                Total_Marks.toString()

                            //Get Paper Percentage
                            Get_Percentage = (Total_Marks.toDouble() / Total_Paper_Marks) * 100

                            findViewById<TextView>(R.id.percentage).text =
                                (Get_Percentage.toString() + "%")

                        }
                        else{
                            findViewById<TextView>(R.id.total_marks).text =
                                "0"

                            findViewById<TextView>(R.id.percentage).text =
                                "00%"
                        }



                } else {
                    findViewById<TextView>(R.id.total_marks).text =
                        "0"

                    findViewById<TextView>(R.id.percentage).text =
                        "00%"
                }

            } else if (s.hashCode() == findViewById<EditText>(R.id.therory_two_marks).text.hashCode()) {

                if (s.toString().isNotEmpty()) {
                    val Therory_Two_Marks: Int = s.toString().toInt()

                        // Same steps as the first viva branch, with the second viva's maximum as
                        // the limit and theory read as one of the other fields.
                        if (Therory_Two_Marks <= Viva_Two_Marks.toInt()) {

                            val Studnet_Visa_One =
                                if (findViewById<EditText>(R.id.therory_one_marks).text?.isNotEmpty()!!) {
                                    findViewById<EditText>(R.id.therory_one_marks).text.toString().toInt()
                                } else {
                                    0

                                }
                            val Theory_Marks =
                                if (findViewById<EditText>(R.id.theory_marks).text?.isNotEmpty()!!) {
                                    findViewById<EditText>(R.id.theory_marks).text.toString().toInt()
                                } else {
                                    0

                                }
                            val Studnet_Visa_Three =
                                if (findViewById<EditText>(R.id.therory_three_marks).text?.isNotEmpty()!!) {
                                    findViewById<EditText>(R.id.therory_three_marks).text.toString().toInt()
                                } else {
                                    0

                                }
                            val Studnet_Visa_Four =
                                if (findViewById<EditText>(R.id.therory_four_marks).text?.isNotEmpty()!!) {
                                    findViewById<EditText>(R.id.therory_four_marks).text.toString().toInt()
                                } else {
                                    0

                                }
                            val Studnet_Visa_Five =
                                if (findViewById<EditText>(R.id.therory_five_marks).text?.isNotEmpty()!!) {
                                    findViewById<EditText>(R.id.therory_five_marks).text.toString().toInt()
                                } else {
                                    0

                                }

                            //Get Paper Total Marks
                            val Total_Marks =
                                Therory_Two_Marks + Studnet_Visa_One + Theory_Marks + Studnet_Visa_Three + Studnet_Visa_Four + Studnet_Visa_Five

                            findViewById<TextView>(R.id.total_marks).text =
                                Total_Marks.toString()

                            //Get Paper Percentage
                            Get_Percentage = (Total_Marks.toDouble() / Total_Paper_Marks) * 100

                            findViewById<TextView>(R.id.percentage).text =
                                (Get_Percentage.toString() + "%")

                        }
                        else{
                            findViewById<TextView>(R.id.total_marks).text =
                                "0"

                            findViewById<TextView>(R.id.percentage).text =
                                "00%"
                        }



                } else {
                    findViewById<TextView>(R.id.total_marks).text =
                        "0"

                    findViewById<TextView>(R.id.percentage).text =
                        "00%"
                }

            } else if (s.hashCode() == findViewById<EditText>(R.id.therory_three_marks).text.hashCode()) {

                if (s.toString().isNotEmpty()) {
                    val Therory_Three_Marks: Int = s.toString().toInt()

                        // Third viva branch: the limit is Viva_Three_Marks and the sum takes the
                        // other five fields as they currently stand.
                        if (Therory_Three_Marks <= Viva_Three_Marks.toInt()) {

                            val Studnet_Visa_One =
                                if (findViewById<EditText>(R.id.therory_one_marks).text?.isNotEmpty()!!) {
                                    findViewById<EditText>(R.id.therory_one_marks).text.toString().toInt()
                                } else {
                                    0

                                }
                            val Studnet_Visa_Two =
                                if (findViewById<EditText>(R.id.therory_two_marks).text?.isNotEmpty()!!) {
                                    findViewById<EditText>(R.id.therory_two_marks).text.toString().toInt()
                                } else {
                                    0

                                }
                            val Theory_Marks =
                                if (findViewById<EditText>(R.id.theory_marks).text?.isNotEmpty()!!) {
                                    findViewById<EditText>(R.id.theory_marks).text.toString().toInt()
                                } else {
                                    0

                                }
                            val Studnet_Visa_Four =
                                if (findViewById<EditText>(R.id.therory_four_marks).text?.isNotEmpty()!!) {
                                    findViewById<EditText>(R.id.therory_four_marks).text.toString().toInt()
                                } else {
                                    0

                                }
                            val Studnet_Visa_Five =
                                if (findViewById<EditText>(R.id.therory_five_marks).text?.isNotEmpty()!!) {
                                    findViewById<EditText>(R.id.therory_five_marks).text.toString().toInt()
                                } else {
                                    0

                                }

                            //Get Paper Total Marks
                            val Total_Marks =
                                Therory_Three_Marks + Studnet_Visa_One + Studnet_Visa_Two + Theory_Marks + Studnet_Visa_Four + Studnet_Visa_Five

                            findViewById<TextView>(R.id.total_marks).text =
                                Total_Marks.toString()

                            //Get Paper Percentage
                            Get_Percentage = (Total_Marks.toDouble() / Total_Paper_Marks) * 100

                            findViewById<TextView>(R.id.percentage).text =
                                (Get_Percentage.toString() + "%")

                        }
                        else{
                            findViewById<TextView>(R.id.total_marks).text =
                                "0"

                            findViewById<TextView>(R.id.percentage).text =
                                "00%"
                        }



                } else {
                    findViewById<TextView>(R.id.total_marks).text =
                        "0"

                    findViewById<TextView>(R.id.percentage).text =
                        "00%"
                }

            } else if (s.hashCode() == findViewById<EditText>(R.id.therory_four_marks).text.hashCode()) {

                if (s.toString().isNotEmpty()) {
                    val Therory_Four_Marks: Int = s.toString().toInt()

                        // Fourth viva branch, with Viva_Four_Marks as the limit; an entry over it
                        // resets only the display.
                        if (Therory_Four_Marks <= Viva_Four_Marks.toInt()) {

                            val Studnet_Visa_One =
                                if (findViewById<EditText>(R.id.therory_one_marks).text?.isNotEmpty()!!) {
                                    findViewById<EditText>(R.id.therory_one_marks).text.toString().toInt()
                                } else {
                                    0

                                }
                            val Studnet_Visa_Two =
                                if (findViewById<EditText>(R.id.therory_two_marks).text?.isNotEmpty()!!) {
                                    findViewById<EditText>(R.id.therory_two_marks).text.toString().toInt()
                                } else {
                                    0

                                }
                            val Studnet_Visa_Three =
                                if (findViewById<EditText>(R.id.therory_three_marks).text?.isNotEmpty()!!) {
                                    findViewById<EditText>(R.id.therory_three_marks).text.toString().toInt()
                                } else {
                                    0

                                }
                            val Theory_Marks =
                                if (findViewById<EditText>(R.id.theory_marks).text?.isNotEmpty()!!) {
                                    findViewById<EditText>(R.id.theory_marks).text.toString().toInt()
                                } else {
                                    0

                                }
                            val Studnet_Visa_Five =
                                if (findViewById<EditText>(R.id.therory_five_marks).text?.isNotEmpty()!!) {
                                    findViewById<EditText>(R.id.therory_five_marks).text.toString().toInt()
                                } else {
                                    0

                                }

                            //Get Paper Total Marks
                            val Total_Marks =
                                Therory_Four_Marks + Studnet_Visa_One + Studnet_Visa_Two + Studnet_Visa_Three + Theory_Marks + Studnet_Visa_Five

                            findViewById<TextView>(R.id.total_marks).text =
                                Total_Marks.toString()

                            //Get Paper Percentage
                            Get_Percentage = (Total_Marks.toDouble() / Total_Paper_Marks) * 100

                            findViewById<TextView>(R.id.percentage).text =
                                (Get_Percentage.toString() + "%")

                        }
                        else{
                            findViewById<TextView>(R.id.total_marks).text =
                                "0"

                            findViewById<TextView>(R.id.percentage).text =
                                "00%"
                        }



                } else {
                    findViewById<TextView>(R.id.total_marks).text =
                        "0"

                    findViewById<TextView>(R.id.percentage).text =
                        "00%"
                }

            } else if (s.hashCode() == findViewById<EditText>(R.id.therory_five_marks).text.hashCode()) {

                if (s.toString().isNotEmpty()) {
                    val Therory_Five_Marks: Int = s.toString().toInt()

                        // Fifth viva branch, with Viva_Five_Marks as the limit and the same total
                        // and percentage steps as the others.
                        if (Therory_Five_Marks <= Viva_Five_Marks.toInt()) {

                            val Studnet_Visa_One =
                                if (findViewById<EditText>(R.id.therory_one_marks).text?.isNotEmpty()!!) {
                                    findViewById<EditText>(R.id.therory_one_marks).text.toString().toInt()
                                } else {
                                    0

                                }
                            val Studnet_Visa_Two =
                                if (findViewById<EditText>(R.id.therory_two_marks).text?.isNotEmpty()!!) {
                                    findViewById<EditText>(R.id.therory_two_marks).text.toString().toInt()
                                } else {
                                    0

                                }
                            val Studnet_Visa_Three =
                                if (findViewById<EditText>(R.id.therory_three_marks).text?.isNotEmpty()!!) {
                                    findViewById<EditText>(R.id.therory_three_marks).text.toString().toInt()
                                } else {
                                    0

                                }
                            val Studnet_Visa_Four =
                                if (findViewById<EditText>(R.id.therory_four_marks).text?.isNotEmpty()!!) {
                                    findViewById<EditText>(R.id.therory_four_marks).text.toString().toInt()
                                } else {
                                    0

                                }
                            val Theory_Marks =
                                if (findViewById<EditText>(R.id.theory_marks).text?.isNotEmpty()!!) {
                                    findViewById<EditText>(R.id.theory_marks).text.toString().toInt()
                                } else {
                                    0

                                }

                            //Get Paper Total Marks
                            val Total_Marks =
                                Therory_Five_Marks + Studnet_Visa_One + Studnet_Visa_Two + Studnet_Visa_Three + Studnet_Visa_Four + Theory_Marks

                            findViewById<TextView>(R.id.total_marks).text =
                                Total_Marks.toString()

                            //Get Paper Percentage
                            Get_Percentage = (Total_Marks.toDouble() / Total_Paper_Marks) * 100

                            findViewById<TextView>(R.id.percentage).text =
                                (Get_Percentage.toString() + "%")

                        }
                        else{
                            findViewById<TextView>(R.id.total_marks).text =
                                "0"

                            findViewById<TextView>(R.id.percentage).text =
                                "00%"
                        }



                } else {
                    findViewById<TextView>(R.id.total_marks).text =
                        "0"

                    findViewById<TextView>(R.id.percentage).text =
                        "00%"
                }

            }

        }

        override fun afterTextChanged(s: Editable?) {}
    }

    //Calcule Student Results
    private fun calcute_result() {
        // A percentage equal to Passing_Percentage falls in the second branch and gives "Pass".
        // Passing_Percentage must be non-null and an integer string, or this line throws.
        if (Get_Percentage < Teache_Constants.Passing_Percentage!!.toInt()) {
            Remarks = "Failed"
        } else if (Get_Percentage >= Teache_Constants.Passing_Percentage!!.toInt()) {
            Remarks = "Pass"
        }
        //Get Student Garde and Results
        val gradeList = Teache_Constants.Exams_Grades
        // Student_Grade and Result are lateinit; these guards give them "0" when no attendance
        // toggle has set them yet, so the grade loop below can leave them unchanged and they can
        // still be read later.
        if (!::Student_Grade.isInitialized) Student_Grade = "0"
        if (!::Result.isInitialized) Result = "0"

            // Grade ranges are checked in list order with both ends inclusive, so the first entry
            // covering Get_Percentage wins. For example, 85.0 matches a range 80..100. If none
            // matches, or the list is empty, Student_Grade and Result keep their earlier values,
            // or "0" if they were never set.
            // gradeList must be non-null.
            val i: Int = gradeList!!.size.minus(1)
            if (i >= 0) {
                var j = 0
                while (true) {
                    val k=j
                    j++
                    if (Get_Percentage >= gradeList[k].start.toDouble()
                        && Get_Percentage <= gradeList[k].end.toDouble()
                    ) {
                        // The matching band's grade and desc replace the earlier values, and the
                        // break keeps any later overlapping band from overriding it.
                        Student_Grade = gradeList[k].grade
                        Result = gradeList[k].desc
                        break
                    }
                    if ((j-1) != i)
                        continue
                    else break
                }
        }

        //confirmation Alert
        Conformation_Alert()

        // Conformation_Alert only shows the dialog, so these log calls run at once, before the
        // teacher answers; nothing is saved unless Yes is chosen.
        Log.e("barcode", teacherLoginInfo.barcode)
        Log.e("Exam_IDD", Teache_Constants.Exam_IDD)
        Log.e("Paper_ID", Teache_Constants.Paper_ID)
        Log.e("Class_ID", intent.getStringExtra("Class_ID")!!)
        Log.e("Sections_ID", intent.getStringExtra("Sections_ID")!!)
        Log.e("Subject_ID", Teache_Constants.subject_ID)
        Log.e("Student_ID", intent.getStringExtra("Student_ID")!!)
        Log.e("theory_mark", findViewById<EditText>(R.id.theory_marks).text.toString())
        Log.e("therory_one_", findViewById<EditText>(R.id.therory_one_marks).text.toString())
        Log.e("therory_tw", findViewById<EditText>(R.id.therory_two_marks).text.toString())
        Log.e("therory_three", findViewById<EditText>(R.id.therory_three_marks).text.toString())
        Log.e("therory_four_marks", findViewById<EditText>(R.id.therory_four_marks).text.toString())
        Log.e("therory_five_", findViewById<EditText>(R.id.therory_five_marks).text.toString())
        Log.e("percentage", Get_Percentage.toString())
        Log.e("Present", Student_Presetnt_Not)
        Log.e("NO", "NO")
        Log.e("Student_Grade", Student_Grade)
        Log.e("Result", Result)
        Log.e("Remarks", Remarks)
        Log.e("Viva_One_Name", Viva_One_Name)
        Log.e("Viva_Two_Name", Viva_Two_Name)
        Log.e("Viva_Three_Name", Viva_Three_Name)
        Log.e("Viva_Four_Name", Viva_Four_Name)
        Log.e("Viva_Five_Name", Viva_Five_Name)
    }

    //confirmation Alert
    private fun Conformation_Alert(){
        // Yes calls Save_Result; a second submit runs the checks and calcute_result again from the
        // current field values.
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.save_result))
        builder.setMessage(getString(R.string.conformation_save_result))
        builder.setPositiveButton(
            android.R.string.yes
        ) { dialog, which ->
            Log.e("barcode", teacherLoginInfo.barcode)
            Log.e("Exam_IDD", Teache_Constants.Exam_IDD)
            Log.e("Paper_ID", Teache_Constants.Paper_ID)
            Log.e("Class_ID", intent.getStringExtra("Class_ID")!!)
            Log.e("Sections_ID", intent.getStringExtra("Sections_ID")!!)
            Log.e("Subject_ID", Teache_Constants.subject_ID)
            Log.e("Student_ID", intent.getStringExtra("Student_ID")!!)
            Log.e("theory_mark", findViewById<EditText>(R.id.theory_marks).text.toString())
            Log.e("therory_one_", findViewById<EditText>(R.id.therory_one_marks).text.toString())
            Log.e("therory_tw", findViewById<EditText>(R.id.therory_two_marks).text.toString())
            Log.e(
                "therory_three",
                findViewById<EditText>(R.id.therory_three_marks).text.toString()
            )
            Log.e(
                "therory_four_marks",
                findViewById<EditText>(R.id.therory_four_marks).text.toString()
            )
            Log.e(
                "therory_five_",
                findViewById<EditText>(R.id.therory_five_marks).text.toString()
            )
            Log.e("percentage", Get_Percentage.toString())
            Log.e("Present", Student_Presetnt_Not)
            Log.e("NO", "NO")
            Log.e("Student_Grade", Student_Grade)
            Log.e("Result", Result)
            Log.e("Remarks", Remarks)
            Log.e("Viva_One_Name", Viva_One_Name)
            Log.e("Viva_Two_Name", Viva_Two_Name)
            Log.e("Viva_Three_Name", Viva_Three_Name)
            Log.e("Viva_Four_Name", Viva_Four_Name)
            Log.e("Viva_Five_Name", Viva_Five_Name)

            Save_Result()
        }

        // No only closes the dialog, leaving the marks on screen and nothing sent.
        builder.setNegativeButton(
            android.R.string.no) { dialog, which ->

        }

        builder.show()

    }

    //return intent
    fun returnResult() {
        // Sends back the Selected_Student_Index extra this screen was started with, under
        // RESULT_OK, then closes; the value is null if the extra was absent, and only a caller
        // that started this screen for a result receives it.
        val in_result = Intent()
        in_result.putExtra("Selected_Student_Index", intent.getStringExtra("Selected_Student_Index"))
        setResult(RESULT_OK, in_result)
        finish()
    }
    //change Edittext Background
    fun Change_Edittext_Background(){

        // Restores the normal background on every listed field, so only the error from the current
        // submit stays marked; hidden viva fields are not in the list and are left as they are.
        val i: Int = exam_paper_marks.size.minus(1)
        if (i >= 0) {
            var j = 0
            while (true) {
                val k=j
                j++
                exam_paper_marks[k].editText.setBackgroundResource(R.drawable.suggestion_cell)
                if ((j-1) != i)
                    continue
                else break
            }
        }
    }
    /**
     * newInstance builds an explicit Intent with no extras; callers must add the extras this
     * screen reads before starting it.
     */
    companion object {
        const val RESULT_DELECTED_IMAGES = "id"
        fun newInstance(context: Context):Intent{
            return Intent(context, UploadPaperMarksActivity::class.java)
        }
    }
}
