/*
 * Each of the four setters stores a drawable resource id and calls invalidateAll, so any change
 * reruns executeBindings in full. Each pass reads the day, the calendar view model and its
 * LiveData values fresh, with no per-field dirty bits. Day identity is the year-month-day string,
 * compared with the selected date, with today's date and with each event day.
 */
package app.calendar3;

import android.view.View;
import android.widget.TextView;

import app.calendar2.CalendarDay;
import app.calendar2.CalendarViewModel;

import com.branelor.ruralvista.R;

import java.util.List;
import java.util.Map;

/**
 * calendar_day_item: a day's number; a click picks the day on the calendar's view model. The day picked has the
 * selected foreground ({@code padding}), today the today foreground ({@code spacing}); a day with events its dot
 * ({@code startValue}, else {@code endValue}). A click makes the day the view model's selected date and lists from it.
 */
public final class CalendarLabelBindingImpl extends StatsBinding {

  public long mDirtyFlags = -1L;

  public CalendarLabelBindingImpl(View root) {
    this(root, mapBindings(null, root, 1, null, null));
  }

  private CalendarLabelBindingImpl(View root, Object[] bindings) {
    super(null, root, (TextView) bindings[0]);
    this.textView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setStartValue(Integer startValue) {
    this.startValue = startValue;
    invalidateAll();
  }

  @Override
  public void setEndValue(Integer endValue) {
    this.endValue = endValue;
    invalidateAll();
  }

  @Override
  public void setPadding(Integer padding) {
    this.padding = padding;
    invalidateAll();
  }

  @Override
  public void setSpacing(Integer spacing) {
    this.spacing = spacing;
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // The day and the view model are read once into locals, so the click lambda below captures
    // this pass's values.
    final CalendarDay day = this.viewModel;
    final CalendarViewModel listener = this.listener;
    // A missing day gives the empty date, which skips the foreground, the event lookup and the
    // click listener below.
    String date = day != null ? day.getYearMonthDay() : "";
    this.textView.setText(day != null ? day.getText() : null);
    Integer foreground = null;
    boolean hasEvents = false;
    if (listener != null && !date.isEmpty()) {
      // Selection wins over today: a day that is both gets the padding foreground, not the spacing
      // one.
      if (date.equals(listener.getSelectedDate().getValue())) {
        foreground = padding;
      } else if (date.equals(TODAY.format(new java.util.Date()))) {
        foreground = spacing;
      }
      Map<Integer, List<CalendarDay>> marked = listener.getEventsByDay().getValue();
      if (marked != null) {
        // Every event day of every group is scanned for each cell, and any one match sets the
        // flag.
        for (List<CalendarDay> days : marked.values()) {
          for (CalendarDay marker : days) {
            hasEvents |= date.equals(marker.getYearMonthDay());
          }
        }
      }
    }
    // A null or 0 resource id clears the foreground instead of being looked up.
    this.textView.setForeground(foreground != null && foreground != 0 ? this.textView.getContext().getDrawable(foreground) : null);
    Integer dot = hasEvents ? startValue : endValue;
    // The dot sits in the bottom drawable slot; with no resource set, 0 removes it.
    this.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, dot != null ? dot : 0);
    // A click sets the selected date, asks the view model to select it, then reruns this cell's
    // binding so it shows the selected foreground.
    this.textView.setOnClickListener(listener == null || date.isEmpty() ? null : v -> {
      listener.getSelectedDate().setValue(date);
      listener.selectDate(date);
      invalidateAll();
    });
  }

  /**
   * Locale.US keeps today's digits in ASCII so they match the day strings compared above.
   */
  private static final java.text.SimpleDateFormat TODAY = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);
}
