package com.branelor.materials.documents.ui

import app.document.Directory

/** A directory load as [GetDirectory][app.storage.ClassListLoader] answers it: failed, shown from before while loading, or loaded. */
sealed class DirectoryResource

class Error(val error: Throwable) : DirectoryResource()

class Pending(val data: Directory) : DirectoryResource()

class Ready(val data: Directory) : DirectoryResource()
