package com.branelor.chat.ui

import model.AssignmentDetails

/** The selected class's id, as the thread screen names it. */
val AssignmentDetails.id: String get() = classId
