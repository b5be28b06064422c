/*
 * Shows one switch per device permission (storage, location, camera, microphone, phone state) and
 * keeps each switch in step with what the app has been granted. onCreate first runs the five sync
 * methods, which set each switch from the current grant state and lock the granted ones. Only
 * after that does it attach click listeners. Each listener calls the matching check method, which
 * asks for a missing permission through the inherited requestPermission or, if the permission is
 * already held, turns the switch on. Permission queries and requests go through hasPermission and
 * requestPermission from BaseActivity, with request codes also taken from there.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui

import android.Manifest
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Switch

import com.ixmedor.R
import com.ixmedor.StudentModule.Utils.BaseActivity

class AccessActivity : BaseActivity() {
    /**
     * The sync calls must come after setContentView, because they look up the switches by id. They
     * run before the listeners are attached, so a switch that is already granted is disabled
     * before any click can reach its check method.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_access)
        findViewById<LinearLayout>(R.id.back_access).setOnClickListener {
            finish()
        }
        Storage_Permissions()
        Telephone_Permissions()
        Microphone_Permissions()
        Camera_Permissions()
        Location_Permissions()
        // Android toggles a Switch's checked state before calling its click listener, so the check
        // method runs after the visual toggle.
        findViewById<Switch>(R.id.memory_access).setOnClickListener {
            check_Storage_Permissions();
        }
        findViewById<Switch>(R.id.location_acess).setOnClickListener {
            check_Location_Permissions();
        }
        findViewById<Switch>(R.id.camera_acess).setOnClickListener {
            check_Camera_Permissions();
        }
        findViewById<Switch>(R.id.microphone_acess).setOnClickListener {
            check_Microphone_Permissions();
        }
        findViewById<Switch>(R.id.telephone_acess).setOnClickListener {
            check_Telephone_Permissions();
        }

    }

    /**
     * Storage needs two grants, and they are requested one per click: read first, then write. Both
     * requests share REQUEST_STORAGE_PERMISSION. Example: read granted and write denied leads to a
     * request for write only. When both are held, the switch is set checked.
     */
    private fun check_Storage_Permissions() {
        if (!hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            val permissionRationale = getString(R.string.permission_rational_read_external)
            requestPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE, permissionRationale,
                REQUEST_STORAGE_PERMISSION
            )
        } else {
            if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                val permissionRationale = getString(R.string.permission_rational_read_external)
                requestPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionRationale,
                    REQUEST_STORAGE_PERMISSION
                )
            } else if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                findViewById<Switch>(R.id.memory_access).setChecked(true);
            }
        }

    }

    /**
     * Only ACCESS_FINE_LOCATION is consulted. When it is missing, the request goes out under
     * REQUEST_LOCATION_PERMISSION. When it is held, the location switch is set checked.
     */
    private fun check_Location_Permissions() {
        if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            val permissionRationale = getString(R.string.permission_rational_read_external)
            requestPermission(
                Manifest.permission.ACCESS_FINE_LOCATION, permissionRationale,
                REQUEST_LOCATION_PERMISSION
            )
        } else {
            if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                val permissionRationale = getString(R.string.permission_rational_read_external)
                requestPermission(
                    Manifest.permission.ACCESS_FINE_LOCATION, permissionRationale,
                    REQUEST_STORAGE_WRITE_ACCESS_PERMISSION
                )
            } else if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) &&
                hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            ) {
                findViewById<Switch>(R.id.location_acess).setChecked(true);
            }
        }

    }

    /**
     * Requests CAMERA under REQUEST_CAMERA_PERMISSION when it is missing; otherwise it marks the
     * camera switch on.
     */
    private fun check_Camera_Permissions() {
        if (!hasPermission(Manifest.permission.CAMERA)) {
            val permissionRationale = getString(R.string.permission_rational_read_external)
            requestPermission(
                Manifest.permission.CAMERA, permissionRationale,
                REQUEST_CAMERA_PERMISSION
            )
        } else {
            if (!hasPermission(Manifest.permission.CAMERA)) {
                val permissionRationale = getString(R.string.permission_rational_read_external)
                requestPermission(
                    Manifest.permission.CAMERA, permissionRationale,
                    REQUEST_CAMERA_PERMISSION
                )
            } else if (hasPermission(Manifest.permission.CAMERA) &&
                hasPermission(Manifest.permission.CAMERA)
            ) {
                findViewById<Switch>(R.id.camera_acess).setChecked(true);
            }
        }

    }

    /**
     * Requests RECORD_AUDIO under REQUEST_RECORD_AUDIO_PERMISSION when it is missing; otherwise it
     * marks the microphone switch on.
     */
    private fun check_Microphone_Permissions() {
        if (!hasPermission(Manifest.permission.RECORD_AUDIO)) {
            val permissionRationale = getString(R.string.permission_rational_read_external)
            requestPermission(
                Manifest.permission.RECORD_AUDIO, permissionRationale,
                REQUEST_RECORD_AUDIO_PERMISSION
            )
        } else {
            if (!hasPermission(Manifest.permission.RECORD_AUDIO)) {
                val permissionRationale = getString(R.string.permission_rational_read_external)
                requestPermission(
                    Manifest.permission.RECORD_AUDIO, permissionRationale,
                    REQUEST_RECORD_AUDIO_PERMISSION
                )
            } else if (hasPermission(Manifest.permission.RECORD_AUDIO) &&
                hasPermission(Manifest.permission.RECORD_AUDIO)
            ) {
                findViewById<Switch>(R.id.microphone_acess).setChecked(true);
            }
        }

    }
    /**
     * When RECORD_AUDIO is denied, the switch is unchecked and stays interactive, so its listener
     * can request the permission. When it is granted, the switch is checked, disabled and made
     * unclickable, so the user cannot turn it off from this screen.
     */
    private fun Microphone_Permissions() {
        if (!hasPermission(Manifest.permission.RECORD_AUDIO)) {
            findViewById<Switch>(R.id.microphone_acess).setChecked(false);

        } else {
            findViewById<Switch>(R.id.microphone_acess).setChecked(true);
            findViewById<Switch>(R.id.microphone_acess).setEnabled(false)
            findViewById<Switch>(R.id.microphone_acess).setClickable(false)
        }

    }

    /**
     * Requests READ_PHONE_STATE under REQUEST_PHONE_STATE_PERMISSION when it is missing; otherwise
     * it marks the telephone switch on.
     */
    private fun check_Telephone_Permissions() {
        if (!hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            val permissionRationale = getString(R.string.permission_rational_read_external)
            requestPermission(
                Manifest.permission.READ_PHONE_STATE, permissionRationale,
                REQUEST_PHONE_STATE_PERMISSION
            )
        } else {
            if (!hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                val permissionRationale = getString(R.string.permission_rational_read_external)
                requestPermission(
                    Manifest.permission.READ_PHONE_STATE, permissionRationale,
                    REQUEST_PHONE_STATE_PERMISSION
                )
            } else if (hasPermission(Manifest.permission.READ_PHONE_STATE) &&
                hasPermission(Manifest.permission.READ_PHONE_STATE)
            ) {
                findViewById<Switch>(R.id.telephone_acess).setChecked(true);
            }
        }

    }

    /**
     * When READ_PHONE_STATE is denied, this method only turns clickability off and leaves the
     * checked state as the layout set it. When it is granted, the switch is checked and also made
     * unclickable and disabled.
     */
    private fun Telephone_Permissions() {
        if (!hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            findViewById<Switch>(R.id.telephone_acess).setClickable(false);
        } else {
            findViewById<Switch>(R.id.telephone_acess).setChecked(true);
            findViewById<Switch>(R.id.telephone_acess).setClickable(false)
            findViewById<Switch>(R.id.telephone_acess).setEnabled(false)

        }

    }

    /**
     * The switch counts as on only when both READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE are
     * held. Example: read granted and write denied leaves it unchecked and interactive. Both
     * granted checks it and locks it.
     */
    private fun Storage_Permissions() {
        if (!hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            findViewById<Switch>(R.id.memory_access).setChecked(false);
        } else {
            if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                findViewById<Switch>(R.id.memory_access).setChecked(false);
            } else if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                findViewById<Switch>(R.id.memory_access).setChecked(true);
                findViewById<Switch>(R.id.memory_access).setEnabled(false)
                findViewById<Switch>(R.id.memory_access).setClickable(false)
            }
        }

    }

    /**
     * Checks and locks the camera switch once CAMERA is granted; otherwise it leaves the switch
     * unchecked so a click can request the permission.
     */
    private fun Camera_Permissions() {
        if (!hasPermission(Manifest.permission.CAMERA)) {
            findViewById<Switch>(R.id.camera_acess).setChecked(false);
        } else {
            findViewById<Switch>(R.id.camera_acess).setChecked(true);
            findViewById<Switch>(R.id.camera_acess).setClickable(false)
            findViewById<Switch>(R.id.camera_acess).setEnabled(false)
        }

    }

    /**
     * Follows the camera pattern, driven only by ACCESS_FINE_LOCATION: granted means checked and
     * locked, denied means unchecked and still clickable.
     */
    private fun Location_Permissions() {
        if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            findViewById<Switch>(R.id.location_acess).setChecked(false);
        } else {
            findViewById<Switch>(R.id.location_acess).setChecked(true);
            findViewById<Switch>(R.id.location_acess).setClickable(false)
            findViewById<Switch>(R.id.location_acess).setEnabled(false)
        }

    }
}
