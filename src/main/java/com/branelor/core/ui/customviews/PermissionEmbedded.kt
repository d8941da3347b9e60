/*
 * A card that shows a permission prompt in one of two layouts. The large layout has a title, a
 * subtitle, a large image and accept and deny buttons. The compact layout has a small title, a
 * small image and accept, deny and settings buttons. init inflates the layout, binds the child
 * views and wires their clicks to two lambdas that can be swapped later. It then pushes the styled
 * attribute values through the property setters. smallDialog picks which set of children is shown,
 * and every call to setVisibility applies that choice again.
 */
package com.branelor.core.ui.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.branelor.ruralvista.R
import com.google.android.material.card.MaterialCardView
import androidx.appcompat.content.res.AppCompatResources
import app.ui.StyleableAttrs

class PermissionEmbedded @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MaterialCardView(context, attrs, defStyle) {
    /**
     * These views are bound only in init, and only outside edit mode; the text and drawable
     * setters check isInitialized before touching them.
     */
    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView
    private lateinit var titleTextViewSmall: TextView
    private lateinit var largeImageView: ImageView
    private lateinit var smallImageView: ImageView
    private lateinit var acceptButtonView: Button
    private lateinit var denyButtonView: Button
    private lateinit var acceptButtonViewSmall: Button
    private lateinit var settingsButtonViewSmall: Button
    private lateinit var denyButtonViewSmall: Button

    var smallDialog: Boolean = false
        set(value) {
            // Children are switched only while the card itself is VISIBLE; otherwise the value is
            // just stored, and the next setVisibility call applies it.
            if (visibility == View.VISIBLE) {
                titleTextViewSmall.visibility = if (value) View.VISIBLE else View.GONE
                denyButtonViewSmall.visibility = if (value) View.VISIBLE else View.GONE
                acceptButtonViewSmall.visibility = if (value) View.VISIBLE else View.GONE
                smallImageView.visibility = if (value) View.VISIBLE else View.GONE
                settingsButtonViewSmall.visibility = if (value) View.VISIBLE else View.GONE

                denyButtonView.visibility = if (value) View.GONE else View.VISIBLE
                acceptButtonView.visibility = if (value) View.GONE else View.VISIBLE

                largeImageView.visibility = if (value) View.GONE else View.VISIBLE
                titleTextView.visibility = if (value) View.GONE else View.VISIBLE
                subtitleTextView.visibility = if (value) View.GONE else View.VISIBLE
            }
            field = value
        }

    /**
     * The value is always kept in the backing field, but it reaches the view only if the view is
     * already bound.
     */
    var titleText: String = ""
        set(value) {
            if (::titleTextView.isInitialized) {
                titleTextView.text = value
            }
            field = value
        }

    var subtitleText: String = ""
        set(value) {
            if (::subtitleTextView.isInitialized) {
                // The subtitle string also goes to the compact title view, so the compact layout
                // shows the subtitle rather than titleText.
                titleTextViewSmall.text = value
                subtitleTextView.text = value
            }
            field = value
        }

    var acceptButton: String = ""
        set(value) {
            // One check covers both accept buttons because init binds them together.
            if (::acceptButtonView.isInitialized) {
                acceptButtonView.text = value
                acceptButtonViewSmall.text = value
            }
            field = value
        }

    var denyButton: String = ""
        set(value) {
            if (::denyButtonView.isInitialized) {
                denyButtonView.text = value
                denyButtonViewSmall.text = value
            }
            field = value
        }


    /**
     * Private, so the settings label comes only from the styled attribute read in init.
     */
    private var settingsButton: String = ""
        set(value) {
            if (::settingsButtonViewSmall.isInitialized) {
                settingsButtonViewSmall.text = value
            }
            field = value
        }
    var largeDrawable: Drawable? = null
        set(value) {
            if (::largeImageView.isInitialized) {
                largeImageView.setImageDrawable(value)
                // In large mode a new drawable also forces the large image visible and the small
                // one gone; in compact mode only the image changes.
                if (smallDialog.not()) {
                    largeImageView.visibility = View.VISIBLE
                    smallImageView.visibility = View.GONE
                }
            }
            field = value
        }

    var smallDrawable: Drawable? = null
        set(value) {
            if (::smallImageView.isInitialized) {
                smallImageView.setImageDrawable(value)
                // The mirror of largeDrawable: visibility is swapped only while in compact mode.
                if (smallDialog) {
                    smallImageView.visibility = View.VISIBLE
                    largeImageView.visibility = View.GONE
                }
            }
            field = value
        }

    /**
     * The buttons call these lambdas through wrapper listeners, so a replacement takes effect
     * without rebinding. Both accept buttons and the settings button share acceptClickListener.
     */
    private var acceptClickListener: () -> Unit = {}
    /**
     * By default a deny tap hides the whole card, which also passes through the setVisibility
     * override below.
     */
    private var cancelClickListener: () -> Unit = { visibility = View.GONE }

    init {
        // In the layout editor nothing is inflated and no child is bound.
        if (!isInEditMode) {
            inflate(context, R.layout.permission_embeded_view, this)

            // The TypedArray must be recycled; the finally block does this even if a lookup
            // throws.
            context.obtainStyledAttributes(attrs, StyleableAttrs.permissionEmbedded).apply {
                try {
                    titleTextView = findViewById(R.id.title_text)
                    subtitleTextView = findViewById(R.id.subtitle_text)
                    titleTextViewSmall = findViewById(R.id.title_text_small)
                    denyButtonViewSmall = findViewById<Button>(R.id.deny_small_button).apply {
                        setOnClickListener { cancelClickListener() }
                    }
                    settingsButtonViewSmall = findViewById<Button>(R.id.settings_button).apply {
                        setOnClickListener { acceptClickListener() }
                    }
                    acceptButtonViewSmall = findViewById<Button>(R.id.accept_small_button).apply {
                        setOnClickListener { acceptClickListener() }
                    }
                    denyButtonView = findViewById<Button>(R.id.deny_button).apply {
                        setOnClickListener { cancelClickListener() }
                    }
                    acceptButtonView = findViewById<Button>(R.id.accept_button).apply {
                        setOnClickListener { acceptClickListener() }
                    }
                    largeImageView = findViewById(R.id.image_permission_dialog)
                    // largeDrawable still holds its null initializer at this point, so the image
                    // starts GONE. The attribute assignment further down reveals it when the card
                    // is in large mode.
                    largeDrawable?.let {
                        largeImageView.setImageDrawable(it)
                    } ?: run {
                        largeImageView.visibility = View.GONE
                    }
                    smallImageView = findViewById(R.id.image_permission_dialog_small)
                    smallDrawable?.let {
                        smallImageView.setImageDrawable(it)
                    } ?: run {
                        smallImageView.visibility = View.GONE
                    }
                    // smallDialog is assigned before the drawables so that their setters pick the
                    // correct image to reveal. If the card is visible, this assignment switches
                    // the child sets at once.
                    smallDialog = getBoolean(4, false)
                    // getString returns null when the attribute is absent; orEmpty turns that into
                    // an empty label.
                    titleText = getString(7).orEmpty()
                    subtitleText = getString(6).orEmpty()
                    largeDrawable =
                        getDrawable(2)
                    smallDrawable =
                        getDrawable(5)
                    acceptButton = getString(0).orEmpty()
                    denyButton = getString(1).orEmpty()
                    settingsButton = getString(3).orEmpty()
                } finally {
                    recycle()
                }
            }
        }
    }

    /**
     * The resource-id helpers resolve the id and go through the property setters, so the same
     * binding checks and visibility rules apply.
     */
    fun setAcceptButtonText(@StringRes text: Int) {
        acceptButton = context.getString(text)
    }

    fun setCancelButtonText(@StringRes text: Int) {
        denyButton = context.getString(text)
    }

    fun setLargeDrawable(@DrawableRes drawable: Int) {
        largeDrawable = AppCompatResources.getDrawable(context, drawable)
    }

    fun setSmallDrawable(@DrawableRes drawable: Int) {
        smallDrawable = AppCompatResources.getDrawable(context, drawable)
    }

    fun setOnAcceptClickListener(click: () -> Unit) {
        acceptClickListener = click
    }

    fun setOnCancelClickListener(click: () -> Unit) {
        cancelClickListener = click
    }

    /**
     * This works whatever smallDialog is: true shows the settings button and hides the small
     * image, and false does the reverse.
     */
    fun setSettingsButtonVisibility(isVisible: Boolean) {
        smallImageView.visibility = if (isVisible) View.GONE else View.VISIBLE
        settingsButtonViewSmall.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    fun setSubtitle(@StringRes text: Int) {
        subtitleText = context.getString(text)
    }

    fun setTitle(@StringRes text: Int) {
        titleText = context.getString(text)
    }

    /**
     * Every visibility change, including to GONE, resets all children from smallDialog alone. This
     * undoes any earlier setSettingsButtonVisibility choice, and the compact mode shows both the
     * settings button and the small image.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        titleTextView.visibility = if (smallDialog) View.GONE else View.VISIBLE
        subtitleTextView.visibility = if (smallDialog) View.GONE else View.VISIBLE
        denyButtonView.visibility = if (smallDialog) View.GONE else View.VISIBLE
        acceptButtonView.visibility = if (smallDialog) View.GONE else View.VISIBLE

        largeImageView.visibility = if (smallDialog) View.GONE else View.VISIBLE
        settingsButtonViewSmall.visibility = if (smallDialog) View.VISIBLE else View.GONE

        titleTextViewSmall.visibility = if (smallDialog) View.VISIBLE else View.GONE
        denyButtonViewSmall.visibility = if (smallDialog) View.VISIBLE else View.GONE
        acceptButtonViewSmall.visibility = if (smallDialog) View.VISIBLE else View.GONE
        smallImageView.visibility = if (smallDialog) View.VISIBLE else View.GONE
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
