// Stand-in for Firebase's RemoteMessage: a push message, with the key/value data it carries.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
