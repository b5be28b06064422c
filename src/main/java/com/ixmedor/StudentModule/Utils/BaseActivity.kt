/*
 * Gives activities shared helpers for Android runtime permissions and for confirmation dialogs. A
 * subclass checks a permission with hasPermission. If it is missing, the subclass calls
 * requestPermission with one of the request codes declared here, and the answer comes back through
 * the activity's permission-result callback with that code. requestPermission builds its
 * explanation prompt through showAlertDialog.
 */
package com.ixmedor.StudentModule.Utils

import android.content.DialogInterface
import android.content.pm.PackageManager

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.ixmedor.R

open class BaseActivity : AppCompatActivity() {
    /**
     * The codes run from 101 to 107 and are all different, so the result callback can tell which
     * request it is answering.
     */
    protected val REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101
    protected val REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102
    protected val REQUEST_LOCATION_PERMISSION = 103
    protected val REQUEST_STORAGE_PERMISSION = 104
    protected val REQUEST_RECORD_AUDIO_PERMISSION = 105
    protected val REQUEST_CAMERA_PERMISSION = 106
    protected val REQUEST_PHONE_STATE_PERMISSION = 107
    fun hasPermission(permission:String):Boolean{
        return ActivityCompat.checkSelfPermission(this,permission)== PackageManager.PERMISSION_GRANTED
    }
    /**
     * When the system says a rationale is due, a dialog comes first. OK sends the real request,
     * and Cancel dismisses the dialog and finishes the whole activity. Otherwise the system
     * request goes out at once.
     */
    fun requestPermission(permission:String,rationale: String,requestCode:Int){
        if(ActivityCompat.shouldShowRequestPermissionRationale(this,permission)){
            showAlertDialog(getString(R.string.title_permission_needed),
                rationale,DialogInterface.OnClickListener{ dialog, which->
                    ActivityCompat.requestPermissions(this,arrayOf(permission),requestCode)
                },getString(R.string.label_ok),
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    finish()
                },getString(R.string.label_cancel))
        }
        else{
            ActivityCompat.requestPermissions(this,arrayOf(permission),requestCode)
        }
    }
    /**
     * setCancelable(false) blocks dismissing with back or an outside tap, so the user has to press
     * one of the two buttons.
     */
    protected fun showAlertDialog(title:String?,message:String?,
                                  onPositiveButtonClickListener:DialogInterface.OnClickListener?
                                  ,positiveText:String,onNegativeButtonClickListener:DialogInterface.OnClickListener?
                                  ,negativeText:String){
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText,onPositiveButtonClickListener)
            .setNegativeButton(negativeText,onNegativeButtonClickListener)
            .setCancelable(false)
            .show()
    }
}
