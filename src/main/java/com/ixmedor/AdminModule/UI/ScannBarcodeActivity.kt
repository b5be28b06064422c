/*
 * Scans a student card with the back camera and records attendance for the decoded code. onCreate
 * sets up a CodeScanner on the layout's scanner view and asks for camera permission if it is
 * denied. onResume starts the preview and onPause releases the camera, so the camera is held only
 * while the screen is in the foreground. Each decoded code goes to Card_Attendance, which posts it
 * to the attendance endpoint. On status 1 it fills in the student's name, class, section, date and
 * time and shows the success panel; otherwise it shows the failure panel and the server message.
 */
package com.ixmedor.AdminModule.UI

import android.Manifest
import android.app.ProgressDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Models.CardAttendance.AttendacneByCard
import com.ixmedor.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ScannBarcodeActivity : Admin_Save_info() {
    private lateinit var codeScanner:CodeScanner
    private lateinit var progressDialog:ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scann_barcode)
        val scannerView = findViewById<CodeScannerView>(R.id.scanner_view)
        Banner_Ad(this)
        codeScanner = CodeScanner(this,scannerView)
        // This only requests the permission. Scanner setup below continues either way, and the
        // answer arrives later in onRequestPermissionsResult.
        checkPermissions(Manifest.permission.CAMERA, CAMERA_PERMISSION_CODE)
        codeScanner.camera = CodeScanner.CAMERA_BACK
        codeScanner.formats = CodeScanner.ALL_FORMATS
        codeScanner.autoFocusMode = AutoFocusMode.SAFE
        // SINGLE mode stops decoding after one result, so each scan sends exactly one attendance
        // request. Scanning starts again when the user taps the scanner view or the activity
        // resumes.
        codeScanner.scanMode = ScanMode.SINGLE
        codeScanner.isAutoFocusEnabled = true
        codeScanner.isFlashEnabled = false
        // The decode callback may run off the main thread, so both the request and the toast are
        // posted to the UI thread.
        codeScanner.decodeCallback = DecodeCallback {
            runOnUiThread {
                Card_Attendance(it.text)
                Toast.makeText(this, "Scan result: ${it.text}", Toast.LENGTH_LONG).show()
            }
        }
        codeScanner.errorCallback = ErrorCallback {
            runOnUiThread {
                Toast.makeText(this, "Camera initialization error: ${it.message}",
                    Toast.LENGTH_LONG).show()
            }
        }
        // Tapping restarts scanning after a single scan has stopped the preview.
        scannerView.setOnClickListener {
            codeScanner.startPreview()
        }
    }

    private fun checkPermissions(permission: String, requestCode: Int) {
        if (ContextCompat.checkSelfPermission(this@ScannBarcodeActivity,permission) ==
            PackageManager.PERMISSION_DENIED) {
            // Requesting the permission
            ActivityCompat.requestPermissions(this@ScannBarcodeActivity, arrayOf(permission),requestCode)
        }
    }

    /**
     * This only reports the outcome in a toast. After a grant, the preview is started by onResume
     * or by a tap on the scanner view.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_PERMISSION_CODE) {
            // An empty grantResults array, which Android returns when the request is interrupted,
            // counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] ==
                PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Camera Permission Granted", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "Camera Permission Denied", Toast.LENGTH_SHORT).show()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        codeScanner.startPreview()
    }

    /**
     * The camera is released before the superclass pause, so it is not held while this screen is
     * hidden.
     */
    override fun onPause() {
        codeScanner.releaseResources()
        super.onPause()
    }

    /**
     * barcode is the raw text of the scanned code, sent unchanged as the card identifier.
     */
    private fun Card_Attendance(barcode : String)
    {
        progressDialog = ProgressDialog(this)
        progressDialog.setIndeterminate(true)
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        // Each scan creates a new dialog held in the field, and the callbacks cancel whichever
        // dialog is current.
        progressDialog.setCancelable(false)
        val INSTANCE = StudentRetrofitInstanceClient.getRetrofitInstance().create(AdminAPIInterface::class.java)
        val LoginCall = INSTANCE.Card_Attendance(barcode,"ZamaApp_Key")
        LoginCall.enqueue(object : Callback<AttendacneByCard?> {
            override fun onResponse(call: Call<AttendacneByCard?>, response: Response<AttendacneByCard?>) {
                if (response.code() == 200) {
                    progressDialog.cancel()
                    val get_events = response.body()!!
                    // The success and wrong panels are toggled as a pair, so only one result panel
                    // shows after each scan. A later scan replaces the previous result.
                    if (get_events.status == 1) {
                        findViewById<TextView>(R.id.name).text = get_events.info.name
                        findViewById<TextView>(R.id.classs).text = get_events.info.`class`
                        findViewById<TextView>(R.id.section).text = get_events.info.section
                        findViewById<TextView>(R.id.date).text = get_events.date
                        findViewById<TextView>(R.id.time).text = get_events.time
                        findViewById<LinearLayout>(R.id.success).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.wrong).visibility = View.GONE
                    } else {
                        findViewById<LinearLayout>(R.id.wrong).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.success).visibility = View.GONE

                        Toast.makeText(this@ScannBarcodeActivity, get_events.message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(this@ScannBarcodeActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<AttendacneByCard?>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@ScannBarcodeActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }
        })
    }
    companion object{
        /**
         * This request code ties the permission request in checkPermissions to its answer in
         * onRequestPermissionsResult. Any value unique within this activity works.
         */
        private const val CAMERA_PERMISSION_CODE = 100
    }
}
