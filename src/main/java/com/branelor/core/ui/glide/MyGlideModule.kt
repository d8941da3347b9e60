/*
 * Declares the app's Glide module, which overrides none of Glide's defaults.
 */
package com.branelor.core.ui.glide

import com.bumptech.glide.module.AppGlideModule

class MyGlideModule : AppGlideModule()
