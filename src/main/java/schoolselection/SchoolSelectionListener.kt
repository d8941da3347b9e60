package schoolselection

import android.content.Context

/** What the schools menu's view model is given to hear a school's selection with, made on the app's context (SwitchingProvider case 61). */
class SchoolSelectionListener(val context: Context)
