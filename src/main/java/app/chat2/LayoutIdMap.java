/*
 * Fills a static HashMap once, at class load, with 28 layout ids from R.layout, each paired with a
 * key string of the form layout/<name>_0. Seven EnumLabels.putIndexedKeys calls each pass four
 * such pairs. The field is assigned before the calls, but all of this runs in the static
 * initializer, so another thread touching the class waits until class initialization has finished.
 */
package app.chat2;

import app.labels.EnumLabels;

import com.branelor.ruralvista.R;

import java.util.HashMap;

public abstract class LayoutIdMap {
    public static final HashMap layoutIds;

    static {
        // Initial capacity 28 equals the number of id and key pairs the seven calls below supply.
        HashMap hashMap = new HashMap(28);
        layoutIds = hashMap;
        // Argument order per call: first layout id, then the map, then that id's key, then three
        // more id and key pairs. A new layout needs its id and its matching layout/<name>_0 key
        // placed side by side in that order.
        EnumLabels.putIndexedKeys(R.layout.attachment_options_bottom_sheet_dialog, hashMap, "layout/attachment_options_bottom_sheet_dialog_0", R.layout.attachments_list_item, "layout/attachments_list_item_0", R.layout.document_attachment_list_item, "layout/document_attachment_list_item_0", R.layout.fragment_message_details, "layout/fragment_message_details_0");
        EnumLabels.putIndexedKeys(R.layout.fragment_remove_message_flag_bottom_sheet_dialog, hashMap, "layout/fragment_remove_message_flag_bottom_sheet_dialog_0", R.layout.fragment_report_message, "layout/fragment_report_message_0", R.layout.fragment_thread_info, "layout/fragment_thread_info_0", R.layout.image_attachment_list_item, "layout/image_attachment_list_item_0");
        EnumLabels.putIndexedKeys(R.layout.members_list_item, hashMap, "layout/members_list_item_0", R.layout.message_audio_attachment_list_item, "layout/message_audio_attachment_list_item_0", R.layout.message_document_attachment_list_item, "layout/message_document_attachment_list_item_0", R.layout.message_failed_bottom_sheet_dialog, "layout/message_failed_bottom_sheet_dialog_0");
        EnumLabels.putIndexedKeys(R.layout.message_image_attachment_list_item, hashMap, "layout/message_image_attachment_list_item_0", R.layout.message_options_bottom_sheet_dialog, "layout/message_options_bottom_sheet_dialog_0", R.layout.message_thread_fragment, "layout/message_thread_fragment_0", R.layout.messages_list_fragment, "layout/messages_list_fragment_0");
        EnumLabels.putIndexedKeys(R.layout.messages_list_group_item, hashMap, "layout/messages_list_group_item_0", R.layout.messages_list_item, "layout/messages_list_item_0", R.layout.messages_thread_attachments_fragment, "layout/messages_thread_attachments_fragment_0", R.layout.messages_thread_members_fragment, "layout/messages_thread_members_fragment_0");
        EnumLabels.putIndexedKeys(R.layout.received_message_flagged_hidden_item, hashMap, "layout/received_message_flagged_hidden_item_0", R.layout.received_message_list_item, "layout/received_message_list_item_0", R.layout.recipient_list_item, "layout/recipient_list_item_0", R.layout.record_audio_message_fragment, "layout/record_audio_message_fragment_0");
        EnumLabels.putIndexedKeys(R.layout.seen_sent_message_item, hashMap, "layout/seen_sent_message_item_0", R.layout.sent_message_flagged_hidden_item, "layout/sent_message_flagged_hidden_item_0", R.layout.sent_message_list_item, "layout/sent_message_list_item_0", R.layout.unread_separator_list_item, "layout/unread_separator_list_item_0");
    }
}
