/*
 * Rebuilds a parcelled object of one of thirty model types chosen by kind, letting one Creator
 * class serve many Parcelable types. createFromParcel reads fields positionally, so each branch
 * must read in exactly the order the fields were written. Nested models are read inline through
 * their own CREATOR, and lists are read as a count followed by that many items. newArray allocates
 * a typed array for the same kind. Any kind outside 0 to 28 falls to FormUi in both methods.
 */
package androidx.activity.result

import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.GridSavedState
import androidx.recyclerview.widget.LayoutSavedState
import androidx.recyclerview.widget.SpanSavedState
import androidx.versionedparcelable.ParcelImpl
import attachments.AttachmentUI as Attachment2
import app.chat.model.FlagResolutionType
import app.chat.model.MessageFlagStatus
import app.chat.model.ParticipantUI
import app.chat.thread.MessageType
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.auth.login.ui.adapters.CountryCode
import com.branelor.chat.provider.domain.models.FlagDetails
import com.branelor.chat.provider.domain.models.Reporter
import com.branelor.chat.provider.repository.remote.models.FlagDetailsDTO
import com.branelor.chat.provider.repository.remote.models.ReporterDTO
import com.branelor.chat.ui.models.AssociationUI
import com.branelor.chat.ui.models.FlagDetailsUI
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.RecipientUI
import com.branelor.chat.ui.models.ReporterUI
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.materials.documents.ui.models.DocumentsFileUI
import com.branelor.materials.documents.ui.models.DocumentsFolderUI
import com.branelor.media.sytalix.provider.domain.models.FormV2
import app.documents.actions.OwnerUi
import forms.FormUi
import app.imageeditor.ui.ImageEdit
import java.io.File
import app.attachments3.LinkAttachment
import navigation.BackStackEntryState
import parcels.ParcelState
import viewstate.RestoredViewState

/**
 * Parcelable creator shared by several models; [kind] selects the model it reads and allocates.
 */
public class ParcelableCreator(
    public val kind: Int
) : Parcelable.Creator<Any> {

    /**
     * The parcel carries no field tags, so one read out of order shifts every later field and can
     * surface as wrong values or exceptions further on.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            0 -> ActivityResult(parcel)
            1 -> {
                // The sender must be non-null, because !! throws NullPointerException if null was
                // written. The fill-in intent may be null, and the two ints that follow are read
                // in order.
                val sender = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
                val fillInIntent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
                IntentSenderRequest(sender, fillInIntent, parcel.readInt(), parcel.readInt())
            }
            2 -> ParcelState(parcel)
            // Only 1 maps to true; for example 0 or 2 both give false.
            3 -> ObservableBoolean(parcel.readInt() == 1)
            4 -> BackStackEntryState(parcel)
            5 -> LayoutSavedState(parcel)
            6 -> SpanSavedState(parcel)
            7 -> GridSavedState(parcel)
            8 -> RestoredViewState(parcel)
            9 -> ParcelImpl(parcel)
            10 -> LinkAttachment(parcel.readString())
            // Six strings, then an int where any non-zero value means true, then a long.
            11 -> Attachment(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readLong()
            )
            // Attachment2 is the import alias for attachments.AttachmentUI. Its layout matches
            // kind 11 without the trailing long.
            12 -> Attachment2(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
            13 -> CountryCode(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
            // The reporter is read inline without a presence marker, so this layout always
            // contains one.
            14 -> FlagDetails(
                Reporter.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            15 -> Reporter(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            // A leading int of zero yields a null reporter and reads no reporter fields; any other
            // value means the reporter's fields follow.
            16 -> FlagDetailsDTO(
                if (parcel.readInt() != 0) ReporterDTO.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            17 -> ReporterDTO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            // valueOf throws NullPointerException through !! when a null string was written, and
            // IllegalArgumentException for a name that is not an enum constant.
            18 -> FlagDetailsUI(
                FlagResolutionType.valueOf(parcel.readString()!!),
                parcel.readString(),
                ReporterUI.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                MessageFlagStatus.valueOf(parcel.readString()!!)
            )
            // The association may come back null. The attachment list is a count followed by that
            // many parcelables. Then come three booleans, nested flag details, an enum name, one
            // more boolean and two strings.
            19 -> MessageUI(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                RecipientUI.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<AssociationUI>(MessageUI::class.java.classLoader),
                MutableList(parcel.readInt()) {
                    // Elements are resolved with MessageUI's class loader, so their classes must
                    // be loadable from it.
                    parcel.readParcelable<Parcelable>(MessageUI::class.java.classLoader)
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                FlagDetailsUI.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                MessageType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
            20 -> ParticipantUI(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong()
            )
            21 -> RecipientUI(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
            22 -> ReporterUI(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            // Participants are read as a count, then that many ParticipantUI records, each fully
            // consumed before the next.
            23 -> ThreadUI(
                parcel.readString(),
                MutableList(parcel.readInt()) { ParticipantUI.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt() != 0
            )
            // The Uri may be null. The last field is read as a Serializable: null stays null, and
            // a non-File object throws ClassCastException.
            24 -> ImageEdit(
                parcel.readParcelable<Uri>(ImageEdit::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readSerializable() as File?
            )
            // Nine strings, an inline OwnerUi record, then one more string.
            25 -> DocumentsFileUI(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                OwnerUi.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
            // Files and subfolders are two counted lists. Each nested folder, including its own
            // lists, is fully read before the next item begins.
            26 -> DocumentsFolderUI(
                parcel.readLong(),
                parcel.readString(),
                MutableList(parcel.readInt()) { DocumentsFileUI.CREATOR.createFromParcel(parcel) },
                MutableList(parcel.readInt()) { DocumentsFolderUI.CREATOR.createFromParcel(parcel) },
                parcel.readInt()
            )
            27 -> OwnerUi(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            // Example for the nullable Boolean: ints 1,1 give true, 1,0 give false, and a single 0
            // gives null, consuming only one int.
            28 -> FormV2(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                // A leading zero marks an absent value.
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            else -> FormUi(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }
    }

    /**
     * The kind mapping matches createFromParcel. The unchecked cast changes only the static type:
     * at runtime the array keeps its element type, so storing an object of another type throws
     * ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<ActivityResult>(size)
        1 -> arrayOfNulls<IntentSenderRequest>(size)
        2 -> arrayOfNulls<ParcelState>(size)
        3 -> arrayOfNulls<ObservableBoolean>(size)
        4 -> arrayOfNulls<BackStackEntryState>(size)
        5 -> arrayOfNulls<LayoutSavedState>(size)
        6 -> arrayOfNulls<SpanSavedState>(size)
        7 -> arrayOfNulls<GridSavedState>(size)
        8 -> arrayOfNulls<RestoredViewState>(size)
        9 -> arrayOfNulls<ParcelImpl>(size)
        10 -> arrayOfNulls<LinkAttachment>(size)
        11 -> arrayOfNulls<Attachment>(size)
        12 -> arrayOfNulls<Attachment2>(size)
        13 -> arrayOfNulls<CountryCode>(size)
        14 -> arrayOfNulls<FlagDetails>(size)
        15 -> arrayOfNulls<Reporter>(size)
        16 -> arrayOfNulls<FlagDetailsDTO>(size)
        17 -> arrayOfNulls<ReporterDTO>(size)
        18 -> arrayOfNulls<FlagDetailsUI>(size)
        19 -> arrayOfNulls<MessageUI>(size)
        20 -> arrayOfNulls<ParticipantUI>(size)
        21 -> arrayOfNulls<RecipientUI>(size)
        22 -> arrayOfNulls<ReporterUI>(size)
        23 -> arrayOfNulls<ThreadUI>(size)
        24 -> arrayOfNulls<ImageEdit>(size)
        25 -> arrayOfNulls<DocumentsFileUI>(size)
        26 -> arrayOfNulls<DocumentsFolderUI>(size)
        27 -> arrayOfNulls<OwnerUi>(size)
        28 -> arrayOfNulls<FormV2>(size)
        else -> arrayOfNulls<FormUi>(size)
    } as Array<Any?>
}
