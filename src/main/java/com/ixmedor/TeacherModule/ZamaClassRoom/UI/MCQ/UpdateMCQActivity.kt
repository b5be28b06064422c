package com.ixmedor.TeacherModule.ZamaClassRoom.UI.MCQ

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.MCQsOptionsListAdapter
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.onOptionClickListner
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.MCQsOptions

import kotlinx.android.synthetic.main.activity_update_m_c_q.*

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateMCQActivity : TeacherSavedInfo(), onOptionClickListner {
    private lateinit var progressDialog: ProgressDialog
    lateinit var teacherLoginInfo: TeacherLoginInfo
    lateinit var Question: String
    lateinit var Chpater_ID: String
    lateinit var Subject_ID: String
    lateinit var Topic_ID: String
    lateinit var Question_ID: String
    lateinit var adapter: MCQsOptionsListAdapter
    var difficulty_level_Value = "0"
    var Array_Index = 0
    var OptionsArray = ArrayList<MCQsOptions>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_m_c_q)


        // Each of these extras must be present: the !! throws and the activity fails to start if
        // the launching Intent omitted one.
        Question = intent.getStringExtra("Question")!!
        Chpater_ID = intent.getStringExtra("Chpater_ID")!!
        Subject_ID = intent.getStringExtra("Subject_ID")!!
        Topic_ID = intent.getStringExtra("Topic_ID")!!
        Question_ID = intent.getStringExtra("Question_ID")!!
        question.setText(Question)

        // Builds the option list from Teache_Constants.MCQ_Options, which must already be filled
        // before this screen opens. An empty list shows no options and then nothing can be sent.
        Get_Options()

        Banner_Ad(context = this)
        // The login info is read after the list is built, but only the network calls use it. Those
        // run after a button press, so this order works. The !! throws if no saved teacher login
        // is returned.
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!



        update_mcq.setOnClickListener {
            // Only an empty question field is rejected here. A question made only of spaces has
            // nonzero length and passes.
            if (question.text.length == 0) {
                Toast.makeText(
                    this@UpdateMCQActivity,
                    getString(R.string.true_false_question),
                    Toast.LENGTH_LONG
                )
                    .show()
            } else {
                check_MCQ()
            }
        }

        // Delete uses the same empty-question check as update and then asks for confirmation
        // before any request is made.
        delete_MCQ.setOnClickListener {
            if (question.text.length == 0) {
                Toast.makeText(
                    this@UpdateMCQActivity,
                    getString(R.string.true_false_question),
                    Toast.LENGTH_LONG
                )
                    .show()
            } else {
                conformation_alert()
            }
        }

        back_update_mcq.setOnClickListener {
            finish()
        }
    }

    /**
     * Sends the edited question text and options. The topic, chapter and subject ids come from
     * Teache_Constants, not from the Intent extras read in onCreate. On status 1 the activity
     * closes; any other status shows the server message and keeps the screen open.
     */
    private fun Update_MCQ(jsonArray: JSONArray) {

        // Each request makes a new dialog and stores it in the shared progressDialog field, which
        // the callback later cancels. It is not cancelable, so the user waits until onResponse or
        // onFailure runs.
        progressDialog = ProgressDialog(this@UpdateMCQActivity)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)

        StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java)
            .Update_MCQs(
                teacherLoginInfo.barcode,
                Teache_Constants.topic_ID,
                Teache_Constants.chapter_ID,
                Teache_Constants.subject_ID,
                question.text.toString(),
                jsonArray,
                difficulty_level_Value,
                "1", Question_ID
            ).enqueue(object : Callback<Successfull> {
                override fun onResponse(
                    call: Call<Successfull>,
                    response: Response<Successfull>
                ) {
                    progressDialog.cancel()
                    // Only HTTP 200 reads the body. Any other code, such as 404 or 500, shows the
                    // generic developer-team message instead.
                    if (response.code() == 200) {
                        // A 200 response with no body throws here, because the !! asserts that the
                        // body is non-null.
                        val result: Successfull = response.body()!!

                        if (result.status == 1) {
                            Toast.makeText(
                                this@UpdateMCQActivity,
                                result.message,
                                Toast.LENGTH_LONG
                            )
                                .show()
                            finish()
                        } else {
                            Toast.makeText(
                                this@UpdateMCQActivity,
                                result.message,
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                    } else {
                        Toast.makeText(this@UpdateMCQActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                    }
                }

                // Network errors and unparseable responses reach this callback. The dialog is
                // dismissed so the screen is usable again.
                override fun onFailure(call: Call<Successfull>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@UpdateMCQActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }

            })
    }

    /**
     * Builds the same request shape as Update_MCQ, with the current options and question text, but
     * calls Delete_MCQs. Success closes the screen just as an update does.
     */
    private fun Delete_MCQ(jsonArray: JSONArray) {

        progressDialog = ProgressDialog(this@UpdateMCQActivity)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)

        StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java)
            .Delete_MCQs(
                teacherLoginInfo.barcode,
                Teache_Constants.topic_ID,
                Teache_Constants.chapter_ID,
                Teache_Constants.subject_ID,
                question.text.toString(),
                jsonArray,
                difficulty_level_Value,
                "1", Question_ID
            ).enqueue(object : Callback<Successfull> {
                override fun onResponse(
                    call: Call<Successfull>,
                    response: Response<Successfull>
                ) {
                    progressDialog.cancel()
                    if (response.code() == 200) {
                        val result: Successfull = response.body()!!

                        if (result.status == 1) {
                            Toast.makeText(
                                this@UpdateMCQActivity,
                                result.message,
                                Toast.LENGTH_LONG
                            )
                                .show()
                            finish()
                        } else {
                            Toast.makeText(
                                this@UpdateMCQActivity,
                                result.message,
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                    } else {
                        Toast.makeText(this@UpdateMCQActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                    }
                }

                override fun onFailure(call: Call<Successfull>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@UpdateMCQActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
    }

    /**
     * Copies each stored option into a new MCQsOptions object holding its answer and status, then
     * attaches the list to the RecyclerView. This activity is passed as the click listener, so
     * option taps come back to onOptionClickListner.
     */
    fun Get_Options() {
        for (i in Teache_Constants.MCQ_Options) {
            val Question_Option: MCQsOptions = MCQsOptions()
            Question_Option.option = i.answer
            Question_Option.status = i.status
            OptionsArray.add(Question_Option)
        }
        adapter = MCQsOptionsListAdapter(OptionsArray, this)
        mcq_option_list.layoutManager =
            LinearLayoutManager(this@UpdateMCQActivity, LinearLayoutManager.VERTICAL, false)
        mcq_option_list.adapter = adapter
    }

    /**
     * Keeps exactly one option marked correct. It clears every status of "1" and then sets the
     * tapped option to "1". For example, statuses 0,1,0 become 0,0,1 when the third option is
     * tapped.
     */
    override fun onOptionClickListner(
        mcQsOptions: MCQsOptions,
        position: Int,
        radio_button: RadioButton
    ) {
        for (item in adapter.get_Array()) {
            if (item.status == "1") {
                item.status = "0"
            }
        }
        mcQsOptions.status = "1"
        // A full refresh is needed because up to two rows change: the row that was cleared and the
        // row that was tapped.
        adapter.notifyDataSetChanged()
    }

    /**
     * Serialises the adapter's options in list order as objects of the form {"answer": option,
     * "status": status}, then starts the update request. check_MCQ calls it only after every
     * option has passed its check.
     */
    fun Get_JSON() {
        val JSONArray = JSONArray()

        // The payload is read from adapter.get_Array(), so it holds whatever statuses
        // onOptionClickListner last set.
        for (item in adapter.get_Array()) {
            val jsonObject = JSONObject()
            jsonObject.put("answer", item.option)
            jsonObject.put("status", item.status)
            JSONArray.put(jsonObject)
        }

        Update_MCQ(JSONArray)

    }

    /**
     * The request runs only through the Yes button. No does nothing, and the dialog simply closes.
     */
    fun conformation_alert() {
        val alert = AlertDialog.Builder(this)
        alert.setTitle("Delete")
        alert.setMessage("Are you sure you want to Delete this MCQ?")
        alert.setPositiveButton(
            "Yes",
            DialogInterface.OnClickListener { dialog, whichButton -> Delete() })
        alert.setNegativeButton("No", DialogInterface.OnClickListener { dialog, whichButton ->

        })
        alert.show()
    }

    /**
     * Builds the same answer/status array as Get_JSON. Delete_MCQ sends it along with the question
     * text and Question_ID.
     */
    fun Delete() {
        val JSONArray = JSONArray()

        for (item in adapter.get_Array()) {
            val jsonObject = JSONObject()
            jsonObject.put("answer", item.option)
            jsonObject.put("status", item.status)
            JSONArray.put(jsonObject)
        }

        Delete_MCQ(JSONArray)

    }

    // Stops at the first empty option; sends the update only once every option is filled in
    fun check_MCQ() {
        // The counter is reset on each press, so an earlier run that stopped at an empty option
        // does not skew this one.
        Array_Index = 0
        for (item in adapter.get_Array()) {
            // This check runs before the last-index test, so an empty final option also blocks
            // sending.
            if (item.option == "") {
                Toast.makeText(this,getText(R.string.option_is_missing),Toast.LENGTH_SHORT).show()
                return
            }

            // The update fires only when the loop reaches the last index. For example, with 4
            // options it fires at index 3, after indices 0 to 2 have all passed. With an empty
            // list the loop never runs and nothing is sent.
            if (Array_Index == adapter.get_Array().size - 1) {
                Get_JSON()
            }
            Array_Index = Array_Index.plus(1)
        }
    }
}
