/*
 * Holds the title and body views plus the text and viewModel values the subclass reads when it
 * rebinds. setText is left to the subclass so that it can mark the change as dirty.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import breadcrumbs.BreadCrumb;

public abstract class TextMessageBindingBase extends ViewDataBinding {

   public static final int NO_FLAGS;

   public final TextView bodyView;

   public BreadCrumb viewModel;

   public String text;

   public final TextView titleView;

   static {
      NO_FLAGS = 0;
   }

   public TextMessageBindingBase(
      Object obj,
      View view,
      TextView textView,
      TextView textView2
   ) {
      super(obj, view, 0);
      this.titleView = textView;
      this.bodyView = textView2;
   }

   public abstract void setText(String text);
}
