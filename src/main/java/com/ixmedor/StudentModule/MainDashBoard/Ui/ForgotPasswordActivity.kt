/*
 * Lets a student look up their account details by school and contact information. On open, it
 * requests the school list from the server and feeds the school names into a searchable spinner.
 * Picking a school stores that school's name and client id in fields. Submit checks the entered
 * text and the stored school, then sends a child lookup request. A successful lookup leaves the
 * returned students in Student_Constants.childrenList and opens ChildrenListActivity. Both
 * requests share one progressDialog field, which is replaced for each call and cancelled in both
 * of its callbacks.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Models.Childrens.ChildList
import com.ixmedor.StudentModule.MainDashBoard.Models.SchoolList.SchoolList
import com.ixmedor.StudentModule.ZamaClassRoom.SelectedVideoPlayActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotPasswordActivity : AppCompatActivity() {

    /**
     * School_Name and Client_iD stay uninitialized until the user picks a spinner item, so
     * Get_Login_Informations checks isInitialized before reading them.
     */
    lateinit var School_Name: String
    lateinit var Client_iD: String
    /**
     * Holds names in server order, so index i here matches schoolList.schools[i], which the
     * spinner's selection listener relies on.
     */
    var schools: ArrayList<String> = ArrayList()
    private lateinit var progressDialog: ProgressDialog
    private lateinit var schoolList:SchoolList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)

        findViewById<AppCompatImageView>(R.id.tutorials_videos).setOnClickListener({
            val intent = Intent(this, SelectedVideoPlayActivity::class.java)
            intent.putExtra("Video_Code", "HgDBFQusNls")
            startActivity(intent)
        })
        // The school request starts right after the layout is set, so the spinner fills
        // asynchronously. A submit before the list arrives is stopped by the uninitialized-school
        // check.
        Student_Login()
        findViewById<AppCompatButton>(R.id.submit).setOnClickListener {
            // Only f_name and phone are checked here. Any text in both passes, and the name field
            // is sent as typed.
            if (findViewById<EditText>(R.id.f_name).text.toString().length != 0 && findViewById<EditText>(
                    R.id.phone
                ).text.toString().length != 0
            ) {
                Get_Login_Informations()
            } else {
                Toast.makeText(this, "All Fields are mandatory", Toast.LENGTH_SHORT).show()
            }

        }
        findViewById<LinearLayout>(R.id.back_forgot_password).setOnClickListener({
            finish()
        })
    }

    /**
     * Only names go into the adapter, so a selected position is mapped back into
     * schoolList.schools to read the name and client id, and the two lists must stay aligned.
     */
    private fun SearchSpinner(schools: ArrayList<String>) {
        val adp =
            ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, schools)
        adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<SearchableSpinner>(R.id.spinner_view).setAdapter(adp)
        findViewById<SearchableSpinner>(R.id.spinner_view).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // For example, selecting position 2 reads the third school object's name and
                // client_id.
                School_Name = schoolList.schools[position].name
                Client_iD = schoolList.schools[position].client_id

            }

            // Nothing is cleared here, so the last picked school stays in effect.
            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
    }

    /**
     * Fetches the school list behind an indeterminate, non-cancelable dialog that stays up until
     * one of the callbacks runs.
     */
    private fun Student_Login() {
        progressDialog = ProgressDialog(this)
        progressDialog!!.isIndeterminate = true
        progressDialog!!.setMessage(getString(R.string.loginin_wait))
        progressDialog!!.show()
        progressDialog!!.setCancelable(false)

        val apiInterface = StudentRetrofitInstanceClient.getRetrofitInstance().create(
            StudentAPIInterface::class.java
        )

        val call = apiInterface.Schools_List()

        call!!.enqueue(object : Callback<SchoolList> {
            override fun onResponse(
                call: Call<SchoolList>,
                response: Response<SchoolList>
            ) {
                progressDialog!!.cancel()
                // Only HTTP 200 is handled, and any other code just closes the dialog without a
                // message.
                if (response.code() == 200) {



                    // The !! throws if a 200 response arrives without a body.
                    schoolList = response.body()!!

                     // A status of 1 fills the spinner, while any other status shows the server's
                     // message instead.
                     if(schoolList.status == 1){

                         // Appends to the activity-level list rather than replacing it.
                         for(Schools in schoolList.schools){

                             schools.add(Schools.name)
                         }
                         SearchSpinner(schools)
                     }else{
                         Toast.makeText(
                             this@ForgotPasswordActivity,
                             schoolList.message,
                             Toast.LENGTH_LONG
                         ).show()
                     }


                }
            }

            override fun onFailure(
                call: Call<SchoolList>,
                t: Throwable
            ) {
                progressDialog!!.cancel()
                Toast.makeText(
                    this@ForgotPasswordActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Sends the name, f_name and phone text, the picked school and client id, plus a constant "1",
     * to Child_Informations.
     */
    private fun Get_Login_Informations() {
        // Covers a submit made before any school was picked, including one made before the school
        // list loaded.
        if (!::School_Name.isInitialized || !::Client_iD.isInitialized) {
            Toast.makeText(this, "All Fields are mandatory", Toast.LENGTH_SHORT).show()
            return
        }
        // A new dialog replaces the field's earlier one, which its own callback already cancelled.
        progressDialog = ProgressDialog(this)
        progressDialog!!.isIndeterminate = true
        progressDialog!!.setMessage(getString(R.string.loginin_wait))
        progressDialog!!.show()
        progressDialog!!.setCancelable(false)

        val apiInterface = StudentRetrofitInstanceClient.getRetrofitInstance().create(
            StudentAPIInterface::class.java
        )

        val call = apiInterface.Child_Informations(
            findViewById<EditText>(R.id.name).text.toString(),
            findViewById<EditText>(R.id.f_name).text.toString(),
            findViewById<EditText>(R.id.phone).text.toString(),
            School_Name,
            Client_iD,
            "1"
        )

        call!!.enqueue(object : Callback<ChildList> {
            override fun onResponse(
                call: Call<ChildList>,
                response: Response<ChildList>
            ) {
                progressDialog!!.cancel()
                if (response.code() == 200) {
                    val childList = response.body()!!

                    if(childList.status == 1){
                        // The students are handed over through the shared Student_Constants field
                        // before starting ChildrenListActivity, because the intent carries no
                        // extras.
                        Student_Constants.childrenList = childList.students_data
                        val intent = Intent(this@ForgotPasswordActivity,ChildrenListActivity::class.java)
                        startActivity(intent)
                    }else{
                        Toast.makeText(
                            this@ForgotPasswordActivity,
                            childList.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }

                }
            }

            override fun onFailure(
                call: Call<ChildList>,
                t: Throwable
            ) {
                // Network or parsing failures all show the same generic message.
                progressDialog!!.cancel()
                Toast.makeText(
                    this@ForgotPasswordActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }

}
