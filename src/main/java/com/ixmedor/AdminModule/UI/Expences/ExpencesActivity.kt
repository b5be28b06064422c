/*
 * Loads and shows the expense totals for today and for the month, using the barcode from the saved
 * admin login and the campus ID from Admin_Constants. onCreate reads the saved login and then
 * starts the request. A non-cancelable progress dialog stays up until the Retrofit callback closes
 * it. When the server answers with status 1, the two total fields are filled. The today row then
 * passes its current total on to the daily-detail screen when tapped.
 */
package com.ixmedor.AdminModule.UI.Expences

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Models.Expences.Expences
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.R
import java.text.NumberFormat
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExpencesActivity : Admin_Save_info() {

    /**
     * Filled in onCreate from saved login data; the !! there makes the screen throw at launch if
     * no login is saved.
     */
    private lateinit var adminLoginInfo: AdminLoginInfo
    /**
     * Created anew in Expences and closed by every callback branch, so it must exist before any
     * response arrives.
     */
    private lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expences)

        adminLoginInfo = Get_AdminLogin_Informations(this)!!
        Banner_Ad(this)
        Expences(adminLoginInfo.barcode)

        findViewById<LinearLayout>(R.id.monthly_expences_).setOnClickListener {
            startActivity(Intent(this@ExpencesActivity, MonthlyExpencesActivity::class.java))
        }

        findViewById<LinearLayout>(R.id.today_expence).setOnClickListener {
            val intent = Intent(this@ExpencesActivity, TodayExpencesActivity::class.java)
            // Reads the today field at tap time, e.g. label + " Rs. " + "1,250"; tapped before the
            // response, it carries the layout's initial text.
            intent.putExtra("Today_Total_Expences", getString(R.string.today_expences) + " Rs. " + findViewById<TextView>(R.id.today_expences).text)
            startActivity(intent)
        }

        findViewById<LinearLayout>(R.id.back_daily_expence).setOnClickListener{
            finish()
        }
    }

    private fun Expences(barcode: String)
    {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        // Not cancelable, so the user cannot dismiss it while waiting; only the callbacks below
        // close it.
        progressDialog.setCancelable(false)

        val interfaces: AdminAPIInterface = StudentRetrofitInstanceClient.getRetrofitInstance().create(
                AdminAPIInterface::class.java)

        interfaces.Expences(
                barcode,
                Admin_Constants.campus_ID,
                "API_KEY_PLACEHOLDER")
                .enqueue(object : Callback<Expences> {
                    override fun onFailure(call: Call<Expences>, t: Throwable) {
                        // Reached when no HTTP response was obtained or it could not be handled,
                        // so only a generic message is shown.
                        progressDialog.cancel()
                        Toast.makeText(this@ExpencesActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                    }

                    override fun onResponse(
                            call: Call<Expences>,
                            response: Response<Expences>
                    ) {
                        // Only HTTP 200 reads the body, which is then assumed present; any other
                        // code closes the dialog and shows a message.
                        if (response.code() == 200)
                        {
                            progressDialog.cancel()

                            val data = response.body()!!
                            if (data.status == 1)
                            {
                                // Each total is converted to an integer and grouped with US
                                // separators, e.g. 1250 becomes "1,250".
                                findViewById<TextView>(R.id.today_expences).text = NumberFormat.getNumberInstance(Locale.US).format(
                                    data.todayexpenses.toInt()).toString()

                                findViewById<TextView>(R.id.monthly_expences).text = NumberFormat.getNumberInstance(Locale.US).format(
                                        data.monthlyexpenses.toInt()).toString()
                            }
                            else {
                                // Any status other than 1 leaves both totals as they were and
                                // shows the server's own message; the dialog is already closed
                                // above.
                                Toast.makeText(this@ExpencesActivity, data.message, Toast.LENGTH_LONG).show()
                            }
                        }
                        else {
                            progressDialog.cancel()
                            Toast.makeText(this@ExpencesActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                        }
                    }

                })
    }
}
