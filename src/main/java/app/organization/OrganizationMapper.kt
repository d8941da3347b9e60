package app.organization

import app.classwork.list.StreamMessageMapper
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.auth.provider.z.migration.repository.remote.retrofit.models.SubscriptionFlagDTO
import nf.NewsAttachment

/** Maps organization subscription DTOs to their domain values, and stream attachments to what the lists show. */
class OrganizationMapper {

    /** The subscription's flags by name, each flag's enabled state (a flag without a name is dropped). */
    fun toSettingsMap(settings: List<SubscriptionFlagDTO>): Map<String, Boolean> =
        settings.mapNotNull { flag -> flag.name?.let { it to (flag.isEnabled ?: false) } }.toMap()

    /** A stream post's attachment as the stream and classwork lists show it. */
    fun mapAttachment(attachment: Attachment): NewsAttachment = StreamMessageMapper.mapAttachment(attachment)
}
