/*
 * Maps the single layout key for pages_fragment to its layout resource id.
 */
package app.pages2;

import com.branelor.ruralvista.R;

import java.util.HashMap;

public abstract class LayoutLookup {

  public static final HashMap<String, Integer> layouts = new HashMap<>(1);

  static {
    layouts.put("layout/pages_fragment_0", R.layout.pages_fragment);
  }

}
