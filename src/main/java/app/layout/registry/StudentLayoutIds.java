/*
 * Static table from data binding layout tags, each a layout path with a _0 suffix, to the matching
 * R.layout ids for the student behavior, notes and overview screens. It is filled once, when the
 * class initializes.
 */
package app.layout.registry;

import com.branelor.ruralvista.R;

import java.util.HashMap;


public abstract class StudentLayoutIds {
   /**
    * Initial capacity 7 matches the seven entries put below.
    */
   public static final HashMap layoutIds = new HashMap(7);

   static {
      layoutIds.put("layout/activity_log_list_item_0", Integer.valueOf(R.layout.activity_log_list_item));
      layoutIds.put("layout/behavior_activity_log_fragment_0", Integer.valueOf(R.layout.behavior_activity_log_fragment));
      layoutIds.put("layout/behavior_fragment_0", Integer.valueOf(R.layout.behavior_fragment));
      layoutIds.put("layout/redeemable_reward_list_item_0", Integer.valueOf(R.layout.redeemable_reward_list_item));
      layoutIds.put("layout/student_note_list_item_0", Integer.valueOf(R.layout.student_note_list_item));
      layoutIds.put("layout/student_notes_fragment_0", Integer.valueOf(R.layout.student_notes_fragment));
      layoutIds.put("layout/student_overview_fragment_0", Integer.valueOf(R.layout.student_overview_fragment));
   }
}
