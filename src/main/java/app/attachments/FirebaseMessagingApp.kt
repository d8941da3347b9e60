package app.attachments

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

/** The Firebase app messaging runs in (its own field is private): the default app. */
internal val FirebaseMessaging.firebaseApp: FirebaseApp get() = FirebaseApp.getInstance()
