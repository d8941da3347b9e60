package app.layout.registry;

import com.branelor.ruralvista.R;

import java.util.HashMap;

import app.labels.EnumLabels;

public abstract class StudentLayoutIds {
   public static final HashMap layoutIds = new HashMap(7);

   static {
      EnumLabels.putIndexedKeys(R.layout.activity_log_list_item, layoutIds, "layout/activity_log_list_item_0", R.layout.behavior_activity_log_fragment, "layout/behavior_activity_log_fragment_0", R.layout.behavior_fragment, "layout/behavior_fragment_0", R.layout.redeemable_reward_list_item, "layout/redeemable_reward_list_item_0");
      layoutIds.put("layout/student_note_list_item_0", Integer.valueOf(R.layout.student_note_list_item));
      layoutIds.put("layout/student_notes_fragment_0", Integer.valueOf(R.layout.student_notes_fragment));
      layoutIds.put("layout/student_overview_fragment_0", Integer.valueOf(R.layout.student_overview_fragment));
   }
}
