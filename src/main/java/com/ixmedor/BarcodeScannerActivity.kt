/*
 * Runs a camera preview that scans barcodes and uses the scanned value to log in as a student,
 * teacher or admin, chosen by the "Loign_Type" intent extra. Detections arrive on the detector's
 * thread and are posted to a main-thread Handler. There the camera is stopped and a dialog shows
 * the value with a log-in button. Pressing that button restarts the camera and calls one of the
 * three login methods. Each login method shows a blocking progress dialog and enqueues a Retrofit
 * call; on status 1 it stores the login data and opens the matching dashboard, then finishes. The
 * progress dialog and the Firebase token field are shared between the scan handler and every login
 * path.
 */
package com.ixmedor

import android.Manifest
import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.firebase.iid.FirebaseInstanceId
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.UI.AdminDashboardActivity
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.MainDashBoard.Ui.MainDashBoardActivity
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.Dashboard.Ui.TeacherDashoardActivity
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface

import retrofit2.Call
import retrofit2.Response

/**
 * The activity lifecycle comes from the superclass, and Save_Username, Save_Password and
 * Set_TeacherLogin_Informations are called below without a receiver.
 */
class BarcodeScannerActivity : TeacherSavedInfo() {

    /**
     * Built in onCreate to read every barcode format, and released in onDestroy.
     */
    private lateinit var detector: BarcodeDetector
    /**
     * Assigned after the processor and the runnable that use it are created; those only run after
     * onCreate returns, so it is initialized by then.
     */
    lateinit var cameraSource: CameraSource
    lateinit var svBarcode: SurfaceView
    /**
     * Used by all three login paths to store the login status, not only by the student path.
     */
    private lateinit var saveStudentModueInfo: SaveStudentInfo
    private lateinit var retService: StudentAPIInterface
    /**
     * A new dialog is created for each login attempt. The scan handler checks isInitialized first
     * because no login may have started yet.
     */
    private lateinit var progressDialog:ProgressDialog
    /**
     * "Student", "Admin" and "Teacher" select a login method; any other value makes the log-in
     * button only restart the camera.
     */
    lateinit var Loign_Type:String
    /**
     * Stays "" until the Firebase task completes, so a login started earlier sends an empty token.
     * Student_Login reads this field directly; the other two receive it as their password
     * argument.
     */
    var token = ""

    /**
     * Used only by Admin_Login to store the admin response.
     */
    private val adminConstants = Admin_Save_info()

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode_scanner)

        // The !! throws if the starting intent has no "Loign_Type" string extra, so every caller
        // must supply it.
        Loign_Type=intent.getStringExtra("Loign_Type")!!

        // Asynchronous: onCreate continues before the token arrives.
        Get_Firebase_Token()

        saveStudentModueInfo= SaveStudentInfo()

        retService = StudentRetrofitInstanceClient.retrofitInstance.create(StudentAPIInterface::class.java)

        val context: Context = this

        // One builder is shared by every scan: each detection overwrites its message and positive
        // button, and a new dialog is created from it. Cancelling the dialog (back or an outside
        // touch) restarts the camera.
        val builder = AlertDialog.Builder(context)
        builder.setOnCancelListener { cameraSource.start(svBarcode.holder) }

        // Created during onCreate, so it binds to the main looper and its posts run on the UI
        // thread.
        val taskHandler = Handler()

        // Stopping the camera halts further detections while the dialog is open. Removing all
        // callbacks drops detection posts that were queued from frames captured before the stop.
        val runnable = object : Runnable {
            override fun run() {
                cameraSource.stop()
                val alertDialog = builder.create()
                alertDialog.show()
                taskHandler.removeCallbacksAndMessages(null)
            }
        }

        svBarcode = findViewById(R.id.sv_barcode)

        detector = BarcodeDetector.Builder(context).setBarcodeFormats(Barcode.ALL_FORMATS).build()

        // receiveDetections is called off the UI thread, so all dialog work is posted to
        // taskHandler.
        detector.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {
            }

            override fun receiveDetections(detections: Detector.Detections<Barcode>?) {
                // The !! throws if the detector ever passes null detections.
                val barcodes = detections?.detectedItems!!

                if (barcodes.size() > 0) {
                    // When several barcodes are in view, only the first one in the array is used.
                    val displayValue = barcodes.valueAt(0).displayValue
                    taskHandler.post {
                        // The camera is restarted before a login runs, so scans keep arriving
                        // during the request. This check stops a new dialog from opening over the
                        // progress dialog.
                        if (this@BarcodeScannerActivity::progressDialog.isInitialized && progressDialog.isShowing) return@post
                        builder.setMessage(displayValue)

                        // Replaces the previous listener. The lambda captures this detection's
                        // displayValue, so the dialog always logs in with the value it shows.
                        builder.setPositiveButton(
                            getString(R.string.log_in),
                            DialogInterface.OnClickListener { dialogInterface, i ->
                                cameraSource.start(svBarcode.holder)

                                // Each branch passes the current token field; a successful login
                                // finishes the activity, and a failed one leaves the restarted
                                // camera scanning.
                                when(Loign_Type){
                                    "Student" -> {Student_Login(displayValue,token)}
                                    "Admin" -> {Admin_Login(displayValue,token)}
                                    "Teacher" -> {Teacher_Login(displayValue,token)}
                                }


                            })

                        // Runs synchronously on the main thread inside this posted block, not as a
                        // separate post.
                        runnable.run()
                    }
                }
            }
        })

        // Preview size, frame rate and autofocus are requests passed to the builder.
        cameraSource =
            CameraSource.Builder(context, detector).setRequestedPreviewSize(1024, 768)
                .setRequestedFps(30.0f)
                .setAutoFocusEnabled(true).build()

        // The camera is started from surfaceRedrawNeeded, after a permission check, rather than
        // from surfaceCreated, and it is stopped when the surface is destroyed.
        svBarcode.holder.addCallback(object: SurfaceHolder.Callback2 {
            override fun surfaceCreated(holder: SurfaceHolder) {
                print("1")
            }
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                print("2")
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                print("3")
                cameraSource.stop()
            }

            override fun surfaceRedrawNeeded(holder: SurfaceHolder) {
                print("4")
                // check for permission
                if (ContextCompat.checkSelfPermission(this@BarcodeScannerActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    cameraSource.start(svBarcode.holder)
                } else {
                    // Request code 123 is the one matched in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(
                        this@BarcodeScannerActivity, arrayOf(Manifest.permission.CAMERA), 123
                    )
                }
            }

        })
    }

    @Deprecated("Deprecated in Java")
    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 123) {
            // An empty result array (the request was interrupted) is treated like a denial: the
            // toast is shown and the camera stays stopped.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraSource.start(svBarcode.holder)
            } else {
                Toast.makeText(this, "scanner", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The camera is stopped before it is released; the detector is released first.
     */
    override fun onDestroy() {
        super.onDestroy()
        detector.release()
        cameraSource.stop()
        cameraSource.release()
    }



    /**
     * Sends the scanned value and the token field. Retrofit delivers the callbacks on the main
     * thread, so they can touch the dialogs and start activities.
     */
    fun Student_Login(barcode: String,user_password: String){
        progressDialog=ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        // Set after show, so the user cannot dismiss the dialog with back; only the callbacks
        // close it.
        progressDialog.setCancelable(false)

        StudentRetrofitInstanceClient.retrofitInstance.create(StudentAPIInterface::class.java)
            .Student_Barcode_Login(barcode,token).enqueue(object : retrofit2.Callback<StudentLoginInfo>{
                override fun onFailure(call: Call<StudentLoginInfo>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(this@BarcodeScannerActivity,getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()

                }

                override fun onResponse(
                    call: Call<StudentLoginInfo>,
                    response: Response<StudentLoginInfo>
                ) {
                    // Only HTTP 200 counts as an answer; any other code, including other 2xx
                    // codes, gets the generic toast. The !! below throws if a 200 response has no
                    // body.
                    if (response.code()==200){
                        progressDialog.cancel()

                        var studentLoginInfo = response.body()!!

                        // A body status of 1 means success; any other status shows the server's
                        // message and leaves the user on the scanner.
                        if (studentLoginInfo.status==1){
                            saveStudentModueInfo.Save_Login_Satus("STUDENT",this@BarcodeScannerActivity)
                            saveStudentModueInfo.Save_Username(studentLoginInfo.username,this@BarcodeScannerActivity)
                            // The stored password comes from the response's bio_data, not from the
                            // scanned value.
                            saveStudentModueInfo.Save_Password(studentLoginInfo.bio_data.password,this@BarcodeScannerActivity)
                            saveStudentModueInfo.Set_StudnetLogin_Informations(studentLoginInfo,this@BarcodeScannerActivity)
                            val intent = Intent(this@BarcodeScannerActivity, MainDashBoardActivity::class.java)
                            startActivity(intent)
                            this@BarcodeScannerActivity.finish()
                        }

                        else{
                            Toast.makeText(this@BarcodeScannerActivity,studentLoginInfo.message,Toast.LENGTH_LONG).show()
                        }


                    }
                    else{
                        progressDialog.cancel()
                        Toast.makeText(this@BarcodeScannerActivity,getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                    }

                }

            })
    }








    /**
     * Posts the scanned value, the password argument and the platform string "Android". On success
     * it stores the login status "TEACHER" and saves the scanned value and password argument as
     * the username and password.
     */
    fun Teacher_Login(barcode: String,password:String){

        progressDialog=ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        // All three logins build their service from the same StudentRetrofitInstanceClient
        // Retrofit instance.
        StudentRetrofitInstanceClient.retrofitInstance.create(TeacherAPIInterface::class.java)
            .Teacher_Login(barcode,password,"Android").enqueue(object : retrofit2.Callback<TeacherLoginInfo>{
                override fun onFailure(call: Call<TeacherLoginInfo>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(this@BarcodeScannerActivity,getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()

                }

                override fun onResponse(
                    call: Call<TeacherLoginInfo>,
                    response: Response<TeacherLoginInfo>
                ) {
                    if (response.code()==200){
                        progressDialog.cancel()

                        val teacherLoginInfo = response.body()!!

                        if (teacherLoginInfo.status==1){
                            saveStudentModueInfo.Save_Login_Satus("TEACHER",this@BarcodeScannerActivity)
                            Set_TeacherLogin_Informations(teacherLoginInfo, this@BarcodeScannerActivity)
                            Save_Username(barcode,this@BarcodeScannerActivity)
                            Save_Password(password,this@BarcodeScannerActivity)

                            val intent = Intent(this@BarcodeScannerActivity, TeacherDashoardActivity::class.java)
                            startActivity(intent)
                            this@BarcodeScannerActivity.finish()

                        }

                        else{
                            Toast.makeText(this@BarcodeScannerActivity,teacherLoginInfo.message,Toast.LENGTH_LONG).show()
                        }
                    }
                    else{
                        progressDialog.cancel()
                        Toast.makeText(this@BarcodeScannerActivity,getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                    }
                }

            })



    }


    /**
     * A failed task returns early and leaves token unchanged. A successful task with a null result
     * or token throws at the !!.
     */
    fun Get_Firebase_Token(){
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@addOnCompleteListener
                }

                // Get new Instance ID token
                token = task.result?.token!!

            }


    }

    /**
     * Mirrors Teacher_Login with the admin endpoint: on status 1 it stores the status "Admin" and
     * the response through adminConstants, saves the scanned value and password argument, and then
     * opens the admin dashboard.
     */
    fun Admin_Login(barcode: String,password: String){
        progressDialog=ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)

        StudentRetrofitInstanceClient.retrofitInstance.create(AdminAPIInterface::class.java)
            .AdminLogin(barcode,password,"YOUR_APP_KEY").enqueue(object : retrofit2.Callback<AdminLoginInfo>{
                override fun onFailure(call: Call<AdminLoginInfo>, t: Throwable) {
                    progressDialog.cancel()

                    Toast.makeText(this@BarcodeScannerActivity,getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()

                }

                override fun onResponse(
                    call: Call<AdminLoginInfo>,
                    response: Response<AdminLoginInfo>
                ) {
                    if (response.code()==200){
                        progressDialog.cancel()

                        val adminLoginInfo = response.body()!!

                        if (adminLoginInfo.status==1){
                            saveStudentModueInfo.Save_Login_Satus("Admin",this@BarcodeScannerActivity)
                            adminConstants.Set_AdminLogin_Informations(adminLoginInfo,this@BarcodeScannerActivity)
                            Save_Username(barcode,this@BarcodeScannerActivity)
                            Save_Password(password,this@BarcodeScannerActivity)

                            val intent = Intent(this@BarcodeScannerActivity, AdminDashboardActivity::class.java)
                            startActivity(intent)
                            this@BarcodeScannerActivity.finish()

                        }

                        else{
                            Toast.makeText(this@BarcodeScannerActivity,adminLoginInfo.message,Toast.LENGTH_LONG).show()
                        }
                    }
                    else{
                        progressDialog.cancel()
                        Toast.makeText(this@BarcodeScannerActivity,getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                    }



                }

            })

    }



}
