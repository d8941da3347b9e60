/*
 * Chooses the data binding class for this module's layouts. A static table turns each Android
 * layout resource id into a local number from 1 to 28. getDataBinder switches on that number,
 * checks the root view's tag against the expected "layout/<name>_0" string, and wraps the view in
 * the matching binding object. Ids outside the table give null, and collectDependencies names the
 * mappers of other modules that the runtime can use instead. getLayoutId runs the other way, from
 * a tag string to a layout id, through the separate LayoutIdMap table. The static table is filled
 * once when the class loads, and this class only reads it afterwards.
 */
package com.branelor.chat.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import util.HashCombiner;

import com.branelor.ruralvista.R;

import java.util.ArrayList;
import java.util.List;

import app.chat2.LayoutIdMap;

import app.databinding2.AttachmentDownloadBinding;
import app.databinding2.AttachmentItemBinding;
import app.databinding2.AttachmentItemBinding2;
import app.databinding2.AttachmentsListBinding;
import app.databinding2.AudioMessageBinding;
import app.databinding2.ChatGroupItemBindingImpl;
import app.databinding2.ChatMessageItemBinding;
import app.databinding2.ChatSettingsBinding;
import app.databinding2.DeleteResendCardBinding;
import databinding.DocumentAttachmentBinding;
import app.databinding2.FlaggedAvatarBinding;
import app.databinding2.FlaggedMessageBinding;
import app.databinding2.FlagMessageBinding;
import app.databinding2.LabelBinding;
import app.databinding2.MembersListBinding;
import app.databinding2.MessageCardBinding;
import databinding.MessageDetailsBinding;
import app.databinding2.MessageInfoItemBindingImpl;
import app.databinding2.MessageItemBinding;
import app.databinding2.MessageItemBinding2;
import app.databinding2.MessagesListBinding;
import app.databinding2.MessagesThreadBindingImpl;
import app.databinding2.OptionsRowBinding;
import app.databinding2.ParticipantRoleBinding;
import app.databinding2.RecipientItemBindingImpl;
import app.databinding2.RecorderDialogBinding;
import app.databinding2.RemoveMessageDialogBinding;
import app.databinding2.ReportMessageFormBinding;

/**
 * The data binding framework calls these overrides. The class has no instance fields, so all of
 * its state lives in the static table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each R.layout id handled here to its case number in getDataBinder. SparseIntArray.get
     * returns 0 for a missing key, so the numbers start at 1 and 0 stands for a layout this mapper
     * does not own.
     */
    public static final SparseIntArray layoutIds;

    static {
        // The initial capacity of 28 equals the number of puts below, so the array does not have
        // to grow while it is filled. Adding a layout needs a put here with the next number and a
        // case with that number in getDataBinder. The two must agree, or the wrong binding class
        // is built.
        SparseIntArray sparseIntArray = new SparseIntArray(28);
        layoutIds = sparseIntArray;
        // Numbers follow the alphabetical order of the layout names, but only their pairing with
        // the switch cases matters.
        sparseIntArray.put(R.layout.attachment_options_bottom_sheet_dialog, 1);
        sparseIntArray.put(R.layout.attachments_list_item, 2);
        sparseIntArray.put(R.layout.document_attachment_list_item, 3);
        sparseIntArray.put(R.layout.fragment_message_details, 4);
        sparseIntArray.put(R.layout.fragment_remove_message_flag_bottom_sheet_dialog, 5);
        sparseIntArray.put(R.layout.fragment_report_message, 6);
        sparseIntArray.put(R.layout.fragment_thread_info, 7);
        sparseIntArray.put(R.layout.image_attachment_list_item, 8);
        sparseIntArray.put(R.layout.members_list_item, 9);
        sparseIntArray.put(R.layout.message_audio_attachment_list_item, 10);
        sparseIntArray.put(R.layout.message_document_attachment_list_item, 11);
        sparseIntArray.put(R.layout.message_failed_bottom_sheet_dialog, 12);
        sparseIntArray.put(R.layout.message_image_attachment_list_item, 13);
        sparseIntArray.put(R.layout.message_options_bottom_sheet_dialog, 14);
        sparseIntArray.put(R.layout.message_thread_fragment, 15);
        sparseIntArray.put(R.layout.messages_list_fragment, 16);
        sparseIntArray.put(R.layout.messages_list_group_item, 17);
        sparseIntArray.put(R.layout.messages_list_item, 18);
        sparseIntArray.put(R.layout.messages_thread_attachments_fragment, 19);
        sparseIntArray.put(R.layout.messages_thread_members_fragment, 20);
        sparseIntArray.put(R.layout.received_message_flagged_hidden_item, 21);
        sparseIntArray.put(R.layout.received_message_list_item, 22);
        sparseIntArray.put(R.layout.recipient_list_item, 23);
        sparseIntArray.put(R.layout.record_audio_message_fragment, 24);
        sparseIntArray.put(R.layout.seen_sent_message_item, 25);
        sparseIntArray.put(R.layout.sent_message_flagged_hidden_item, 26);
        sparseIntArray.put(R.layout.sent_message_list_item, 27);
        sparseIntArray.put(R.layout.unread_separator_list_item, 28);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List collectDependencies() {
        ArrayList result = new ArrayList<>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.branelor.attachments.DataBinderMapperImpl());
        result.add(new com.branelor.core.ui.DataBinderMapperImpl());
        result.add(new com.branelor.rooms.classes.provider.DataBinderMapperImpl());
        result.add(new com.branelor.rooms.info.provider.DataBinderMapperImpl());
        result.add(new com.branelor.submit.assignment.DataBinderMapperImpl());
        result.add(new com.branelor.submit.assignment.provider.DataBinderMapperImpl());
        return result;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A layout found in the table must come with a tagged root view. A missing tag fails
            // with RuntimeException before any case runs, while unknown layouts never reach this
            // check.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact string "layout/<name>_0". Because equals is called
            // on the literal, a tag of another type simply fails the match instead of throwing a
            // cast error.
            switch (localizedLayoutId) {
                // Binding class names do not track layout names: this layout builds
                // AttachmentItemBinding, while case 2 builds AttachmentDownloadBinding. Follow the
                // switch, not the names, to find which class a layout gets.
                case 1:
                    if ("layout/attachment_options_bottom_sheet_dialog_0".equals(tag)) {
                        return new AttachmentItemBinding(view);
                    }
                    // The message joins a fixed prefix with the received tag through
                    // HashCombiner.concat, so the log shows which tag actually arrived.
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for attachment_options_bottom_sheet_dialog is invalid. Received: ", tag));
                case 2:
                    if ("layout/attachments_list_item_0".equals(tag)) {
                        return new AttachmentDownloadBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for attachments_list_item is invalid. Received: ", tag));
                case 3:
                    if ("layout/document_attachment_list_item_0".equals(tag)) {
                        return new DocumentAttachmentBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for document_attachment_list_item is invalid. Received: ", tag));
                case 4:
                    if ("layout/fragment_message_details_0".equals(tag)) {
                        return new MessageDetailsBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for fragment_message_details is invalid. Received: ", tag));
                case 5:
                    if ("layout/fragment_remove_message_flag_bottom_sheet_dialog_0".equals(tag)) {
                        return new RemoveMessageDialogBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for fragment_remove_message_flag_bottom_sheet_dialog is invalid. Received: ", tag));
                case 6:
                    if ("layout/fragment_report_message_0".equals(tag)) {
                        return new ReportMessageFormBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for fragment_report_message is invalid. Received: ", tag));
                case 7:
                    if ("layout/fragment_thread_info_0".equals(tag)) {
                        return new ChatSettingsBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for fragment_thread_info is invalid. Received: ", tag));
                case 8:
                    if ("layout/image_attachment_list_item_0".equals(tag)) {
                        return new AttachmentItemBinding2(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for image_attachment_list_item is invalid. Received: ", tag));
                case 9:
                    if ("layout/members_list_item_0".equals(tag)) {
                        return new ParticipantRoleBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for members_list_item is invalid. Received: ", tag));
                case 10:
                    if ("layout/message_audio_attachment_list_item_0".equals(tag)) {
                        return new AudioMessageBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for message_audio_attachment_list_item is invalid. Received: ", tag));
                case 11:
                    if ("layout/message_document_attachment_list_item_0".equals(tag)) {
                        return new MessageCardBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for message_document_attachment_list_item is invalid. Received: ", tag));
                case 12:
                    if ("layout/message_failed_bottom_sheet_dialog_0".equals(tag)) {
                        return new DeleteResendCardBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for message_failed_bottom_sheet_dialog is invalid. Received: ", tag));
                // Here message_image_attachment_list_item builds OptionsRowBinding, and case 14
                // pairs message_options_bottom_sheet_dialog with FlagMessageBinding.
                case 13:
                    if ("layout/message_image_attachment_list_item_0".equals(tag)) {
                        return new OptionsRowBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for message_image_attachment_list_item is invalid. Received: ", tag));
                case 14:
                    if ("layout/message_options_bottom_sheet_dialog_0".equals(tag)) {
                        return new FlagMessageBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for message_options_bottom_sheet_dialog is invalid. Received: ", tag));
                // Cases 15, 17, 23 and 25 construct classes whose names end in Impl. The other
                // cases construct the named binding class directly.
                case 15:
                    if ("layout/message_thread_fragment_0".equals(tag)) {
                        return new MessagesThreadBindingImpl(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for message_thread_fragment is invalid. Received: ", tag));
                case 16:
                    if ("layout/messages_list_fragment_0".equals(tag)) {
                        return new MessagesListBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for messages_list_fragment is invalid. Received: ", tag));
                case 17:
                    if ("layout/messages_list_group_item_0".equals(tag)) {
                        return new ChatGroupItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for messages_list_group_item is invalid. Received: ", tag));
                case 18:
                    if ("layout/messages_list_item_0".equals(tag)) {
                        return new ChatMessageItemBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for messages_list_item is invalid. Received: ", tag));
                case 19:
                    if ("layout/messages_thread_attachments_fragment_0".equals(tag)) {
                        return new AttachmentsListBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for messages_thread_attachments_fragment is invalid. Received: ", tag));
                case 20:
                    if ("layout/messages_thread_members_fragment_0".equals(tag)) {
                        return new MembersListBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for messages_thread_members_fragment is invalid. Received: ", tag));
                // Received and sent layouts use different classes. Flagged hidden items build
                // FlaggedMessageBinding here and FlaggedAvatarBinding in case 26. Full items build
                // MessageItemBinding2 in case 22 and MessageItemBinding in case 27.
                case 21:
                    if ("layout/received_message_flagged_hidden_item_0".equals(tag)) {
                        return new FlaggedMessageBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for received_message_flagged_hidden_item is invalid. Received: ", tag));
                case 22:
                    if ("layout/received_message_list_item_0".equals(tag)) {
                        return new MessageItemBinding2(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for received_message_list_item is invalid. Received: ", tag));
                case 23:
                    if ("layout/recipient_list_item_0".equals(tag)) {
                        return new RecipientItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for recipient_list_item is invalid. Received: ", tag));
                case 24:
                    if ("layout/record_audio_message_fragment_0".equals(tag)) {
                        return new RecorderDialogBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for record_audio_message_fragment is invalid. Received: ", tag));
                case 25:
                    if ("layout/seen_sent_message_item_0".equals(tag)) {
                        return new MessageInfoItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for seen_sent_message_item is invalid. Received: ", tag));
                case 26:
                    if ("layout/sent_message_flagged_hidden_item_0".equals(tag)) {
                        return new FlaggedAvatarBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for sent_message_flagged_hidden_item is invalid. Received: ", tag));
                case 27:
                    if ("layout/sent_message_list_item_0".equals(tag)) {
                        return new MessageItemBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for sent_message_list_item is invalid. Received: ", tag));
                // This is the last entry of the table, so a new layout would take number 29 both
                // in the table and in this switch.
                case 28:
                    if ("layout/unread_separator_list_item_0".equals(tag)) {
                        return new LabelBinding(view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat("The tag for unread_separator_list_item is invalid. Received: ", tag));
            }
        }
        // Reached only for ids absent from the table, because every number the table holds has a
        // case that either returns or throws.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The length test comes first, so views[0] is never read from an empty array.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The map is only asked after the null test, so it never sees a null key. Its values must
        // be Integers because of this cast.
        Integer mapped = (Integer) LayoutIdMap.layoutIds.get(tag);
        if (mapped != null) {
            return mapped.intValue();
        }
        return 0;
    }
}
