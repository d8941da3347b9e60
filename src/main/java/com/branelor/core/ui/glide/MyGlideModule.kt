package com.branelor.core.ui.glide

import com.google.android.gms.internal.measurement.n3_2

class MyGlideModule : n3_2()
