// Stand-in for Firebase's FirebaseMessagingService: the push server can't be had here; a service the app extends,
// whose onMessageReceived is handed each RemoteMessage.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(remoteMessage: RemoteMessage) {
    }
}
